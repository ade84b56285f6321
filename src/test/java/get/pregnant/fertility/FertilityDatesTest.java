/*
 * Robolectric tests for the fertility flow. The first goes from the home screen's fertility button
 * through FertilityDateCapture to the result list, and checks each card header and, where the text
 * is fixed, the card text. The second sets FertilityDatesActivityShow's static date and cycle
 * directly. It then checks that the list's header is half the screen tall and that the image moves
 * at half the list's scroll.
 */
package get.pregnant.fertility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.NumberPicker;

import it.gmariotti.cardslib.library.internal.Card;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FertilityDatesTest {

    @Test
    public void calculateListsTheFertilityDates() {
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.fertilitybutton).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        Activity capture = Robolectric.buildActivity(FertilityDateCapture.class, intent).setup().get();
        NumberPicker np = (NumberPicker) capture.findViewById(R.id.np);
        // The cycle picker must span 20 to 45 days and start at 28.
        assertEquals(20, np.getMinValue());
        assertEquals(45, np.getMaxValue());
        assertEquals(28, np.getValue());
        ((DatePicker) capture.findViewById(R.id.datePicker)).updateDate(2015, 2, 1);
        capture.findViewById(R.id.change_date_button).performClick();
        // The started intent is handed unchanged to the show screen, so the test uses the same
        // route as a real tap.
        Intent next = shadowOf(capture).getNextStartedActivity();
        assertEquals(FertilityDatesActivityShow.class.getName(), next.getComponent().getClassName());

        ListView list = Robolectric.buildActivity(FertilityDatesActivityShow.class, next).setup().get()
                .findViewById(R.id.homecards);
        // With 1 March and a 28-day cycle, ovulation falls on 15 March. The fertile period runs
        // from five days before it, the last three days are the most fertile, and implantation
        // comes nine days after. A null text means only the header is checked.
        String[][] expected = {
                {"Fertile Period", "10 Mar 2015 Tuesday to 15 Mar 2015 Sunday"},
                {"Most Fertile Days", "13 Mar 2015 Friday ,14 Mar 2015 Saturday ,15 Mar 2015 Sunday"},
                {"Ovulation Date", "15 Mar 2015 Sunday"},
                {"Potential Implantation Date", "24 Mar 2015 Tuesday"},
                {"When should i take a pregnancy test?", null},
                {"HCG levels", null},
                {"Pregnancy Chat & Pregnancy channels - Click to download our new  app from google play store", null}};
        for (int i = 0; i < expected.length; i++) {
            // Reuses DueDateTest's helper so the list's header view is skipped.
            Card card = DueDateTest.card(list, i);
            assertEquals(expected[i][0], card.getCardHeader().getTitle());
            if (expected[i][1] != null) {
                assertEquals(expected[i][1], card.getTitle());
            }
        }
    }

    @Test
    public void imageMovesAtHalfTheListScroll() {
        // Same unpadded form that ExpectedDateCapture's currentDate builds.
        FertilityDatesActivityShow.userdate = "1-3-2015";
        FertilityDatesActivityShow.periodCycleDays = 28;
        Activity show = Robolectric.buildActivity(FertilityDatesActivityShow.class).setup().get();
        ListView list = show.findViewById(R.id.homecards);
        // Child 0 is the list's header view; it must be half the screen's pixel height.
        View header = list.getChildAt(0);
        assertEquals(show.getResources().getDisplayMetrics().heightPixels / 2, header.getHeight());

        list.scrollListBy(120);
        // Idling runs the scroll work that is queued on the main looper, so positions are read
        // after it has moved the image.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(header.getTop() < 0);
        // The image trails the header at half speed: if the header's top is -120, the image's top
        // must be -60.
        assertEquals(header.getTop() / 2, show.findViewById(R.id.normal_image).getTop());
    }
}
