/*
 * Tests the options menu that the screens share. Setup opens six screens plus the forum, and each
 * test loops over all of them. The tests check the share provider's plain-text store link, the Add
 * checklist item, Register and Feedback dialogs, and the analytics hits these log. Static dates
 * are set before the result screens start, because they read them during setup. Hits are read back
 * from the log, so the tests compare the last entry, and the hit counts before and after a cancel.
 */
package get.pregnant.fertility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ActivityChooserModel;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.ShareActionProvider;

import com.android.internal.view.menu.MenuItemImpl;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OptionsMenuTest {

    /**
     * The forum is added last, and shareKeepsTheScreensLinkAfterTheForumSharedItsOwn relies on
     * that order.
     */
    List<Activity> screens = new ArrayList<Activity>();

    @Before
    public void openEveryScreenWithTheMenu() {
        FertilityDatesActivityShow.userdate = ExpectedDatesActivityShow.userdate = "1-3-2015";
        // The due-date screen takes the zero-padded form, the others the unpadded one.
        ExpectedDueDateActivityShow.userdate = "01-03-2015";
        for (Class<?> screen : new Class<?>[] {MainActivity.class, FertilityDateCapture.class,
                FertilityDatesActivityShow.class, ExpectedDatesActivityShow.class,
                ExpectedDueDateActivityShow.class, MainActivityCopy.class}) {
            screens.add(Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get());
        }
        // The forum is built apart with a "cardtext" extra, which its first page (week1frag) reads
        // as its text.
        Intent forum = new Intent(RuntimeEnvironment.getApplication(), ForumActivityStart.class);
        screens.add(Robolectric.buildActivity(ForumActivityStart.class, forum.putExtra("cardtext", "Week 5")).setup().get());
    }

    /** Builds the screen's options menu as the framework does, then clicks the item so titled. */
    static Menu menu(Activity screen) {
        // A PopupMenu supplies an empty platform Menu. Create and then prepare run in the
        // framework's order, so items exist before the share intent is set.
        Menu menu = new PopupMenu(screen, screen.getWindow().getDecorView()).getMenu();
        screen.onCreateOptionsMenu(menu);
        screen.onPrepareOptionsMenu(menu);
        return menu;
    }

    static void click(Activity screen, String title) {
        Menu menu = menu(screen);
        for (int i = 0; i < menu.size(); i++) {
            // Every item with that title is invoked, not just the first.
            if (menu.getItem(i).getTitle().equals(title)) {
                ((MenuItemImpl) menu.getItem(i)).invoke();
            }
        }
        // Idling the main looper runs the work the click queued, such as showing a dialog, before
        // the test looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.editText1)).setText(text);
    }

    @Test
    public void shareOffersThePlainTextStoreLink() {
        for (Activity screen : screens) {
            ActivityChooserModel model = ActivityChooserModel.get(screen, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME);
            // Clearing the model's intent first means the later getIntent shows only what this
            // screen's menu set.
            model.setIntent(null);
            MenuItem share = menu(screen).findItem(R.id.menu_item_share);
            assertEquals(ShareActionProvider.class, share.getActionProvider().getClass());
            Intent intent = model.getIntent();
            assertEquals(Intent.ACTION_SEND, intent.getAction());
            assertEquals("text/plain", intent.getType());
            String text = intent.getStringExtra(Intent.EXTRA_TEXT);
            // The forum shares the babychecklist id and every other screen the get.pregnant id;
            // the screen's name labels any failure.
            assertEquals(screen.toString(), "Link to download baby checklist app - https://play.google.com/store/apps/details?id="
                    + (screen instanceof ForumActivityStart ? "example.babychecklist" : "get.pregnant"), text);
        }
    }

    @Test
    public void shareKeepsTheScreensLinkAfterTheForumSharedItsOwn() {
        // The forum is the last screen added in setup.
        Activity forum = screens.get(screens.size() - 1);
        for (Activity screen : screens.subList(0, screens.size() - 1)) {
            Menu menu = menu(screen);
            // The chooser model is registered by history file name, so building the forum's menu
            // sets the forum's link for all screens. The screen's second prepare must put its own
            // link back.
            menu(forum);
            screen.onPrepareOptionsMenu(menu);
            Intent intent = ActivityChooserModel.get(screen, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME).getIntent();
            assertEquals(screen.toString(), "Link to download baby checklist app - https://play.google.com/store/apps/details?id=get.pregnant",
                    intent.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void addChecklistItemReportsTheItem() {
        for (Activity screen : screens) {
            click(screen, "Add checklist item");
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("Add New Checklist Item", shadowOf(dialog).getTitle().toString());
            type(dialog, "baby monitor");
            dialog.findViewById(R.id.done).performClick();
            // Adding an item logs an event on GLOBAL_TRACKER with no screen name, and the typed
            // name follows "item name: ".
            assertEquals("GLOBAL_TRACKER screen=null {type=event, category=user added new item, "
                    + "action=item name: baby monitor, label=user added new item}", Hits.last());
            assertEquals("Item added to the end", ShadowToast.getTextOfLatestToast());
            assertFalse(dialog.isShowing());

            click(screen, "Add checklist item");
            // The count is taken after the second dialog opens, so cancelling must add no hit at
            // all.
            int sent = Hits.all().size();
            dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.cancel).performClick();
            assertFalse(dialog.isShowing());
            assertEquals(sent, Hits.all().size());
        }
    }

    @Test
    public void registerSendsTheEmail() {
        for (Activity screen : screens) {
            click(screen, "Register");
            Dialog dialog = ShadowDialog.getLatestDialog();
            type(dialog, "mum@example.com");
            dialog.findViewById(R.id.done).performClick();
            // The email goes out as the action, as typed.
            assertEquals("GLOBAL_TRACKER screen=null {type=event, category=user registered email, "
                    + "action=mum@example.com, label=user registered email}", Hits.last());
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void feedbackSendsTheTextAndCountry() {
        for (Activity screen : screens) {
            click(screen, "Feedback");
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Please provide feedback to improve this app", shadowOf(dialog).getTitle().toString());
            ((EditText) shadowOf(dialog).getView()).setText("great app");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The regex keeps only the action field, and the feedback text must be followed by the
            // country, US here.
            assertEquals(screen.toString(), "action=great app US", Hits.last().replaceAll(".*(action=[^,]*),.*", "$1"));

            click(screen, "Feedback");
            int sent = Hits.all().size();
            // The negative button must close the dialog without sending anything.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(sent, Hits.all().size());
        }
    }
}
