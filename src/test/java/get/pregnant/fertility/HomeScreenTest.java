/*
 * Tests the home screen and the market fields it sets. Each of MainActivity's two buttons must
 * start its capture screen. Under the test's default locale the screen sets US values and logs its
 * screen view first. Four screens must still start, and leave the currency null, when the locale
 * has no country or a country without a currency.
 */
package get.pregnant.fertility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void eachButtonOpensItsScreen() {
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.fertilitybutton).performClick();
        assertEquals(FertilityDateCapture.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.alreadypregnant).performClick();
        assertEquals(ExpectedDateCapture.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // These values follow from the default test locale, whose country is US.
        assertEquals("US", MainActivity.localecountry);
        assertEquals("EBAY-US", EbayDriver.GLOBAL_ID);
        assertEquals("en-US", EbayDriver.bingmarket);
        assertEquals("$", EbayDriver.currency);
        // get(0) is the first logged hit, so the screen view must be sent before anything else in
        // this test.
        assertEquals("APP_TRACKER screen=MainScreen {type=screenview}", Hits.all().get(0));
    }

    @Test
    public void screensStartWhereTheLocaleGivesNoCurrency() {
        // new Locale("en") has an empty country; Antarctica ("AQ") has no currency in
        // java.util.Currency.
        for (Locale locale : new Locale[] {new Locale("en"), new Locale("en", "AQ")}) {
            Locale.setDefault(locale);
            for (Class<?> screen : new Class<?>[] {MainActivity.class, FertilityDateCapture.class,
                    ForumActivityStart.class, MainActivityCopy.class}) {
                // Preset to "$" so that assertNull proves each screen overwrote it.
                EbayDriver.currency = "$";
                Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup();
                assertNull(locale + " " + screen, EbayDriver.currency);
            }
        }
    }
}
