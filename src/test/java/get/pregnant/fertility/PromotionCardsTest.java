package get.pregnant.fertility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import it.gmariotti.cardslib.library.internal.Card;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class PromotionCardsTest {

    static final String[] STORE_APPS = {"chat.channels.pregnancy.pregnancychatchannels",
            "pregnancy.stages.guide", "baby.shopping.list", "pregnancy.nutrition.food.guide",
            "baby.care.development"};
    /**
     * The registry link's prefix; the card shows under the US locale and is absent under en-GB.
     */
    static final String REGISTRY = "https://www.amazon.com/gp/baby/homepage";

    /** Scrolls the card at this index (headers aside) into view and clicks its view. */
    static void click(ListView list, int index) {
        int position = index + list.getHeaderViewsCount();
        // setSelection scrolls the position into view; the idle lays it out so its child view
        // exists.
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        // Child views are indexed from the first visible position, not from the adapter's.
        list.getChildAt(position - list.getFirstVisiblePosition()).performClick();
    }

    static List<Integer> clickable(ListView list) {
        List<Integer> cards = new ArrayList<Integer>();
        // The adapter count includes headers, so the loop stops that many short and yields card
        // indexes.
        for (int i = 0; i < list.getAdapter().getCount() - list.getHeaderViewsCount(); i++) {
            Card card = DueDateTest.card(list, i);
            if (card.getOnClickListener() != null) {
                cards.add(i);
            }
        }
        return cards;
    }

    static Activity resultScreen(Class<? extends Activity> screen) {
        // The home screen is created first, since it sets the shared market fields such as the
        // locale country.
        Robolectric.buildActivity(MainActivity.class).setup();
        FertilityDatesActivityShow.userdate = ExpectedDatesActivityShow.userdate = "1-3-2015";
        // Set statically because the screens are built without an intent: 1 March 2015, 28 days.
        FertilityDatesActivityShow.periodCycleDays = ExpectedDatesActivityShow.periodCycleDays = 28;
        return Robolectric.buildActivity(screen).setup().get();
    }

    static ListView forumCards() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumActivityStart.class)
                .putExtra("cardtext", "Week 5");
        Activity forum = Robolectric.buildActivity(ForumActivityStart.class, intent).setup().get();
        return forum.findViewById(R.id.homecards);
    }

    @Test
    public void storeCardsSendTheirEventAndOpenTheirListing() {
        for (Class<? extends Activity> screen : new Class[] {FertilityDatesActivityShow.class, ExpectedDatesActivityShow.class}) {
            Activity show = resultScreen(screen);
            ListView list = show.findViewById(R.id.homecards);
            List<Integer> cards = clickable(list);
            // It opens a web page, not a store listing, so it is checked in its own test.
            cards.remove(1); // the registry card
            List<String> opened = new ArrayList<String>();
            for (int index : cards) {
                click(list, index);
                Card card = DueDateTest.card(list, index);
                assertTrue(Hits.last(), Hits.last().startsWith("GLOBAL_TRACKER screen=null {type=event, category="));
                // Each event's action is the clicked card's title.
                assertTrue(Hits.last(), Hits.last().contains("action=" + card.getTitle() + ","));
                opened.add(shadowOf(show).getNextStartedActivity().getDataString());
            }
            List<String> expected = new ArrayList<String>();
            for (String app : STORE_APPS) {
                expected.add("market://details?id=" + app);
            }
            // Both screens open the same five listings in the same order.
            assertEquals(expected, opened);
        }
    }

    @Test
    public void withoutAStoreAppTheListingOpensOverHttps() {
        ListView list = forumCards();
        Activity forum = (Activity) list.getContext();
        Application app = RuntimeEnvironment.getApplication();
        // With checking on, a start no activity resolves does not go through; only https gets a
        // browser, so the market link cannot open and the https fallback must.
        shadowOf(app).checkActivities(true);
        ComponentName browser = new ComponentName("test.browser", "test.browser.Browser");
        IntentFilter https = new IntentFilter(Intent.ACTION_VIEW);
        https.addCategory(Intent.CATEGORY_DEFAULT);
        https.addDataScheme("https");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, https);

        // The forum's first card is the chat channels promotion.
        click(list, 0);
        assertTrue(Hits.last().contains("category=Pregnancy channels - from home screen"));
        assertEquals("https://play.google.com/store/apps/details?id=" + STORE_APPS[0],
                shadowOf(forum).getNextStartedActivity().getDataString());
    }

    @Test
    public void registryCardOpensItsPageInTheUs() {
        for (ListView list : new ListView[] {
                resultScreen(FertilityDatesActivityShow.class).findViewById(R.id.homecards),
                resultScreen(ExpectedDatesActivityShow.class).findViewById(R.id.homecards), forumCards()}) {
            // The registry is the second clickable card on every screen.
            int registry = clickable(list).get(1);
            Card card = DueDateTest.card(list, registry);
            assertEquals(R.drawable.babyregistry0, card.getBackgroundResourceId());
            click(list, registry);
            assertTrue(Hits.last().contains("category=amazon us baby registry"));
            assertTrue(shadowOf((Activity) list.getContext()).getNextStartedActivity().getDataString().startsWith(REGISTRY));
        }
    }

    /**
     * Under en-GB no list may hold the registry card.
     */
    @Test
    @Config(qualifiers = "en-rGB")
    public void noRegistryCardOutsideTheUs() {
        for (ListView list : new ListView[] {
                resultScreen(FertilityDatesActivityShow.class).findViewById(R.id.homecards),
                resultScreen(ExpectedDatesActivityShow.class).findViewById(R.id.homecards), forumCards()}) {
            // Starts past the headers, which are not Cards.
            for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
                assertFalse(((Card) list.getItemAtPosition(i)).getBackgroundResourceId() == R.drawable.babyregistry0);
            }
        }
    }
}
