/*
 * Hosts a two-tab screen whose action-bar tabs and ViewPager pages are kept in step: the first tab
 * is titled from the "cardtext" intent extra and the second is titled "Pregnancy Q&A Community",
 * with the pages supplied by ForumTabsPagerAdapter. onCreate logs a screen view and reads the
 * device country into the static localecountry. setebayglobalid then turns that country into the
 * global ID, currency symbol and market code stored in EbayDriver's static fields. The options
 * menu adds a share action, and the menu handlers either open registration and email dialogs or
 * send typed feedback as an analytics event tagged with the country.
 */
package get.pregnant.fertility;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NavUtils;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.EditText;
import android.widget.ShareActionProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;

public class ForumActivityStart extends FragmentActivity implements

		ActionBar.TabListener {
	/**
	 * Index of the page last reached by swiping, written by the page listener; being static, it
	 * keeps the last value written by any instance.
	 */
	public static int tabindex;
	/**
	 * Two-letter country code of the default locale, such as "US"; it is empty until onCreate runs
	 * and is read by setebayglobalid and by the feedback event.
	 */
	public static String localecountry ="";
	private ForumTabsPagerAdapter mAdapter;
	/**
	 * Static copy of this activity's action bar, assigned in onCreate and used by the anonymous
	 * page listener to select tabs.
	 */
	public static ActionBar actionBar;
	public AdView adViewMain;
	// Tab titles

	private String[] tabs = { "BABYFEED", "BABYSLEEP", "BABYTRAVEL","BABYPLAYTIME","BABYBOOKS","BABYCLEAN","BABYCLOTHING","HOSPITALBAG","MOTHER","BABYSAFETY" };

	private ViewPager viewPager;
	public static String textfromlist ="baby";
	

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		// The extras, or the card text in them, may be absent when the activity is started; the
		// first tab title then stays an empty string.
		Bundle b = getIntent().getExtras();
		String weekstringforum = "";
		if(b != null)
		 weekstringforum =b.getString("cardtext", "");
		  Log.i("weekstringforum", weekstringforum);
		
		// The cast requires the application class to be AnalyticsHelper; one screen view is sent
		// for each creation, including each recreation of the activity.
		AnalyticsHelper application = (AnalyticsHelper) getApplication();
		// Get tracker.
		Tracker t = application
				.getTracker(AnalyticsHelper.TrackerName.APP_TRACKER);
		t.setScreenName("MainScreen");
		t.send(new HitBuilders.AppViewBuilder().build());
		// Initilization
		
		
		this.requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS); 
	    // Window features must be requested before setContentView, so both requests come ahead of
	    // the layout being set below; the overlay feature draws the action bar over the content.
	    getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY); 
		
		
		
		// The country must be set before setebayglobalid, which looks it up; a locale without a
		// country gives an empty string, which matches no map key.
		Locale locale_here = Locale.getDefault();
    	localecountry = locale_here.getCountry();
      
    	setebayglobalid();
    	
		actionBar = getActionBar();
		// The ARGB string gives a semi-transparent white for both the bar and its stacked tab row.
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#50FFFFFF")));
        actionBar.setStackedBackgroundDrawable(new ColorDrawable(Color.parseColor("#50FFFFFF")));
		// The adapter's page order must match the order in which tabs are added below, since both
		// listeners use the tab position and the page index interchangeably.
		mAdapter = new ForumTabsPagerAdapter(getSupportFragmentManager());
		setContentView(R.layout.activity_main);
		// addAD finds the ad view by id, so it only works after setContentView has inflated the
		// layout.
		addAD();
		viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setAdapter(mAdapter);
		
		// for both the below steps update back button in action bar.
		
	
		actionBar.setHomeButtonEnabled(true);
		
		getActionBar().setDisplayHomeAsUpEnabled(true);
		
			actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

	       
	        
			// Titled with the card text from the extras; an empty string gives a tab with no
			// title.
			ActionBar.Tab forumTab = actionBar.newTab()
	        		.setText(weekstringforum)
	                .setTabListener(this);
	        actionBar.addTab(forumTab);
	        
	        ActionBar.Tab forumcorrectTab = actionBar.newTab()
	        		.setText("Pregnancy Q&A Community")
	                .setTabListener(this);
	        actionBar.addTab(forumcorrectTab);

		    /**
		     * on swiping the viewpager make respective tab selected
		     * */
		    viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
				// Swipes select the matching tab and record tabindex, while taps go the other way
				// through onTabSelected, so tab and page follow each other in both directions.
				@Override
				public void onPageSelected(int position) {
					// on changing the page
					// make respected tab selected
					actionBar.setSelectedNavigationItem(position);
					
					tabindex = position;
					
					if(tabindex==1)
					{
						
					}
				}
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				}
				@Override
				public void onPageScrollStateChanged(int state) {
				}
			});
	}
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
		 
	}

	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
	
		// The tab position is used directly as the pager index, so tab 0 shows page 0 and tab 1
		// shows page 1.
		viewPager.setCurrentItem(tab.getPosition());
	
		 
	}

	public boolean onOptionsItemSelected(MenuItem option) {

	    switch (option.getItemId()) {
	    case android.R.id.home:
	    	
	    	     // The Up button closes this screen and goes to the parent activity that NavUtils
	    	     // resolves for it; returning true marks the event as handled.
	    	     NavUtils.navigateUpFromSameTask(this);
	        return true;
	    default:
	        return super.onOptionsItemSelected(option);
	    }
	}

	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}
	
	
	/**
	 * Builds the share action by giving the share item's ShareActionProvider an ACTION_SEND
	 * plain-text intent that carries the fixed store link; returning true makes the menu show.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
	    // Inflate menu resource file.
	    getMenuInflater().inflate(R.menu.coffee, menu);
	    // Locate MenuItem with ShareActionProvider
	    MenuItem item = menu.findItem(R.id.menu_item_share);
	    // Fetch and store ShareActionProvider
	    ShareActionProvider myShareActionProvider = (ShareActionProvider)item.getActionProvider();
	    Intent myIntent = new Intent();
	    myIntent.setAction(Intent.ACTION_SEND);
	    String shareBody = "Link to download baby checklist app - https://play.google.com/store/apps/details?id=example.babychecklist";
	    myIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
	    myIntent.setType("text/plain");
	    myShareActionProvider.setShareIntent(myIntent);
	        // Return true to display menu
	        return true;
	    }
	
	    /**
	     * Builds a plain ad request with no extra targeting on each call and loads it into the
	     * view with id adView1.
	     */
	    public void addAD(){
	        // ad 1
	    	adViewMain = (AdView) this.findViewById(R.id.adView1);
	        AdRequest adRequest = new AdRequest.Builder().build();
	        adViewMain.loadAd(adRequest);
	    }

	    /**
	     * Shows the RegisterActivity dialog through the framework fragment manager under the tag
	     * "dialog"; the clicked item is not used.
	     */
	    public void dothis(MenuItem item) {
	    	
	    	RegisterActivity dialog = new RegisterActivity();
		    dialog.show(getFragmentManager(), "dialog");
	    	
	    }
	    
	    public void feedback(MenuItem item) {
	    	
	    	// The EditText is final so that the positive-button listener can read its text when
	    	// the dialog is confirmed.
	    	final EditText input = new EditText(this); 
	    	new AlertDialog.Builder(this)
	    	.setTitle("Please provide feedback to improve this app")
	    	.setView(input)
	    	.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
	    	    public void onClick(DialogInterface dialog, int whichButton) {
	    	       
	    	        try {
						// Get tracker and send the data
						AnalyticsHelper application = (AnalyticsHelper) getApplication();
				        // Get tracker.
				        Tracker t = application.getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
				        // The action is the typed text, a space, then the country, for example
				        // "Love it US"; any exception raised while sending is caught, so
				        // confirming never crashes the activity.
				        t.send(new HitBuilders.EventBuilder()
				    	.setCategory("feedback pregnancy week by week")
				    	.setAction(input.getText().toString()+" "+localecountry)
				    	.setLabel("feedback pregnancy week by week")
				    	.build());	
				} catch (Exception e) {
				}
	    	    	
	    	    
	    	   
	    	    }
	    	})
	    	.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
	    	    // Cancel only dismisses the dialog.
	    	    public void onClick(DialogInterface dialog, int whichButton) {
	    	       
	    	    }
	    	})
	    	.setIcon(R.drawable.feedback).show();
	    	
	    	}
	    
	    /**
	     * Shows EmailActivity as a dialog fragment, also tagged "dialog".
	     */
	    public void doregister(MenuItem item) {
	    	
	    	EmailActivity dialog = new EmailActivity();
		    dialog.show(getFragmentManager(), "dialog");
	    	
	    }
	    
	    /**
	     * Looks up localecountry in two maps that hold the same 19 countries and writes the
	     * results into EbayDriver's static fields, so it must run after localecountry is set.
	     */
	    public void setebayglobalid(){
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
	    	
	    	// A listed country gives its ID, so "FR" yields "EBAY-FR", while "JP" or an empty code
	    	// yields null; "CA" and "BE" map to "EBAY-ENCA" and "EBAY-FRBE" rather than to the
	    	// plain code.
	    	EbayDriver.GLOBAL_ID =  ebaycountrymap.get(localecountry);
	    	// A locale with no supported country, or a country with no ISO currency, leaves the
	    	// symbol null. The symbol is localised, such as "$" or "£".
	    	Currency cc = null;
	    	try {
	    		cc = Currency.getInstance(Locale.getDefault());
	    	} catch (IllegalArgumentException e) {
	    	}
	    	EbayDriver.currency = cc == null ? null : cc.getSymbol();
	    	
	    	//bingmarket
	    	   	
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
	    	
	    	// The same lookup gives a language-country market code, so "BE" yields "fr-BE" and
	    	// "HK" yields "zh-HK"; an unlisted country again stores null.
	    	EbayDriver.bingmarket =  bingcountrymap.get(localecountry);
	    	 
	    	
	    }
		
	}
