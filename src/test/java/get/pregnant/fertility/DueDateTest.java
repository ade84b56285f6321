/*
 * Robolectric tests for the due-date screens. The first drives the home screen, the capture screen
 * and the result list end to end. The second starts ExpectedDueDateActivityShow from a preset
 * static date. The third checks the date text of MainActivityCopy. The card helpers read cards out
 * of the homecards list and are shared with the other tests.
 */
package get.pregnant.fertility;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import it.gmariotti.cardslib.library.internal.Card;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DueDateTest {

    /** The card at this index of the list, its empty header aside. */
    static Card card(ListView list, int index) {
        // getItemAtPosition counts header views too, so card index 0 sits at position
        // getHeaderViewsCount(); with one header, card 0 is item 1.
        return (Card) list.getItemAtPosition(index + list.getHeaderViewsCount());
    }

    static Card card(Activity screen, int index) {
        return card((ListView) screen.findViewById(R.id.homecards), index);
    }

    static void assertCard(Activity screen, int index, String header, String text) {
        assertEquals(header, card(screen, index).getCardHeader().getTitle());
        assertEquals(text, card(screen, index).getTitle());
    }

    @Test
    public void calculateGivesTheDueDate() {
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.alreadypregnant).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        Activity capture = Robolectric.buildActivity(ExpectedDateCapture.class, intent).setup().get();
        ((DatePicker) capture.findViewById(R.id.datePicker)).updateDate(2015, 2, 1);
        // updateDate takes a zero-based month, so (2015, 2, 1) is 1 March 2015; the click stores
        // it as "1-3-2015" with the picker's default 28 in ExpectedDatesActivityShow's static
        // fields.
        capture.findViewById(R.id.change_date_button).performClick();
        Intent next = shadowOf(capture).getNextStartedActivity();
        assertEquals(ExpectedDatesActivityShow.class.getName(), next.getComponent().getClassName());

        Activity show = Robolectric.buildActivity(ExpectedDatesActivityShow.class, next).setup().get();
        // 6 December 2015 is 280 days after 1 March 2015.
        assertCard(show, 0, "Expected Due Date", "06 Dec 2015 Sunday");
        assertEquals("Pregnancy Chat & Pregnancy channels - Click to download our new  app from google play store",
                card(show, 1).getCardHeader().getTitle());
    }

    @Test
    public void fixedCycleDatesFromUserdate() {
        // Here the date is zero-padded, unlike the "1-3-2015" that the capture screen writes.
        ExpectedDueDateActivityShow.userdate = "01-03-2015";
        Activity show = Robolectric.buildActivity(ExpectedDueDateActivityShow.class).setup().get();
        // From 1 March the expected dates lie 11, 14 and 23 days on: the 12th, 15th and 24th.
        assertCard(show, 0, "Fertility Start Date", "12-03-2015");
        assertCard(show, 1, "Ovulation Date", "15-03-2015");
        assertCard(show, 2, "Potential Implantation Date (Highest probability)", "24-03-2015");
    }

    @Test
    public void buttonShowsThePickedDate() {
        Activity copy = Robolectric.buildActivity(MainActivityCopy.class).setup().get();
        ((DatePicker) copy.findViewById(R.id.datePicker)).updateDate(2015, 2, 7);
        copy.findViewById(R.id.change_date_button).performClick();
        // The shown month is one-based: picker month 2 appears as 3 in "3/7/2015".
        assertEquals("Date: 3/7/2015", ((TextView) copy.findViewById(R.id.display_date)).getText().toString());
    }
}
