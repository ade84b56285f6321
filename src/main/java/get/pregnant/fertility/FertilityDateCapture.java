/*
 * Collects a start date from a date picker and a cycle length from a number picker, then hands
 * both to FertilityDatesActivityShow through its static fields and starts it. onCreate logs a
 * screen view, stores the device country and uses it to fill EbayDriver's marketplace, search
 * market and currency fields, then wires the calculate button. The button handler logs an
 * analytics event and formats the picked date with currentDate. It must assign the static values
 * before startActivity, so the next screen finds them when it is created.
 */
package get.pregnant.fertility;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.ShareActionProvider;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;

public class FertilityDateCapture extends FragmentActivity implements ActionBar.TabListener {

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
     * Filled from the default locale in onCreate before setebayglobalid runs, since that method
     * keys its lookups on it; the feedback event also appends it.
     */
    public static String localecountry = "";
    public static int pushinvoke = 0;
    public static int productcardcheck = 0;
    public static String MY_FILE_NAME = "productcardfile.txt";
    public static int tabindex;
    public AdView adViewMain;

    /*****
     * Conception calcultion
     *****/
    DatePicker datePicker;
    TextView displayDate;
    int month;

    /*****
     * Conception calcultion
     *****/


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

        // The country must be assigned before setebayglobalid, or both map lookups would use the
        // empty initial value and store null.
        Locale locale = Locale.getDefault();
        localecountry = locale.getCountry();
        setebayglobalid();
        // Must follow requestWindowFeature; every findViewById below depends on this layout.
        setContentView(R.layout.activity_main);

        /*****
         * Conception calcultion
         *****/

        datePicker = (DatePicker) findViewById(R.id.datePicker);
        calculate = (Button) findViewById(R.id.change_date_button);
        // Cycle length in days, limited to 20 through 45 and starting at 28.
        final NumberPicker np = (NumberPicker) findViewById(R.id.np);
        np.setMinValue(20);
        np.setMaxValue(45);
        np.setValue(28);


        calculate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Tracker t = ((AnalyticsHelper)FertilityDateCapture.this.getApplication()).getTracker(
                        AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
                t.send(new HitBuilders.EventBuilder()
                        .setCategory("calculate button clicked - fertilityscreen")
                        .setAction ("calcualte button clicked")
                        .setLabel("get pregnant app")
                        .build());

                // Both statics are written before startActivity because the started screen reads
                // them while it is being created.
                FertilityDatesActivityShow.userdate = currentDate();
                FertilityDatesActivityShow.periodCycleDays = np.getValue();
                Intent intent = new Intent(getApplicationContext(),
                        FertilityDatesActivityShow.class);
                startActivity(intent);


            }
        });


        /*****
         * Conception calcultion
         *****/


    }


    /*****
     * Conception calcultion
     *****/
    public String currentDate() {

        // Get date from date picker
        month = datePicker.getMonth() + 1;
        // DatePicker months are zero-based, hence the +1 above. The parts are joined with hyphens
        // in day-month-year order without padding, so day 5 of the third month becomes 5-3-
        // followed by the year.
        String s = datePicker.getDayOfMonth() + "-" + month + "-" + datePicker.getYear();

        return s;
    }


    /*****
     * Conception calcultion
     *****/


    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {

    }

    /**
     * Moves the pager to the tapped tab's index, which relies on tabs and pages being in the same
     * order.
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
        // Inflates the menu resource and attaches a plain-text send intent with the download
        // message to the share item; returning true shows the menu.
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
     * Rebuilding the whole menu on each prepare keeps items from duplicating across calls and
     * gives the share item a fresh intent every time.
     */
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.clear();
        onCreateOptionsMenu(menu);

        return super.onPrepareOptionsMenu(menu);
    }

    public void addAD() {
        // The banner is looked up in the current layout, so this must run after setContentView;
        // the request uses default settings.
        adViewMain = (AdView) findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adViewMain.loadAd(adRequest);

    }

    /**
     * Menu click handler that shows a RegisterActivity dialog fragment tagged dialog.
     */
    public void dothis(MenuItem item) {

        RegisterActivity dialog = new RegisterActivity();
        dialog.show(getFragmentManager(), "dialog");

    }

    public void feedback(MenuItem item) {

        // On the positive button the typed text plus a space and the country code becomes the
        // event action. Send errors are swallowed so the dialog always closes, and the negative
        // button only dismisses it.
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
     * Shows an EmailActivity dialog fragment through the framework fragment manager, using the
     * same tag as the register dialog.
     */
    public void doregister(MenuItem item) {

        EmailActivity emaildialog = new EmailActivity();
        emaildialog.show(getFragmentManager(), "dialog");


    }

    /**
     * Fills EbayDriver's static marketplace id and search market from two maps keyed by the
     * country in localecountry, and its currency from the default locale. Countries absent from a
     * map, such as JP, leave that field null.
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


        // A Locale without a supported country, such as a language-only locale, or a country
        // with no currency, leaves the symbol null.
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
     * Brackets a background step with a progress dialog shown on the UI thread beforehand; outside
     * taps cannot dismiss it.
     */
    class MyTask2 extends AsyncTask<String, Void, Void> {
        ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(FertilityDateCapture.this);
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
            // Dismisses only a dialog still showing, since the back button may already have closed
            // it.
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }

        }


    }
}
