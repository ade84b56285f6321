package get.pregnant.fertility;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Entry screen for the already pregnant: the user picks the first day of the last period and the
 * cycle length. It then opens ExpectedDatesActivityShow, passing the values through its static
 * fields.
 */
public class ExpectedDateCapture extends FragmentActivity {

    DatePicker datePicker;
    Button calculate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sent on every creation, so each recreation of the screen logs another "MainScreen" view.
        Tracker t = ((AnalyticsHelper) getApplication()).getTracker(AnalyticsHelper.TrackerName.APP_TRACKER);
        t.setScreenName("MainScreen");
        t.send(new HitBuilders.AppViewBuilder().build());

        // Must come before setContentView; the framework throws if a feature is requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);

        datePicker = (DatePicker) findViewById(R.id.datePicker);
        calculate = (Button) findViewById(R.id.change_date_button);
        // Final, so the click listener reads the picker's value at click time, always within 20 to
        // 45.
        final NumberPicker np = (NumberPicker) findViewById(R.id.np);
        // Cycle length is limited to 20 to 45 days and starts at 28.
        np.setMinValue(20);
        np.setMaxValue(45);
        np.setValue(28);

        calculate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Static fields are written before startActivity, because the target activity
                // reads them while it is being created.
                ExpectedDatesActivityShow.userdate = currentDate();
                ExpectedDatesActivityShow.periodCycleDays = np.getValue();
                startActivity(new Intent(getApplicationContext(), ExpectedDatesActivityShow.class));
            }
        });
    }

    /**
     * The picker's date as "d-M-yyyy"; its month is zero-based, hence the +1.
     */
    public String currentDate() {
        // No zero padding: 1 March 2015 gives "1-3-2015", not the "01-03-2015" form
        // ExpectedDueDateActivityShow takes.
        return datePicker.getDayOfMonth() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getYear();
    }
}
