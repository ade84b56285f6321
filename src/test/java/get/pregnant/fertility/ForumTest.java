package get.pregnant.fertility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.NavUtils;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class ForumTest {

    /**
     * Creates, starts and resumes the forum; the intent's extras decide the first tab's title.
     */
    static Activity forum(Intent intent) {
        return Robolectric.buildActivity(ForumActivityStart.class, intent).setup().get();
    }

    static Intent start() {
        return new Intent(RuntimeEnvironment.getApplication(), ForumActivityStart.class);
    }

    /** The text the pager's page 0 shows (support-v4 wraps a fragment's view in a frame). */
    static String page0(Activity forum) {
        ViewPager pager = forum.findViewById(R.id.pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The page with the card list is page 1; any other page is page 0's frame, whose first
            // child is the TextView.
            if (page.findViewById(R.id.homecards) == null) {
                return ((TextView) ((ViewGroup) page).getChildAt(0)).getText().toString();
            }
        }
        // Null when no page 0 view exists yet, so the calling assert fails instead of throwing.
        return null;
    }

    @Test
    public void tabsAndPagesStayInStep() {
        Activity forum = forum(start().putExtra("cardtext", "Week 5"));
        ActionBar bar = forum.getActionBar();
        assertEquals(ActionBar.NAVIGATION_MODE_TABS, bar.getNavigationMode());
        assertEquals(2, bar.getTabCount());
        // Tab 0 takes the "cardtext" extra as its title, the same text page 0 shows.
        assertEquals("Week 5", bar.getTabAt(0).getText());
        assertEquals("Pregnancy Q&A Community", bar.getTabAt(1).getText());
        assertEquals("Week 5", page0(forum));
        ListView cards = forum.findViewById(R.id.homecards);
        assertEquals("Pregnancy Chat & Pregnancy channels - Click to download our new  app from google play store",
                DueDateTest.card(cards, 0).getCardHeader().getTitle());

        ViewPager pager = forum.findViewById(R.id.pager);
        // Tabs and pager must follow each other both ways: picking a tab moves the pager, paging
        // selects the tab.
        bar.selectTab(bar.getTabAt(1));
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertEquals(0, bar.getSelectedNavigationIndex());
    }

    @Test
    public void withoutExtrasTheFirstTabIsEmpty() {
        Activity forum = forum(start());
        // Without "cardtext" the title is empty, not null; an extra under another key such as
        // "weeks" changes nothing.
        assertEquals("", forum.getActionBar().getTabAt(0).getText());
        assertEquals("", page0(forum));
        forum = forum(start().putExtra("weeks", 5));
        assertEquals("", forum.getActionBar().getTabAt(0).getText());
    }

    @Test
    public void upGoesToTheHomeScreen() {
        Activity forum = forum(start().putExtra("cardtext", "Week 5"));
        // Up must be handled (true) and lead to MainActivity as the parent.
        assertTrue(forum.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertEquals(MainActivity.class.getName(), NavUtils.getParentActivityIntent(forum).getComponent().getClassName());
    }
}
