/*
 * Shows a dialog with an email field. Done sends the typed text as the action of a GLOBAL_TRACKER
 * event, shows a thank-you toast and dismisses the dialog. The cancel image button only dismisses
 * it, so nothing is sent.
 */
package get.pregnant.fertility;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/****
 * a dialogFragment that lets the user register an email and reports it to
 * analytics
 *
 */
@SuppressLint("NewApi")
public class EmailActivity extends DialogFragment {

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.activity_register, container, false);
		getDialog().setTitle("Register your email");

		final EditText et = (EditText) v.findViewById(R.id.editText1);
		Button button = (Button) v.findViewById(R.id.done);
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The cast holds only when the running Application is AnalyticsHelper; getTracker
				// then hands back the same GLOBAL_TRACKER on every click.
				AnalyticsHelper application = (AnalyticsHelper) getActivity()
						.getApplication();
				Tracker t = application.getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
				// The text goes out exactly as typed, with no check, so an empty field still sends
				// an event with an empty action.
				t.send(new HitBuilders.EventBuilder()
						.setCategory("user registered email")
						.setAction(et.getText().toString())
						.setLabel("user registered email").build());
				Toast.makeText(getActivity(), "Thank you for registering",
						Toast.LENGTH_LONG).show();
				// Dismissing here ends the dialog only after the event and toast have been issued.
				getDialog().dismiss();

			}
		});

		ImageButton button1 = (ImageButton) v.findViewById(R.id.cancel);
		button1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				getDialog().dismiss();

			}
		});
		return v;
	}
}
