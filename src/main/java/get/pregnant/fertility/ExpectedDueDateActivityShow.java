/*
 * Shows the fertile window and a likely implantation date worked out from a start date held in the
 * static userdate field, as a card list scrolling over a header image. onCreate logs a screen
 * view, records the device country, inflates the layout and loads the banner ad. It then runs
 * calculate, which fills the date strings the three cards are built from, so calculate must finish
 * before the cards are made. An empty spacer header half the screen tall sits above the cards, and
 * a scroll listener moves the image at half the list's speed.
 */
package get.pregnant.fertility;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ShareActionProvider;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.CardArrayAdapter;
import it.gmariotti.cardslib.library.view.CardListView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;

public class ExpectedDueDateActivityShow extends FragmentActivity implements ActionBar.TabListener {

    private ViewPager viewPager;
    private ForumTabsPagerAdapter mCopyAdapter;
    public static ActionBar actionBar;
    Button calculate;

    private String[] tabs = {"BABYFEED", "BABYSLEEP", "BABYTRAVEL", "BABYPLAYTIME", "BABYBOOKS", "BABYCLEAN", "BABYCLOTHING", "HOSPITALBAG", "MOTHER", "BABYSAFETY"};
    private final String TEMP_FILE_NAME = "pregweekcorrect3.txt";
    public static File tempFile;
    public static FileOutputStream fileosmain;
    public static OutputStreamWriter outputWriter;
    public static FileInputStream fileInmain;
    public static InputStreamReader InputRead;
    ArrayList<Integer> cardcheck;
    public static String textfromlist = "baby";
    /**
     * Two-letter country code of the default locale, set in onCreate. The lookups in
     * setebayglobalid key on it, so an empty or unmapped code gives null entries.
     */
    public static String localecountry = "";
    public static int pushinvoke = 0;
    public static int productcardcheck = 0;
    public static String MY_FILE_NAME = "productcardfile.txt";
    public static int tabindex;
    public static double lat;
    public static double lon;
    public static String name;
    public static int fl = 0;
    public static int i = 0;
    public static int j = 0;
    public AdView adViewMain;

    /*****
     * Conception calcultion
     *****/
    DatePicker datePicker;
    TextView displayDate;
    public static String sel;
    int month;

    /**
     * Start date in dd-MM-yyyy form that calculate parses. It is static so the launching screen
     * can set it before this activity starts, and it must be set by then because calculate runs in
     * onCreate.
     */
    public static String userdate;

    /**
     * Result strings written by calculate in the same dd-MM-yyyy form; they stay null if parsing
     * fails, and the cards then receive null.
     */
    String implantationdate;
    String ovulationdate;
    String fertphasestartdate;
    String fertphaseenddate;

    /*****
     * Conception calcultion
     *****/


    // Blurring
    private static final String BLURRED_IMG_PATH = "blurred_image.png";
    private ImageView mBlurredImage;
    private float alpha;
    Bitmap image;
    Bitmap newImg;
    Bitmap bmpBlurred;
    private ListView mList;
    CardListView listView;
    /**
     * Starts at 500, but onCreate replaces it with half the display height before sizing the
     * header, e.g. 960 on a screen 1920 pixels tall.
     */
    private static int TOP_HEIGHT = 500;
    private View headerView;
    private ImageView mNormalImage;
    private Switch mSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper application = (AnalyticsHelper) getApplication();
        // Fetch a Tracker.
        Tracker t = application.getTracker(AnalyticsHelper.TrackerName.APP_TRACKER);
        // Set screen name.
        t.setScreenName("MainScreen");
        // Send a screen view.
        t.send(new HitBuilders.AppViewBuilder().build());

        // To leave out the title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The feedback event appends this screen's country code.
        localecountry = Locale.getDefault().getCountry();
        // setContentView must come after requestWindowFeature and before any findViewById,
        // including the one inside addAD.
        setContentView(R.layout.fertilitydates);
        mNormalImage = (ImageView) findViewById(R.id.normal_image);
        ArrayList<Card> cards = new ArrayList<Card>();
        // The adapter is given the same list the cards are added to below, and it is attached to
        // the list view only after all three cards are in it.
        CardArrayAdapter mCardArrayAdapter = new CardArrayAdapter(getApplicationContext(), cards);
        addAD();
        try {
            // A ParseException is printed and swallowed, so the screen still opens, with the date
            // fields left null.
            calculate();
        } catch (ParseException e) {
            e.printStackTrace();
        }

            // Each card gets a title, one computed date and a white background; the cards appear
            // in the order they are added.
            CustomHomeCard2 fertilephasestartcard = new CustomHomeCard2(this, "Fertility Start Date", fertphasestartdate);
            fertilephasestartcard.setBackgroundResourceId(R.drawable.white);
            cards.add(fertilephasestartcard);

            CustomHomeCard2 ovulationcard = new CustomHomeCard2(this, "Ovulation Date", ovulationdate);
            ovulationcard.setBackgroundResourceId(R.drawable.white);
            cards.add(ovulationcard);

            CustomHomeCard2 implantationcard = new CustomHomeCard2(this, "Potential Implantation Date (Highest probability)", implantationdate);
            implantationcard.setBackgroundResourceId(R.drawable.white);
            cards.add(implantationcard);


        // The header is an empty view used only as spacing, so the first card starts halfway down
        // the screen and the image behind stays visible.
        headerView = new View(getApplicationContext());
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int height = metrics.heightPixels;

        TOP_HEIGHT = height/2;


        headerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TOP_HEIGHT));
        listView = (CardListView)findViewById(R.id.homecards);
        if (listView!=null){
            listView.addHeaderView(headerView);
            listView.setAdapter(mCardArrayAdapter);
        }


        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                //do nothing
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The header's top goes negative as it scrolls off and the image is placed at half
                // that offset, so a header at -200 puts the image at -100 and the image moves at
                // half the list's speed.
                mNormalImage.setTop(headerView.getTop()/2);
            }

        });

    }


    // Pregnancy Calculation Logic
    public void calculate() throws ParseException {
        // Copies the static start date into a local that shadows the field and parses it with the
        // pattern dd-MM-yyyy. Every other date is derived by adding days to a fresh parse, so each
        // offset counts from the same start instead of piling up.
        String userdate = ExpectedDueDateActivityShow.userdate;
        SimpleDateFormat usedDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        Calendar c = Calendar.getInstance();
        c.setTime(usedDateFormat.parse(userdate));


        // Offsets assume a 28-day cycle: fertile start is day 11, fertile end day 17 and ovulation
        // day 14 after the start date.
        int pday = 28;
        int fertphase = pday - 17;
        int fertphaseend = pday - 11;
        int ovulationdays = fertphase + 3;

        // The calendar is reset from the parsed start before each add, since Calendar.add changes
        // it in place and a second add would otherwise count from the previous result.
        c.setTime(usedDateFormat.parse(userdate));
        c.add(Calendar.DATE, fertphase);
        fertphasestartdate = usedDateFormat.format(c.getTime());

        c.setTime(usedDateFormat.parse(userdate));
        c.add(Calendar.DATE, fertphaseend);
        fertphaseenddate = usedDateFormat.format(c.getTime());

        c.setTime(usedDateFormat.parse(userdate));
        c.add(Calendar.DATE, ovulationdays);
        ovulationdate = usedDateFormat.format(c.getTime());

        // Implantation is counted 9 days on from the formatted ovulation string, which lands on
        // day 23 after the start date.
        c.setTime(usedDateFormat.parse(ovulationdate));
        c.add(Calendar.DATE, 9);
        implantationdate = usedDateFormat.format(c.getTime());


    }


    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {

    }

    /**
     * Moves the pager to the tapped tab's index, so tab positions and pager pages must share the
     * same order.
     */
    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        // set the given tab as the current active tab
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu mymenu) {
        // Inflates the menu resource and binds its share item to a plain-text send intent carrying
        // the download message; returning true lets the menu display.
        getMenuInflater().inflate(R.menu.coffee, mymenu);

        MenuItem item = mymenu.findItem(R.id.menu_item_share);
        ShareActionProvider myShareActionProvider = (ShareActionProvider) item.getActionProvider();
        Intent myIntent = new Intent();
        myIntent.setAction(Intent.ACTION_SEND);
        myIntent.putExtra(Intent.EXTRA_TEXT, "Link to download baby checklist app - https://play.google.com/store/apps/details?id=get.pregnant");
        myIntent.setType("text/plain");
        myShareActionProvider.setShareIntent(myIntent);
        return true;
    }

    /**
     * The menu is cleared and built again by onCreateOptionsMenu on every prepare, so items never
     * pile up across repeated calls and the share item keeps this screen's intent.
     */
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.clear();
        onCreateOptionsMenu(menu);

        return super.onPrepareOptionsMenu(menu);
    }

    public void addAD() {
        // Looks up the banner view in the current layout, so setContentView must run first, then
        // requests an ad with default request settings.
        adViewMain = (AdView) findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adViewMain.loadAd(adRequest);

    }

    /**
     * Menu click handler that shows a RegisterActivity dialog fragment under the tag dialog.
     */
    public void dothis(MenuItem item) {

        RegisterActivity dialog = new RegisterActivity();
        dialog.show(getFragmentManager(), "dialog");

    }

    public void feedback(MenuItem item) {

        // The entered text is sent as the event action, with the country code after a space. Any
        // exception while sending is swallowed so the dialog still closes, and the negative button
        // only closes it.
        final EditText input = new EditText(this);
        new AlertDialog.Builder(this)
                .setTitle("Please provide feedback to improve this app")
                .setView(input)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        try {
                            AnalyticsHelper application = (AnalyticsHelper) getApplication();
                            Tracker t = application.getTracker(
                                    AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
                            t.send(new HitBuilders.EventBuilder()
                                    .setCategory("feedback baby")
                                    .setAction(input.getText().toString() + " " + localecountry)
                                    .setLabel("feedback baby")
                                    .build());
                        } catch (Exception e) {

                        }
                    }
                }).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        }).setIcon(R.drawable.feedback).show();
    }

    /**
     * Shows an EmailActivity dialog fragment through the framework fragment manager, under the
     * same tag as the register dialog.
     */
    public void doregister(MenuItem item) {

        EmailActivity emaildialog = new EmailActivity();
        emaildialog.show(getFragmentManager(), "dialog");


    }

    /**
     * Sets three static fields on EbayDriver from the device locale: a marketplace id and a search
     * market string, both keyed by the country code in localecountry, and a currency symbol. A
     * country missing from either map, such as JP, stores null there.
     */
    public void setebayglobalid() {

        HashMap<String, String> ebaycountrymap = new HashMap<String, String>();
        ebaycountrymap.put("US", "EBAY-US");
        ebaycountrymap.put("GB", "EBAY-GB");
        ebaycountrymap.put("IN", "EBAY-IN");
        ebaycountrymap.put("DE", "EBAY-DE");
        ebaycountrymap.put("IT", "EBAY-IT");
        ebaycountrymap.put("AU", "EBAY-AU");
        ebaycountrymap.put("AT", "EBAY-AT");
        ebaycountrymap.put("CH", "EBAY-CH");
        ebaycountrymap.put("CA", "EBAY-ENCA");
        ebaycountrymap.put("ES", "EBAY-ES");
        ebaycountrymap.put("FR", "EBAY-FR");
        ebaycountrymap.put("BE", "EBAY-FRBE");
        ebaycountrymap.put("HK", "EBAY-HK");
        ebaycountrymap.put("IE", "EBAY-IE");
        ebaycountrymap.put("MY", "EBAY-MY");
        ebaycountrymap.put("NL", "EBAY-NL");
        ebaycountrymap.put("PH", "EBAY-PH");
        ebaycountrymap.put("PL", "EBAY-PL");
        ebaycountrymap.put("SG", "EBAY-SG");

        EbayDriver.GLOBAL_ID = ebaycountrymap.get(localecountry);


        // Currency.getInstance throws IllegalArgumentException when the locale has no supported
        // country, which leaves the symbol null here.
        Currency cc = null;
        try {
            cc = Currency.getInstance(Locale.getDefault());
        } catch (IllegalArgumentException e) {
        }
        EbayDriver.currency = cc == null ? null : cc.getSymbol();


        HashMap<String, String> bingcountrymap = new HashMap<String, String>();
        bingcountrymap.put("US", "en-US");
        bingcountrymap.put("GB", "en-GB");
        bingcountrymap.put("IN", "en-IN");
        bingcountrymap.put("DE", "de-DE");
        bingcountrymap.put("AU", "en-AU");
        bingcountrymap.put("IT", "it-IT");
        bingcountrymap.put("AT", "de-AT");
        bingcountrymap.put("CH", "de-CH");
        bingcountrymap.put("CA", "en-CA");
        bingcountrymap.put("ES", "es-ES");
        bingcountrymap.put("FR", "fr-FR");
        bingcountrymap.put("BE", "fr-BE");
        bingcountrymap.put("HK", "zh-HK");
        bingcountrymap.put("IE", "en-IE");
        bingcountrymap.put("MY", "en-MY");
        bingcountrymap.put("NL", "nl-NL");
        bingcountrymap.put("PH", "en-PH");
        bingcountrymap.put("PL", "pl-PL");
        bingcountrymap.put("SG", "en-SG");

        EbayDriver.bingmarket = bingcountrymap.get(localecountry);


    }


    /**
     * Shows a progress dialog on the UI thread before the background step and dismisses it
     * afterwards; taps outside the dialog do not close it.
     */
    class MyTask2 extends AsyncTask<String, Void, Void> {
        ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(ExpectedDueDateActivityShow.this);
            pDialog.setMessage("Baby Stuff Loading...");
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.show();
        }

        protected Void doInBackground(String... tabvalue) {


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The showing check avoids dismissing a dialog that is already closed, for example by
            // the back button.
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }

        }


    }
}
