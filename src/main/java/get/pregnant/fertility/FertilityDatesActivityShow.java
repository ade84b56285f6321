/*
 * Shows a fertility calendar worked out from a cycle start date and a cycle length that other code
 * places in the static fields userdate and periodCycleDays. The dates appear as a list of cards
 * that scrolls over a background image, followed by cards that log an analytics event and open
 * store or shopping pages. onCreate logs a screen view, loads a banner ad and runs calculate() to
 * turn the two inputs into formatted date strings held in instance fields. Only then does it build
 * the cards from those strings, so calculate must finish first. The options menu carries a share
 * action, and public methods taking a MenuItem open dialogs or send typed feedback with the device
 * country. setebayglobalid copies country-based lookup values into static fields of EbayDriver,
 * and MyTask2 wraps an empty background step in a progress dialog.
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
import java.util.HashMap;
import java.util.Locale;

/**
 * Extends the support FragmentActivity, but its dialogs are shown through the framework fragment
 * manager returned by getFragmentManager.
 */
public class FertilityDatesActivityShow extends FragmentActivity implements
        ActionBar.TabListener {

    private ForumTabsPagerAdapter mCopyAdapter;

    private final String TEMP_FILE_NAME = "pregweekcorrect3.txt";

    /* Private field for storing the original image */
    private ImageView mNormalImage;

    /* Private field for storing the blurred image */
    private ImageView mBlurredImage;

    private ListView mList;
    private static final String BLURRED_IMG_PATH = "blurred_image.png";

    private Switch mSwitch;

    private float alpha = 0;

    Button calculate;
    DatePicker datePicker;
    TextView displayDate;
    int month;
    String fertphasestartdate;
    String fertphaseenddate;
    String ovulationdate;
    String fertileperiod1;
    String fertileperiod2;
    String implantationdate;
    String expectedduedate;

    Bitmap image;
    Bitmap newImg;

    public static String name;
    public static InputStreamReader InputRead;

    public static FileInputStream fileInmain;
    public static FileOutputStream fileosmain;

    private ViewPager viewPager;
    public static ActionBar actionBar;
    private String[] tabs = {"BABYFEED", "BABYSLEEP", "BABYTRAVEL", "BABYPLAYTIME", "BABYBOOKS", "BABYCLEAN", "BABYCLOTHING", "HOSPITALBAG", "MOTHER", "BABYSAFETY"
    };





    ArrayList<Integer> cardcheck;
    public static int fl=0, i= 0, j=0, pushinvoke=0, productcardcheck=0;

    public static File tempFile;
    public static String MY_FILE_NAME = "productcardfile.txt";

    public static double lat,lon;



    public static String textfromlist="baby";
    public static int tabindex;

    /**
     * Set in onCreate from the device default locale and used as the lookup key in
     * setebayglobalid; the US-only card in onCreate reads MainActivity's field of the same name
     * instead.
     */
    public static String localecountry="";


    public AdView adViewMain;

    CardListView listView;
    Bitmap bmpBlurred;
    /**
     * userdate must hold a date in dd-MM-yyyy form (two-digit day, two-digit month, four-digit
     * year) before onCreate runs, because calculate parses it again for each date it derives.
     */
    public static String userdate,sel;

    private View headerView;
    /**
     * Static, so the half-screen value computed in onCreate replaces 500 for every instance; the
     * 500 stands only until the first onCreate has run.
     */
    private static int TOP_HEIGHT = 500;


    public static OutputStreamWriter outputWriter;
    /**
     * Cycle length in days, read by calculate. With the default 0 every offset is negative, so
     * ovulation, for example, falls 14 days before userdate.
     */
    public static int periodCycleDays = 0;




    /**
     * Builds the screen in a fixed order: analytics hit, window feature, layout, ad, date
     * calculation, cards, list header and scroll listener. Cards are appended to the list after
     * the adapter wraps it but before setAdapter, so the list is complete when it is first shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The cast requires the application class to be AnalyticsHelper. This screen view goes to
        // APP_TRACKER, while the card clicks and the feedback event use GLOBAL_TRACKER.
        AnalyticsHelper application = (AnalyticsHelper) getApplication();
        Tracker t = application.getTracker(AnalyticsHelper.TrackerName.APP_TRACKER);
        t.setScreenName("MainScreen");
        t.send(new HitBuilders.AppViewBuilder().build());

        // Must run before setContentView, because the framework accepts window features only
        // before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The feedback event appends this screen's country code.
        localecountry = Locale.getDefault().getCountry();

        setContentView(R.layout.fertilitydates);

        mNormalImage = (ImageView) findViewById(R.id.normal_image);

        ArrayList<Card> cards = new ArrayList<Card>();
        CardArrayAdapter mCardArrayAdapter =  new CardArrayAdapter(getApplicationContext(),cards);



        // Runs after setContentView because addAD looks up the AdView in this layout.
        addAD();

        // calculate throws ParseException at its first parse, before any date field is written. On
        // a malformed userdate every date string therefore stays null, and the concatenated card
        // texts read "null to null".
        try {
            calculate();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Spans from the fertile-phase start to the ovulation day; with a 28-day cycle that is 9
        // to 14 days after userdate.
        String fertileperiodstring = fertphasestartdate + " to " + ovulationdate;
        CustomHomeCard2 fertilephasestartcard = new CustomHomeCard2(this, "Fertile Period", fertileperiodstring);
        fertilephasestartcard.setBackgroundResourceId(R.drawable.white);
        cards.add(fertilephasestartcard);

        // Lists two days before ovulation, one day before, then ovulation itself; for a 28-day
        // cycle these are days 12, 13 and 14 after userdate.
        String mostfertiledaysstring = fertileperiod2 + " ," + fertileperiod1 + " ," + ovulationdate;
        CustomHomeCard2 mostfertiledays = new CustomHomeCard2(this, "Most Fertile Days", mostfertiledaysstring);
        mostfertiledays.setBackgroundResourceId(R.drawable.white);
        cards.add(mostfertiledays);


        CustomHomeCard2 ovulationcard = new CustomHomeCard2(this, "Ovulation Date", ovulationdate);
        ovulationcard.setBackgroundResourceId(R.drawable.white);
        cards.add(ovulationcard);

        // Nine days after ovulation, which is day 23 after userdate for a 28-day cycle.
        CustomHomeCard2 implantationcard = new CustomHomeCard2(this, "Potential Implantation Date", implantationdate);
        implantationcard.setBackgroundResourceId(R.drawable.white);
        cards.add(implantationcard);

        CustomHomeCard2 pregnancytestcard = new CustomHomeCard2(this, "When should i take a pregnancy test?", "A pregnancy test depends on the day of implantation, and the urine pregnancy test is usually positive 4-5 days after implantation.  However, it's the day of ovulation that's important too, as implantation can only happen if ovulation took place and the egg was fertilized. So if your day of ovulation was later than you thought, then implantation and subsequently the pregnancy test are further delayed too. That is why it's really important to keep track of your OD or ovulation day so you can start counting the days to implantation and eventually the positive pregnancy test.");
        pregnancytestcard.setBackgroundResourceId(R.drawable.white);
        cards.add(pregnancytestcard);



        CustomHomeCard2 hcgcard = new CustomHomeCard2(this, "HCG levels", "The hormone human chorionic gonadotropin (better known as hCG) is produced during pregnancy.\n\nIt is made by cells formed in the placenta, which nourishes the egg after it has been fertilized and becomes attached to the uterine wall.\nLevels can first be detected by a blood test about 11 days after conception and about 12-14 days after conception by a urine test.\n\nTypically, the hCG levels will double every 72 hours. The level will reach its peak in the first 8-11 weeks of pregnancy and then will decline and level off for the remainder of the pregnancy." );
        hcgcard.setBackgroundResourceId(R.drawable.white);
        cards.add(hcgcard);

        // Promotional card. A click logs an event whose action is the card title, then opens the
        // store listing.
        Card channelscard = new Card(getApplicationContext());
        CardHeader channelscardheader = new CardHeader(getApplicationContext());
        channelscardheader.setTitle("Pregnancy Chat & Pregnancy channels - Click to download our new  app from google play store");
        channelscard.setTitle("Pregnancy reassured - ask questions & get answers, chat with other expectant parents and read pregnancy, nutrition, breastfeeding and related articles everyday ");
        channelscard.setBackgroundResourceId(R.drawable.channel1final);
        channelscard.addCardHeader(channelscardheader);
        channelscard.setOnClickListener(new Card.OnCardClickListener() {
            @Override
            public void onClick(Card card, View view) {

                Tracker t = ((AnalyticsHelper) getApplicationContext()).getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
                t.send(new HitBuilders.EventBuilder()
                        .setCategory("Pregnancy channels - from home screen")
                        .setAction(card.getTitle())
                        .setLabel("pregancy channel from forum screen")
                        .build());


                // The market: URI needs an installed app that handles it. If none does, the
                // ActivityNotFoundException branch opens the same listing as a web page.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=chat.channels.pregnancy.pregnancychatchannels")));
                }
                catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=chat.channels.pregnancy.pregnancychatchannels")));

                }

            }
        });
        cards.add(channelscard);

        // Compares against MainActivity's static localecountry, not the one set in this onCreate,
        // so whether this card appears depends on what MainActivity stored.
        if(MainActivity.localecountry.equals("US")) {
            Card amazonregistrycard = new Card(getApplicationContext());
            amazonregistrycard.setBackgroundResourceId(R.drawable.babyregistry0);
            amazonregistrycard.setOnClickListener(new Card.OnCardClickListener() {
                @Override
                public void onClick(Card card, View view) {

                    Tracker t = ((AnalyticsHelper) getApplicationContext()).getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
                    t.send(new HitBuilders.EventBuilder()
                            .setCategory("amazon us baby registry")
                            .setAction("amazon us baby registry")
                            .setLabel("amazon us baby registry")
                            .build());

                    String urlstring = "https://www.amazon.com/gp/baby/homepage?ref_=assoc_tag_ph_1402131859555&_encoding=UTF8&camp=1789&creative=9325&linkCode=pf4&tag=YOUR_ASSOCIATE_TAG&linkId=YOUR_LINK_ID";
                    Uri uriUrl = Uri.parse(urlstring);
                    // A plain ACTION_VIEW intent, which the device resolves to a browser or
                    // another handler of https links.
                    Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                    startActivity(launchBrowser);

                }
            });
            cards.add(amazonregistrycard);
        }

        // Same pattern as the card above: log the click with this card's own category and label,
        // then try the store app and fall back to the web page.
        Card pregstagescard = new Card(getApplicationContext());
        CardHeader pregstagescardheader = new CardHeader(getApplicationContext());
        pregstagescardheader.setTitle("Pregnancy Stages Guide - A must have pregnancy week by week guide");
        pregstagescard.setTitle("Click to download our Pregnancy Stages guide from google play store");
        pregstagescard.setBackgroundResourceId(R.drawable.stagesguide1);
        pregstagescard.addCardHeader(pregstagescardheader);
        pregstagescard.setOnClickListener(new Card.OnCardClickListener() {
            @Override
            public void onClick(Card card, View view) {

                Tracker t = ((AnalyticsHelper) getApplicationContext()).getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
                t.send(new HitBuilders.EventBuilder()
                        .setCategory("pregnancy stages guide - from get pregnant")
                        .setAction(card.getTitle())
                        .setLabel("pregnancy stages guide")
                        .build());


                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=pregnancy.stages.guide")));
                }
                catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=pregnancy.stages.guide")));
                }
            }
        });
        cards.add(pregstagescard);

        // Same click pattern again; only the header carries text because the title is set empty.
        Card babydevcard = new Card(getApplicationContext());
        CardHeader babydevheader = new CardHeader(getApplicationContext());
        babydevheader.setTitle("Pregnancy-Baby Checklist & Shopping App - Click to download our Pregnancy & Baby checklist from google play store");
        babydevcard.setTitle("");
        babydevcard.setBackgroundResourceId(R.drawable.babyshoppinglist);
        babydevcard.addCardHeader(babydevheader);
        babydevcard.setOnClickListener(new Card.OnCardClickListener() {
            @Override
            public void onClick(Card card, View view) {

                Tracker t = ((AnalyticsHelper) getApplicationContext()).getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
                t.send(new HitBuilders.EventBuilder()
                        .setCategory("baby checklist download - from get pregnant")
                        .setAction(card.getTitle())
                        .setLabel("baby checklist")
                        .build());


                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=baby.shopping.list")));
                }
                catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=baby.shopping.list")));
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

                Tracker t = ((AnalyticsHelper) getApplicationContext()).getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
                t.send(new HitBuilders.EventBuilder()
                        .setCategory("pregnancy food guide - from get pregnant")
                        .setAction(card.getTitle())
                        .setLabel("pregnancy food guide")
                        .build());


                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=pregnancy.nutrition.food.guide")));
                }
                catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=pregnancy.nutrition.food.guide")));
                }
            }
        });
        cards.add(foodcard);

        Card babydevguidecard = new Card(getApplicationContext());
        CardHeader babydevguidecardheader = new CardHeader(getApplicationContext());
        babydevguidecardheader.setTitle("Baby Development Guide - A must have parents");
        babydevguidecard.setTitle("Click to download our baby development guide from google play store");
        babydevguidecard.setBackgroundResourceId(R.drawable.babysmile);
        babydevguidecard.addCardHeader(babydevguidecardheader);
        babydevguidecard.setOnClickListener(new Card.OnCardClickListener() {
            @Override
            public void onClick(Card card, View view) {

                Tracker t = ((AnalyticsHelper) getApplicationContext()).getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
                t.send(new HitBuilders.EventBuilder()
                        .setCategory("baby dev guide - from get pregnant")
                        .setAction(card.getTitle())
                        .setLabel("baby dev guide")
                        .build());


                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=baby.care.development")));
                }
                catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=baby.care.development")));
                }
            }
        });
        cards.add(babydevguidecard);

        // Empty header view that reserves space at the top of the list, so the first card starts
        // below the visible part of the background image.
        headerView = new View(getApplicationContext());

        // For example, a heightPixels of 1920 gives a 960-pixel spacer.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenheight = metrics.heightPixels;

        // the list header takes up the top half of the screen
        TOP_HEIGHT = screenheight/2;
        // Header views inside a ListView need AbsListView.LayoutParams; the height comes from the
        // static TOP_HEIGHT just computed.
        headerView.setLayoutParams(new AbsListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, TOP_HEIGHT));


        listView = (CardListView) findViewById(R.id.homecards);
        if (listView!=null){
            // addHeaderView comes before setAdapter because ListView before API 19 rejects headers
            // added after an adapter is set.
            listView.addHeaderView(headerView);
            listView.setAdapter(mCardArrayAdapter);
        }


        // Only onScroll does work; changes of scroll state are ignored.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // The spacer's top goes negative as it scrolls off. For example, -200 after
                // scrolling 200 pixels places the image top at -100.
                int top = headerView.getTop();

                // move the background image at half the scroll speed
                mNormalImage.setTop(top / 2);


            }
        });





    }



    /**
     * Works entirely in day offsets from userdate. It parses userdate again before each offset
     * because Calendar.add changes c in place. With a 28-day cycle the offsets are: fertile start
     * 9, end 17, ovulation 14, implantation 23, due date 280. Every result is stored as a string
     * in the dd MMM yyyy EEEE pattern.
     */
    public void calculate() throws ParseException {

        // sdf matches the stored input form; formatdate gives day, short month name, year and
        // weekday name. Both use the device default locale because no Locale is passed.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat formatdate = new SimpleDateFormat("dd MMM yyyy EEEE");

        Calendar c = Calendar.getInstance();

        // A malformed userdate throws here, before any field is written.
        c.setTime(sdf.parse(FertilityDatesActivityShow.userdate));


            int fertilePhaseStart = (periodCycleDays - 19);
            int fertilePhaseEnd = (periodCycleDays - 11);
            // end minus start is always 8, so this equals periodCycleDays minus 14. For example,
            // 30 days gives start 11, end 19 and ovulation 11 + 1 + 4 = 16.
            int ovulation = (fertilePhaseStart+1 + ((fertilePhaseEnd-fertilePhaseStart)/2));
            int expecteddatenum = 280;


            c.setTime(sdf.parse(FertilityDatesActivityShow.userdate));
            c.add(Calendar.DATE, fertilePhaseStart);
            fertphasestartdate = formatdate.format(c.getTime());

            c.setTime(sdf.parse(FertilityDatesActivityShow.userdate));
            c.add(Calendar.DATE, fertilePhaseEnd);
            fertphaseenddate = formatdate.format(c.getTime());


            c.setTime(sdf.parse(FertilityDatesActivityShow.userdate));
            c.add(Calendar.DATE, ovulation);
            // Ovulation is also kept in dd-MM-yyyy form so the next steps can reset c to the
            // ovulation day and take their offsets from it.
            String ovulationdate1 = sdf.format(c.getTime());
            ovulationdate = formatdate.format(c.getTime());


            c.setTime(sdf.parse(ovulationdate1));
            // Two days before ovulation; ovulation at day 14 gives day 12, and the next step gives
            // day 13.
            c.add(Calendar.DATE, -2);
            fertileperiod2 = formatdate.format(c.getTime());


            c.setTime(sdf.parse(ovulationdate1));
            c.add(Calendar.DATE, -1);
            fertileperiod1 = formatdate.format(c.getTime());

            c.setTime(sdf.parse(ovulationdate1));
            // Implantation is placed nine days after ovulation.
            c.add(Calendar.DATE, 9);
            implantationdate = formatdate.format(c.getTime());


            // The due date counts 280 days from userdate itself, not from ovulation.
            c.setTime(sdf.parse(FertilityDatesActivityShow.userdate));
            c.add(Calendar.DATE, expecteddatenum);
            expectedduedate = formatdate.format(c.getTime());



    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
            viewPager.setCurrentItem(tab.getPosition());


    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    /**
     * Inflates the coffee menu and attaches a plain-text share intent to the share item. The cast
     * requires that item to declare a ShareActionProvider, and returning true lets the menu be
     * displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        //Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.coffee, menu);
        MenuItem item = menu.findItem(R.id.menu_item_share);
        ShareActionProvider myShareActionProvider = (ShareActionProvider) item.getActionProvider();


        Intent myIntent = new Intent();
        myIntent.setAction(Intent.ACTION_SEND);
        // The shared text is fixed and carries none of the computed dates.
        myIntent.putExtra(Intent.EXTRA_TEXT, "Link to download baby checklist app - https://play.google.com/store/apps/details?id=get.pregnant");
        myIntent.setType("text/plain");

        myShareActionProvider.setShareIntent(myIntent);

        return true;

    }


    /**
     * The menu is cleared and built again by onCreateOptionsMenu each time it is about to be shown,
     * so items are never added twice and the share item keeps this screen's intent.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // This method gets called just before the options menu shows,
        // so here we can customize menu items.
        menu.clear();  // remove all existing items
        onCreateOptionsMenu(menu);

        return super.onPrepareOptionsMenu(menu);

    }


    /**
     * Must be called after setContentView, since adView1 is looked up in the current layout; the
     * request is built with default options and sent at once.
     */
    public void addAD() {
        adViewMain = (AdView)findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();

        adViewMain.loadAd(adRequest);

    }


    /**
     * Public, void and taking a MenuItem, which is the signature a menu item's android:onClick
     * attribute requires. Shows RegisterActivity as a dialog under the tag "dialog".
     */
    public void dothis(MenuItem item) {
        RegisterActivity dialog = new RegisterActivity();
        dialog.show(getFragmentManager(), "dialog");

    }

    /**
     * Asks for free text in an AlertDialog. The positive button sends the text as the action of a
     * GLOBAL_TRACKER event, and the negative button only closes the dialog.
     */
    public void feedback(MenuItem item) {

        // Set an EditText view to get user input
        final EditText input = new EditText(this);



        new AlertDialog.Builder(this)
                .setTitle("Please provide feedback to improve this app")
                .setView(input)

                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        // An exception from the analytics cast or send is caught and dropped here,
                        // so it does not propagate out of the click.
                        try {
                            AnalyticsHelper application = (AnalyticsHelper) getApplication();
                            Tracker t = application.getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
                            t.send(new HitBuilders.EventBuilder()
                                    .setCategory("feedback baby")
                                    .setAction(input.getText().toString()+" "+localecountry)
                                    .setLabel("feedback baby")
                                    .build());
                        }
                        catch (Exception e) {
                        }

                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })
                .setIcon(R.drawable.feedback)
                .show();


    }

    /**
     * Same as dothis but with EmailActivity; both use the tag "dialog".
     */
    public void doregister(MenuItem item) {
        EmailActivity dialog = new EmailActivity();
        dialog.show(getFragmentManager(), "dialog");

    }


    /**
     * Looks up localecountry in two maps with the same 19 country keys and writes the results to
     * EbayDriver's static GLOBAL_ID and bingmarket. It depends on localecountry having been set in
     * onCreate. For example, GB yields EBAY-GB and en-GB, while a JP device yields null for both.
     */
    public void setebayglobalid() {

        HashMap<String, String> ebaycountrymap = new HashMap<String, String>();
        ebaycountrymap.put("US","EBAY-US");
        ebaycountrymap.put("GB","EBAY-GB");
        ebaycountrymap.put("IN","EBAY-IN");
        ebaycountrymap.put("DE","EBAY-DE");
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

        // HashMap.get returns null for a missing key, so GLOBAL_ID is null outside the listed
        // countries; bingmarket below behaves the same way.
        EbayDriver.GLOBAL_ID = ebaycountrymap.get(localecountry);

        // A default locale with no supported country, or a country with no currency, leaves the
        // symbol null. The symbol is taken from the device locale, not from localecountry.
        java.util.Currency cc = null;
        try {
            cc = java.util.Currency.getInstance(Locale.getDefault());
        } catch (IllegalArgumentException e) {
        }
        EbayDriver.currency = cc == null ? null : cc.getSymbol();

        HashMap<String, String> bingcountrymap = new HashMap<String, String>();
        bingcountrymap.put("US","en-US");
        bingcountrymap.put("GB","en-GB");
        bingcountrymap.put("IN","en-IN");
        bingcountrymap.put("DE","de-DE");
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

        EbayDriver.bingmarket = bingcountrymap.get(localecountry);

    }


    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker thread.
     * Because doInBackground returns null at once, the dialog is dismissed as soon as the task
     * completes.
     */
    class MyTask2 extends AsyncTask<String, Void, Void> {


        ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(FertilityDatesActivityShow.this);
            pDialog.setMessage("Baby Stuff Loading...");
            // Blocks dismissal by touches outside the dialog; the back key can still cancel it.
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            super.onPostExecute(result);
            // The check skips dismiss when the dialog is no longer showing, for example after it
            // was cancelled with the back key.
            if(pDialog != null && pDialog.isShowing())  pDialog.dismiss();


        }



    }



}
