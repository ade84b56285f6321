/*
 * Runs the same locale setup, ad loading, share menu, feedback and dialog handlers as
 * MainActivity, with its own static fields. Its activity_main layout holds a date picker, a text
 * view and a change button instead of navigation buttons. onCreate logs a screen view, records the
 * country, fills EbayDriver's static fields through setebayglobalid and loads the ad before wiring
 * the picker. The text view shows currentDate's formatting of the picker's value once at start and
 * again on each button press.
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

public class MainActivityCopy extends FragmentActivity implements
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
	 * Country code of the default locale, set in onCreate before setebayglobalid reads it, and
	 * appended to feedback events; empty for a locale with no country.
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

		AnalyticsHelper application = (AnalyticsHelper) getApplication();
		Tracker t = application.getTracker(AnalyticsHelper.TrackerName.APP_TRACKER);
		t.setScreenName("MainScreen");
		t.send(new HitBuilders.AppViewBuilder().build());

		/*
		 * Request Window Feature NO Title i.e Action Bar will not be displayed
		 */
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Locale locale = Locale.getDefault();
		// Must come before setebayglobalid, which looks this value up in its maps.
		localecountry = locale.getCountry();
		setebayglobalid();
		// requestWindowFeature must already have run, since features cannot be requested after
		// content is set; every findViewById below depends on this layout.
		setContentView(R.layout.activity_main);
		addAD();

		// The picker, label and button must be bound before currentDate is first called, because
		// it reads datePicker directly.
		datePicker = (DatePicker) findViewById(R.id.datePicker);
		displayDate = (TextView) findViewById(R.id.display_date);
		displayDate.setText("Display Date");
		changeDate = (Button) findViewById(R.id.change_date_button);
		// Shows the picker's initial value right away instead of waiting for a press of the change
		// button.
		displayDate.setText(currentDate());
		changeDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				displayDate.setText(currentDate());
			}
		});

	}

	/**
	 * Builds "Date: month/day/year" with no zero padding and stores the month in the month field
	 * as a side effect.
	 */
	public String currentDate() {

		// DatePicker months are zero-based, so index 2 becomes 3 and yields "Date:
		// 3/<day>/<year>".
		month = datePicker.getMonth() + 1;
		String s = ("Date: " + month + "/" + datePicker.getDayOfMonth() + "/" + datePicker
				.getYear());
		return s;
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab,
			FragmentTransaction fragmentTransaction) {

	}

	/**
	 * The tab position is used as the pager page index, so tab and page order must match.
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
		// The action provider must be a ShareActionProvider or this cast throws; the intent built
		// below is what it offers for sharing.
		ShareActionProvider myShareActionProvider = (ShareActionProvider) shareItem
				.getActionProvider();

		// Create a share intent.
		Intent myIntent = new Intent();
		myIntent.setAction(Intent.ACTION_SEND);
		myIntent.putExtra(Intent.EXTRA_TEXT,
				"Link to download baby checklist app - https://play.google.com/store/apps/details?id=get.pregnant");
		myIntent.setType("text/plain");

		// Set the share Intent.
		myShareActionProvider.setShareIntent(myIntent);

		return true;

	}

	public boolean onPrepareOptionsMenu(Menu menu) {
		// The menu is rebuilt from scratch on each prepare by onCreateOptionsMenu, share intent
		// included.
		menu.clear();
		onCreateOptionsMenu(menu);
		return super.onPrepareOptionsMenu(menu);
	}

	public void addAD() {

		// adView1 must exist in activity_main, since this runs after that layout is set.
		adViewMain = (AdView) this.findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		adViewMain.loadAd(adRequest);

	}

	/**
	 * The MenuItem parameter is the form Android requires for a handler named in a menu item's
	 * onClick attribute. RegisterActivity is an android.app.DialogFragment, hence the platform
	 * fragment manager.
	 */
	public void dothis(MenuItem item) {

		RegisterActivity dialog = new RegisterActivity();
		dialog.show(getFragmentManager(), "dialog");

	}

	public void feedback(MenuItem item) {
		// Final so the positive-button listener can read its text on click.
		final EditText input = new EditText(this);
		new AlertDialog.Builder(this)
				.setTitle("Please provide feedback to improve this app")
				.setView(input)
				.setPositiveButton(android.R.string.yes,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {

								try {

									// Sends the typed text, a space and this class's localecountry
									// as the event action, so an empty entry under "FR" becomes "
									// FR". Exceptions are caught and dropped inside the click.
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
	 * Shows a progress dialog before an empty background step and dismisses it afterwards, bound
	 * to this activity as its window context.
	 */
	class MyTask2 extends AsyncTask<String, Void, Void> {
		ProgressDialog pDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			pDialog = new ProgressDialog(MainActivityCopy.this);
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
			// Skips the dismiss if the dialog was already closed, for example by the back key.
			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}
		}
	}

	public void doregister(MenuItem item) {

		EmailActivity dialog = new EmailActivity();
		dialog.show(getFragmentManager(), "dialog");

	}

	/**
	 * An unlisted country leaves GLOBAL_ID and bingmarket null, and a default locale with no
	 * country, or one with no currency, leaves currency null.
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
		// An unlisted country such as "JP" leaves GLOBAL_ID null, overwriting any earlier value.
		EbayDriver.GLOBAL_ID = ebaycountrymap.get(localecountry);

		Currency cc = null;
		try {
			cc = Currency.getInstance(Locale.getDefault());
		} catch (IllegalArgumentException e) {
		}
		// Stores the symbol only, not the currency code.
		EbayDriver.currency = cc == null ? null : cc.getSymbol();

		HashMap<String, String> bingcountrymap = new HashMap<String, String>();

		// Same nineteen keys as ebaycountrymap, so any country listed there gets both a GLOBAL_ID
		// and a language-region tag.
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
