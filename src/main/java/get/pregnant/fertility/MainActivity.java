/*
 * Home screen activity. On creation it logs a screen view and records the default locale's
 * country. It then copies per-country settings into EbayDriver's static fields, inflates the home
 * layout with an ad banner and wires two image buttons; each button logs its own analytics event
 * and opens a capture screen. The options menu is rebuilt with a plain-text share intent on every
 * prepare. The menu handlers dothis, feedback and doregister open dialogs, and feedback sends the
 * typed text plus the country code as an event. localecountry must be set before setebayglobalid
 * runs, because that method looks it up.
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
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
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

public class MainActivity extends FragmentActivity implements
		ActionBar.TabListener {

	public static ActionBar actionBar;
	private ForumTabsPagerAdapter mCopyAdapter;
	private ViewPager viewPager;
	DatePicker datePicker;
	Button changeDate;
	TextView displayDate;
	int month;
	ArrayList<Integer> cardcheck;
	public static FileInputStream fileInmain;
	public static File tempFile;
	private final String TEMP_FILE_NAME = "pregweekcorrect3.txt";
	public static FileOutputStream fileosmain;
	public static OutputStreamWriter outputWriter;
	public static InputStreamReader InputRead;
	public static int tabindex;
	public static String textfromlist = "baby";
	/**
	 * Country code of the default locale, written in onCreate and read by setebayglobalid and the
	 * feedback event; Locale.getCountry gives an empty string for a locale with no country.
	 */
	public static String localecountry = "";
	public static int pushinvoke = 0;
	public AdView adViewMain;

	public static int productcardcheck = 0;
	public static String MY_FILE_NAME = "productcardfile.txt";

	// Tab titles
	private String[] tabs = { "BABYFEED", "BABYSLEEP", "BABYTRAVEL",
			"BABYPLAYTIME", "BABYBOOKS", "BABYCLEAN", "BABYCLOTHING",
			"HOSPITALBAG", "MOTHER", "BABYSAFETY" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Screen views go to APP_TRACKER while the button and feedback events go to
		// GLOBAL_TRACKER; the cast only succeeds when the running Application is an
		// AnalyticsHelper.
		AnalyticsHelper application = (AnalyticsHelper) getApplication();
		Tracker t = application.getTracker(AnalyticsHelper.TrackerName.APP_TRACKER);
		t.setScreenName("MainScreen");
		t.send(new HitBuilders.AppViewBuilder().build());

		/*
		 * Request Window Feature NO Title i.e Action Bar will not be displayed
		 */
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Read before setebayglobalid so its map lookups see the current country; an empty country
		// makes every lookup there return null.
		Locale locale = Locale.getDefault();
		localecountry = locale.getCountry();
		setebayglobalid();
		// requestWindowFeature has to run before this call, because window features cannot be
		// requested once content is set; addAD also needs this layout in place to find adView1.
		setContentView(R.layout.homescreen_activity);
		addAD();
		ImageButton fertbutton = (ImageButton) this
				.findViewById(R.id.fertilitybutton);
		fertbutton.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {

				AnalyticsHelper application = (AnalyticsHelper) getApplication();
				Tracker t = application.getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
				t.send(new HitBuilders.EventBuilder()
						.setCategory("fertility button clicked")
						.setAction("fertility button clicked")
						.setLabel("get pregnant app").build());

				Log.i("clickedbutton", "clickedbutton");
				// The application context is enough because the intent only names the target
				// class, and startActivity is still called on this activity, so no new-task flag
				// is needed.
				Intent intent = new Intent(getApplicationContext(),
						FertilityDateCapture.class);
				startActivity(intent);

			}
		});

		ImageButton expectbutton = (ImageButton) this
				.findViewById(R.id.alreadypregnant);
		// Same pattern as the fertility button, with its own event category so the two clicks can
		// be told apart, and ExpectedDateCapture as the target.
		expectbutton.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {

				AnalyticsHelper application = (AnalyticsHelper) getApplication();
				Tracker t = application.getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
				t.send(new HitBuilders.EventBuilder()
						.setCategory("already pregnant button clicked")
						.setAction("already pregnant clicked")
						.setLabel("get pregnant app").build());

				Log.i("clickedbutton", "clickedbutton");
				Intent intent = new Intent(getApplicationContext(),
						ExpectedDateCapture.class);
				startActivity(intent);

			}
		});

	}

	@Override
	public void onTabReselected(ActionBar.Tab tab,
			FragmentTransaction fragmentTransaction) {

	}

	/**
	 * The tab position is used directly as the pager page index, so tabs and pages must be added
	 * in the same order.
	 */
	@Override
	public void onTabSelected(ActionBar.Tab tab,
			FragmentTransaction fragmentTransaction) {
		// on tab selected
		// show respected fragment view
		viewPager.setCurrentItem(tab.getPosition());

	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab,
			FragmentTransaction fragmentTransaction) {
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.coffee, menu);

		MenuItem shareItem = menu.findItem(R.id.menu_item_share);
		// The share item's action provider must be a ShareActionProvider or this cast throws; the
		// intent built below becomes what that provider offers.
		ShareActionProvider myShareActionProvider = (ShareActionProvider) shareItem
				.getActionProvider();

		// Create a share intent.
		Intent myIntent = new Intent();
		// ACTION_SEND with type text/plain lets any app that accepts shared text receive the
		// download message.
		myIntent.setAction(Intent.ACTION_SEND);
		myIntent.putExtra(Intent.EXTRA_TEXT,
				"Link to download baby checklist app - https://play.google.com/store/apps/details?id=get.pregnant");
		myIntent.setType("text/plain");

		// Set the share Intent.
		myShareActionProvider.setShareIntent(myIntent);

		return true;

	}

	public boolean onPrepareOptionsMenu(Menu menu) {
		// The menu is cleared and built again every time it is prepared, share intent included,
		// so the share item offers this screen's link.
		menu.clear();
		onCreateOptionsMenu(menu);
		return super.onPrepareOptionsMenu(menu);
	}

	public void addAD() {

		// adView1 must exist in the layout set before this runs; each call builds a fresh default
		// request with no targeting.
		adViewMain = (AdView) this.findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		adViewMain.loadAd(adRequest);

	}

	/**
	 * The public void method(MenuItem) form is what Android requires for a handler named in a menu
	 * item's onClick attribute. The dialog goes through the platform fragment manager because
	 * RegisterActivity extends android.app.DialogFragment.
	 */
	public void dothis(MenuItem item) {

		RegisterActivity dialog = new RegisterActivity();
		dialog.show(getFragmentManager(), "dialog");

	}

	public void feedback(MenuItem item) {
		// Final so the positive-button listener can read the typed text when it is clicked.
		final EditText input = new EditText(this);
		new AlertDialog.Builder(this)
				.setTitle("Please provide feedback to improve this app")
				.setView(input)
				.setPositiveButton(android.R.string.yes,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {

								try {

									// The action string is the typed text, a space and the country
									// code, so "love it" under a GB locale is sent as "love it
									// GB". Any exception while sending is caught here and does not
									// leave the click handler.
									AnalyticsHelper application = (AnalyticsHelper) getApplication();
									Tracker t = application
											.getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
									t.send(new HitBuilders.EventBuilder()
											.setCategory("feedback baby")
											.setAction(
													input.getText().toString()
															+ " "
															+ localecountry)
											.setLabel("feedback baby").build());

								} catch (Exception e) {
								}
							}
						})
				.setNegativeButton(android.R.string.no,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								// Do nothing.
							}
						}).setIcon(R.drawable.feedback).show();

	}

	/**
	 * onPreExecute shows a progress dialog on the UI thread, doInBackground returns null without
	 * doing anything, and onPostExecute closes the dialog.
	 */
	class MyTask2 extends AsyncTask<String, Void, Void> {
		ProgressDialog pDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			pDialog = new ProgressDialog(MainActivity.this);
			pDialog.setMessage("Baby Stuff Loading...");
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
			// The isShowing check skips the dismiss when the dialog was already closed, for
			// example by the back key, since only outside touches are blocked.
			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}
		}
	}

	/**
	 * Shown through the platform fragment manager under the same "dialog" tag that dothis uses.
	 */
	public void doregister(MenuItem item) {

		EmailActivity dialog = new EmailActivity();
		dialog.show(getFragmentManager(), "dialog");

	}

	/**
	 * Sets three static EbayDriver fields: GLOBAL_ID and bingmarket from two maps keyed by the
	 * same nineteen country codes, and currency from the default locale's currency symbol. For
	 * localecountry "CA", GLOBAL_ID becomes "EBAY-ENCA" and bingmarket "en-CA". An unlisted code
	 * such as "JP" sets both to null, overwriting any earlier value.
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
		// Depends on onCreate having set localecountry first; before that the field is empty and
		// this lookup yields null.
		EbayDriver.GLOBAL_ID = ebaycountrymap.get(localecountry);

		// A default locale with no supported country, or a country with no currency, leaves the
		// symbol null.
		Currency cc = null;
		try {
			cc = Currency.getInstance(Locale.getDefault());
		} catch (IllegalArgumentException e) {
		}
		EbayDriver.currency = cc == null ? null : cc.getSymbol();

		HashMap<String, String> bingcountrymap = new HashMap<String, String>();

		// Values are language-region tags, each pairing a language used in the keyed country with
		// that country; for example, "CH" maps to German for Switzerland.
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
}
