/*
 * Shows a screen of cards topped by an expected due date, computed from a start date and cycle
 * length that other code stores in the static fields userdate and periodCycleDays before this
 * activity is created. onCreate logs a screen view, loads a banner ad and runs calculate to fill
 * the date fields. It then builds the card list under an empty header, so a background image shows
 * through and drifts as the list scrolls. Menu handlers open two dialog fragments, send typed
 * feedback as an analytics event and set a share intent, and setebayglobalid maps the country code
 * set in onCreate to values stored on EbayDriver.
 */
package get.pregnant.fertility;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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
import it.gmariotti.cardslib.library.internal.CardHeader;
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

public class ExpectedDatesActivityShow extends FragmentActivity implements
        ActionBar.TabListener {

    Bitmap image;
    Bitmap newImg;
    /**
     * Cycle length in days, read by calculate to place the fertile window and ovulation; static,
     * so it must be set before this activity is created, and left at 0 it makes those offsets
     * negative.
     */
    public static int periodCycleDays = 0;
    public static int pushinvoke = 0;
    Bitmap bmpBlurred;

    public static int tabindex;
    private View headerView;

    /**
     * Two-letter country of the default locale, written in each onCreate and read by feedback and
     * setebayglobalid; being static, the last screen created decides its value.
     */
    public static String localecountry = "";

    private static final String BLURRED_IMG_PATH = "blurred_image.png";
    private float alpha;
    private ImageView mBlurredImage;
    private ListView mList;

    /**
     * The 500 is only a starting value; onCreate replaces it with half the screen height before
     * the header is sized.
     */
    private static int TOP_HEIGHT = 500;

    public static File tempFile;
    private final String TEMP_FILE_NAME = "pregweekcorrect3.txt";
    public static String sel;

    CardListView listView;
    public AdView adViewMain;

    private ImageView mNormalImage;
    private Switch mSwitch;
    ArrayList<Integer> cardcheck;
    private String[] tabs = {"BABYFEED", "BABYSLEEP","BABYTRAVEL","BABYPLAYTIME","BABYBOOKS","BABYCLEAN","BABYCLOTHING","HOSPITALBAG","MOTHER","BABYSAFETY"};

    private ForumTabsPagerAdapter mCopyAdapter;
    private ViewPager viewPager;
    public static String textfromlist="baby";

    public static int productcardcheck = 0;

    public static String MY_FILE_NAME="productcardfile.txt";
    public static FileOutputStream fileosmain;
    public static FileInputStream fileInmain;
    public static InputStreamReader InputRead;
    public static OutputStreamWriter outputWriter;
    TextView displayDate;
    /**
     * Expected as "dd-MM-yyyy" text, since calculate parses it with that pattern; a value that
     * does not parse makes calculate throw before it sets any date field.
     */
    public static String userdate;
    Button calculate;
    DatePicker datePicker;
    /**
     * Filled by calculate in "dd MMM yyyy EEEE" form; of these, onCreate puts expectedduedate on a
     * card.
     */
    String ovulationdate,implantationdate,expectedduedate,fertileperiod1,fertileperiod2,fertphasestartdate,
            fertphaseenddate;
    int month;
    public static int fl = 0;
    public static int i = 0;
    public static int j = 0;

    public static double lat, lon;
    public static String name;
    public static ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Tracker t = ((AnalyticsHelper) getApplication()).getTracker(AnalyticsHelper.TrackerName.APP_TRACKER);
        t.setScreenName("MainScreen");
        t.send(new HitBuilders.AppViewBuilder().build());

        // Window features have to be requested before setContentView, so this call must stay ahead
        // of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The feedback event appends this screen's country code.
        localecountry = Locale.getDefault().getCountry();
        setContentView(R.layout.fertilitydates);

        mNormalImage = (ImageView) findViewById(R.id.normal_image);

        // Cards are added to this list further down, after the adapter is built over it, and the
        // order of the add calls is the order shown on screen.
        ArrayList<Card> cards = new ArrayList<Card>();
        CardArrayAdapter mCardArrayAdapter = new CardArrayAdapter(getApplicationContext(),cards);

        addAD();

        // calculate has to run before the due date card is built, because that card reads
        // expectedduedate; on a ParseException the trace is printed and the card gets whatever the
        // field already holds, which is null on a fresh instance.
        try {
            calculate();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        CustomHomeCard2 expectedduedatecard = new CustomHomeCard2(this, "Expected Due Date", expectedduedate);
        expectedduedatecard.setBackgroundResourceId(R.drawable.white);
        cards.add(expectedduedatecard);

        Card channelscard = new Card(getApplicationContext());
        CardHeader channelscardheader = new CardHeader(getApplicationContext());

        channelscardheader.setTitle("Pregnancy Chat & Pregnancy channels - Click to download our new  app from google play store");
        channelscard.setTitle("Pregnancy reassured - ask questions & get answers, chat with other expectant parents and read pregnancy, nutrition, breastfeeding and related articles everyday ");
        channelscard.setBackgroundResourceId(R.drawable.channel1final);
        channelscard.addCardHeader(channelscardheader);

        // Each store card follows the same pattern: send an analytics event named after the card,
        // then open the app's store listing.
        channelscard.setOnClickListener(new Card.OnCardClickListener() {
            @Override
            public void onClick(Card card, View view) {

                Tracker t = ((AnalyticsHelper) getApplicationContext()).getTracker(
                        AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
                // Build and send an Event.
                t.send(new HitBuilders.EventBuilder().setCategory("Pregnancy channels - from home screen").setAction(card.getTitle())
                        .setLabel("pregancy channel from forum screen").build());

                // The market scheme needs a store app to handle it; without one, startActivity
                // throws ActivityNotFoundException and the same listing is opened as an https page
                // instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=chat.channels.pregnancy.pregnancychatchannels")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=chat.channels.pregnancy.pregnancychatchannels")));
                }

            }
        });
        cards.add(channelscard);

        // This check reads MainActivity's own localecountry field, not the one this class set a
        // few lines above, so the registry card depends on what MainActivity stored.
        if(MainActivity.localecountry.equals("US"))
        {
            Card amazonregistrycard = new Card(getApplicationContext());

            amazonregistrycard.setBackgroundResourceId(R.drawable.babyregistry0);

            amazonregistrycard.setOnClickListener(new Card.OnCardClickListener() {
                @Override
                public void onClick(Card card, View view) {

                    Tracker t = ((AnalyticsHelper) getApplicationContext()).getTracker(
                            AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
                    // Build and send an Event.
                    t.send(new HitBuilders.EventBuilder().setCategory("amazon us baby registry").setAction("amazon us baby registry")
                            .setLabel("amazon us baby registry").build());

                    // Opens the registry page in a browser; unlike the store cards there is no
                    // second intent to try.
                    String urlstring = "https://www.amazon.com/gp/baby/homepage?ref_=assoc_tag_ph_1402131859555&_encoding=UTF8&camp=1789&creative=9325&linkCode=pf4&tag=YOUR_ASSOCIATE_TAG&linkId=YOUR_LINK_ID";
                    Uri uriUrl = Uri.parse(urlstring);
                    Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                    startActivity(launchBrowser);

                }
            });

            cards.add(amazonregistrycard);

        }

        Card pregstagescard = new Card(getApplicationContext());
        CardHeader pregstagescardheader = new CardHeader(getApplicationContext());

        pregstagescardheader.setTitle("Pregnancy Stages Guide - A must have pregnancy week by week guide");
        pregstagescard.setTitle("Click to download our Pregnancy Stages guide from google play store");
        pregstagescard.setBackgroundResourceId(R.drawable.stagesguide1);
        pregstagescard.addCardHeader(pregstagescardheader);
        pregstagescard.setOnClickListener(new Card.OnCardClickListener() {
            @Override
            public void onClick(Card card, View view) {

                Tracker t = ((AnalyticsHelper) getApplicationContext()).getTracker(
                        AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
                // Build and send an Event.
                t.send(new HitBuilders.EventBuilder().setCategory("pregnancy stages guide - from get pregnant").setAction(card.getTitle())
                        .setLabel("pregnancy stages guide").build());


                // Same market-then-https order as the first store card, with the intent kept in a
                // local variable between the two attempts.
                Intent i = null;

                try {
                    i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=pregnancy.stages.guide"));
                    startActivity(i);
                } catch (ActivityNotFoundException anfe) {
                    i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=pregnancy.stages.guide"));
                    startActivity(i);
                }

            }
        });

        cards.add(pregstagescard);

        Card babydevcard = new Card(getApplicationContext());
        CardHeader babydevheader = new CardHeader(getApplicationContext());

        babydevheader.setTitle("Pregnancy-Baby Checklist & Shopping App - Click to download our Pregnancy & Baby checklist from google play store");
        babydevcard.setTitle("");
        babydevcard.setBackgroundResourceId(R.drawable.babyshoppinglist);
        babydevcard.addCardHeader(babydevheader);
        babydevcard.setOnClickListener(new Card.OnCardClickListener() {
            @Override
            public void onClick(Card card, View view) {

                Tracker t = ((AnalyticsHelper) getApplicationContext()).getTracker(
                        AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
                // Build and send an Event.
                t.send(new HitBuilders.EventBuilder().setCategory("baby checklist download - from get pregnant").setAction(card.getTitle())
                        .setLabel("baby checklist").build());


                Intent i = null;

                try {
                    i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=baby.shopping.list"));
                    startActivity(i);
                } catch (ActivityNotFoundException anfe) {
                    i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=baby.shopping.list"));
                    startActivity(i);
                }


            }
        });

        cards.add(babydevcard);

        Card foodcard = new Card(getApplicationContext());
        CardHeader foodcardheader = new CardHeader(getApplicationContext());

        foodcardheader.setTitle("Pregnancy food guide - Click to download our Pregnancy food guide from google play store");
        foodcard.setTitle("");
        foodcard.setBackgroundResourceId(R.drawable.foodguide);
        foodcard.addCardHeader(foodcardheader);
        foodcard.setOnClickListener(new Card.OnCardClickListener() {
            @Override
            public void onClick(Card card, View view) {

                Tracker t = ((AnalyticsHelper) getApplicationContext()).getTracker(
                        AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
                // Build and send an Event.
                t.send(new HitBuilders.EventBuilder().setCategory("pregnancy food guide - from get pregnant").setAction(card.getTitle())
                        .setLabel("pregnancy food guide").build());


                Intent i = null;

                try {
                    i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=pregnancy.nutrition.food.guide"));
                    startActivity(i);
                } catch (ActivityNotFoundException anfe) {
                    i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=pregnancy.nutrition.food.guide"));
                    startActivity(i);
                }


            }
        });

        cards.add(foodcard);
        
        // Added last, so it sits at the bottom of the list.
        Card babydevguidecard = new Card(getApplicationContext());
        CardHeader babydevguidecardheader = new CardHeader(getApplicationContext());

        babydevguidecardheader.setTitle("Baby Development Guide - A must have parents");
        babydevguidecard.setTitle("Click to download our baby development guide from google play store");
        babydevguidecard.setBackgroundResourceId(R.drawable.babysmile);
        babydevguidecard.addCardHeader(babydevguidecardheader);
        babydevguidecard.setOnClickListener(new Card.OnCardClickListener() {
            @Override
            public void onClick(Card card, View view) {

                Tracker t = ((AnalyticsHelper) getApplicationContext()).getTracker(
                        AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
                // Build and send an Event.
                t.send(new HitBuilders.EventBuilder().setCategory("baby dev guide - from get pregnant").setAction(card.getTitle())
                        .setLabel("baby dev guide").build());


                Intent i = null;

                try {
                    i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=baby.care.development"));
                    startActivity(i);
                } catch (ActivityNotFoundException anfe) {
                    i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=baby.care.development"));
                    startActivity(i);
                }


            }
        });


        cards.add(babydevguidecard);

        // A blank view used only as a spacer at the top of the list, so the image under the list
        // is visible until the user scrolls.
        headerView = new View(getApplicationContext());

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Empty header takes the top half of the screen so the image behind the list shows through
        TOP_HEIGHT = metrics.heightPixels/2;

        // A header placed in a list takes AbsListView layout params; its height is TOP_HEIGHT in
        // pixels, e.g. 960 on a screen 1920 pixels tall.
        headerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TOP_HEIGHT));

        listView = (CardListView) findViewById(R.id.homecards);

        // The header is added before the adapter is set, the order older platform versions require
        // for addHeaderView.
        if(listView!=null){
            listView.addHeaderView(headerView);
            listView.setAdapter(mCardArrayAdapter);
        }


        // The listener reads the header's position on every scroll callback, including small moves
        // within the first item.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {



            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            }


            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Move the background image at half the scroll speed
                int newTop = headerView.getTop();

                // Worked example: after scrolling the list up 300 pixels the header's top is -300,
                // so the image's top becomes -150 and it moves half as far as the cards.
                mNormalImage.setTop(newTop/2);

            }
        });


    }

    /**
     * Derives every date from the one start date: each offset is added to a freshly parsed copy of
     * that date, because Calendar.add changes the calendar in place and a second add would
     * otherwise stack on the first.
     */
    public void calculate() throws ParseException {

        String userdate = ExpectedDatesActivityShow.userdate;

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat formatdate = new SimpleDateFormat("dd MMM yyyy EEEE");


        Calendar c = Calendar.getInstance();
        c.setTime(sdf.parse(userdate));


        // With a 28 day cycle the window runs from day 9 to day 17 and ovulation falls on 10 + 8/2
        // = day 14; since end minus start is always 8, ovulation is always periodCycleDays - 14
        // days from the start date.
        int fertilePhaseStart = (periodCycleDays - 19);
        int fertilePhaseEnd = (periodCycleDays - 11);
        int ovulation = (fertilePhaseStart + 1)
                + (fertilePhaseEnd - fertilePhaseStart) / 2;
        // The due date is a fixed 280 days from the start date and does not depend on the cycle
        // length.
        int expecteddatenum = 280;

        c.setTime(sdf.parse(userdate));
        c.add(Calendar.DAY_OF_MONTH, fertilePhaseStart);
        fertphasestartdate = formatdate.format(c.getTime());
        c.setTime(sdf.parse(userdate));
        c.add(Calendar.DAY_OF_MONTH, fertilePhaseEnd);
        fertphaseenddate = formatdate.format(c.getTime());
        c.setTime(sdf.parse(userdate));
        c.add(Calendar.DAY_OF_MONTH, ovulation);
        // The ovulation day is also kept in dd-MM-yyyy form so the next three results can be
        // counted from it by parsing it back.
        String ovulationdate1 = sdf.format(c.getTime());
        ovulationdate = formatdate.format(c.getTime());

        // The two days before ovulation: fertileperiod2 is two days earlier and fertileperiod1 one
        // day earlier, i.e. days 12 and 13 for a 28 day cycle.
        c.setTime(sdf.parse(ovulationdate1));
        c.add(Calendar.DAY_OF_MONTH, -2);
        fertileperiod2 = formatdate.format(c.getTime());

        c.setTime(sdf.parse(ovulationdate1));
        c.add(Calendar.DAY_OF_MONTH, -1);
        fertileperiod1 = formatdate.format(c.getTime());

        c.setTime(sdf.parse(ovulationdate1));
        // Implantation is placed nine days after ovulation, day 23 for a 28 day cycle.
        c.add(Calendar.DAY_OF_MONTH, 9);
        implantationdate = formatdate.format(c.getTime());

        c.setTime(sdf.parse(userdate));
        c.add(Calendar.DAY_OF_MONTH, expecteddatenum);
        expectedduedate = formatdate.format(c.getTime());

    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {

    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        // Moves the pager to the page at the same index as the chosen tab.
        viewPager.setCurrentItem(tab.getPosition());

    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {

    }


    /**
     * Inflates the menu and gives its share item an intent carrying plain text, which the user's
     * chosen app receives.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.coffee, menu);
        // Locate MenuItem with ShareActionProvider
        MenuItem item = menu.findItem(R.id.menu_item_share);

        // Fetch and store ShareActionProvider
        ShareActionProvider myShareActionProvider = (ShareActionProvider) item.getActionProvider();

        Intent myIntent = new Intent();
        myIntent.setAction(Intent.ACTION_SEND);
        // Add data to the intent, the receiving app will decide
        // what to do with it.
        myIntent.putExtra(Intent.EXTRA_TEXT, "Link to download baby checklist app - https://play.google.com/store/apps/details?id=get.pregnant");

        myIntent.setType("text/plain");

        // The cast assumes the share item's action provider is a ShareActionProvider; any other
        // provider type would make this method fail.
        myShareActionProvider.setShareIntent(myIntent);
        return true;
    }

    /**
     * The menu is cleared and built again by onCreateOptionsMenu every time it is prepared, so the
     * new share provider gets this screen's share intent too.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.clear();
        onCreateOptionsMenu(menu);

        return super.onPrepareOptionsMenu(menu);
    }



    /**
     * Looks the ad view up in the inflated layout, so it only works after setContentView; onCreate
     * calls it in that order.
     */
    public void addAD()
    {
        adViewMain = (AdView) findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adViewMain.loadAd(adRequest);


    }

    /**
     * Shows a RegisterActivity dialog fragment under the tag "dialog"; the MenuItem parameter is
     * the signature a menu item's onClick attribute calls.
     */
    public void dothis(MenuItem item)
    {
        RegisterActivity dialog = new RegisterActivity();
        dialog.show(getFragmentManager(), "dialog");
    }


    /**
     * Asks for free text in an alert dialog; only the positive button sends anything, and the
     * negative button just closes it.
     */
    public void feedback(MenuItem item)
    {
        final EditText input = new EditText(this);

        new AlertDialog.Builder(this)
                .setTitle("Please provide feedback to improve this app")
                .setView(input)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        try {

                            // For input "great app" on a device in GB the event action is "great
                            // app GB"; any exception while getting the tracker or sending is
                            // caught and dropped, so the dialog still closes quietly.
                            Tracker t = ((AnalyticsHelper) getApplication()).getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
                            t.send(new HitBuilders.EventBuilder().setCategory("feedback baby").setAction(input.getText().toString()+" "+localecountry)
                                    .setLabel("feedback baby").build());

                        }
                        catch(Exception e)
                        {

                        }




                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Do nothing.
                    }
                })
                .setIcon(R.drawable.feedback)
                .show();
    }

    /**
     * Same pattern as dothis, but shows an EmailActivity dialog under the same "dialog" tag.
     */
    public void doregister(MenuItem item)
    {
        EmailActivity dialog = new EmailActivity();
        dialog.show(getFragmentManager(), "dialog");
    }


    /**
     * Reads localecountry, so it gives a useful result only after onCreate has set that field;
     * both maps share the same 19 country keys.
     */
    public void setebayglobalid() {

        HashMap<String, String> ebaycountrymap = new HashMap<String,String>();
        ebaycountrymap.put("US","EBAY-US");
        ebaycountrymap.put("GB", "EBAY-GB");
        ebaycountrymap.put("IN", "EBAY-IN");
        ebaycountrymap.put("DE", "EBAY-DE");
        ebaycountrymap.put("IT","EBAY-IT");
        ebaycountrymap.put("AU","EBAY-AU");
        ebaycountrymap.put("AT","EBAY-AT");
        ebaycountrymap.put("CH","EBAY-CH");
        ebaycountrymap.put("CA","EBAY-ENCA");
        ebaycountrymap.put("ES","EBAY-ES");
        ebaycountrymap.put("FR","EBAY-FR");
        ebaycountrymap.put("BE","EBAY-FRBE");
        ebaycountrymap.put("HK","EBAY-HK");
        ebaycountrymap.put("IE","EBAY-IE");
        ebaycountrymap.put("MY","EBAY-MY");
        ebaycountrymap.put("NL","EBAY-NL");
        ebaycountrymap.put("PH","EBAY-PH");
        ebaycountrymap.put("PL","EBAY-PL");
        ebaycountrymap.put("SG","EBAY-SG");



        // A country missing from the map, such as "JP", sets GLOBAL_ID to null.
        EbayDriver.GLOBAL_ID = ebaycountrymap.get(localecountry);
        // The currency comes from the device's default locale, not from localecountry, so the two
        // can disagree. A locale with no supported country, or a country with no currency, leaves
        // the symbol null.
        Currency currency = null;
        try {
            currency = Currency.getInstance(Locale.getDefault());
        } catch (IllegalArgumentException e) {
        }
        // getSymbol gives the symbol as shown for the default locale, so the same currency can
        // print differently on different devices.
        EbayDriver.currency = currency == null ? null : currency.getSymbol();

        HashMap<String, String> bingcountrymap = new HashMap<String,String>();
        bingcountrymap.put("US","en-US");
        bingcountrymap.put("GB", "en-GB");
        bingcountrymap.put("IN", "en-IN");
        bingcountrymap.put("DE", "de-DE");
        bingcountrymap.put("AU","en-AU");
        bingcountrymap.put("IT","it-IT");
        bingcountrymap.put("AT","de-AT");
        bingcountrymap.put("CH","de-CH");
        bingcountrymap.put("CA","en-CA");
        bingcountrymap.put("ES","es-ES");
        bingcountrymap.put("FR","fr-FR");
        bingcountrymap.put("BE","fr-BE");
        bingcountrymap.put("HK","zh-HK");
        bingcountrymap.put("IE","en-IE");
        bingcountrymap.put("MY","en-MY");
        bingcountrymap.put("NL","nl-NL");
        bingcountrymap.put("PH","en-PH");
        bingcountrymap.put("PL","pl-PL");
        bingcountrymap.put("SG","en-SG");



        // Falls back to null in the same way as GLOBAL_ID for a country that is not in the map.
        EbayDriver.bingmarket = bingcountrymap.get(localecountry);


    }


    /**
     * Shows a modal progress dialog while the task runs and dismisses it when the task ends.
     */
    class MyTask2 extends AsyncTask<String, Void, Void> {

        ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(ExpectedDatesActivityShow.this);
            pDialog.setMessage("Baby Stuff Loading...");
            // Taps outside the dialog do not close it, so it stays up until onPostExecute runs.
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {

            // The background step does no work, so the dialog is shown and then dismissed as soon
            // as onPostExecute runs on the UI thread.
            return null;

        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismisses only a dialog that still exists and is showing, so a dialog that is
            // already closed is left alone.
            if ((pDialog != null) && pDialog.isShowing())
                pDialog.dismiss();

        }
    }
}
