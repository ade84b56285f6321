/*
 * Builds a card list below a transparent header half a screen high, behind which a background
 * image moves at half the list's scroll speed. The first card is always present and promotes a
 * chat app: a tap logs an analytics event with the card's title, then opens the store listing in
 * the store app or, if no app handles that link, in a browser. A second card is added only when
 * MainActivity.localecountry is "US"; a tap on it logs a fixed event and opens a web page.
 */
package get.pregnant.fertility;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.CardArrayAdapter;
import it.gmariotti.cardslib.library.internal.CardHeader;
import it.gmariotti.cardslib.library.view.CardListView;

import java.util.ArrayList;

public class ForumFragment extends Fragment {
	private static final String BLURRED_IMG_PATH = "blurred_image.png";
	private ImageView mBlurredImage;
	private ImageView mNormalImage;
	private Switch mSwitch;
	WebView mWvPlaceDetails;
	private ListView mList;
	Bitmap image;
	Bitmap bmpBlurred;
	Bitmap newImg;
	private View headerView;
	private float alpha;
	/**
	 * Header height in pixels; each onCreateView replaces the starting value of 500 with half the
	 * screen height.
	 */
	private static int TOP_HEIGHT = 500;
	public static int fl=0;
	public static int i=0;
	public static double lat;
	public static double lon;
	public static String sel;
	public static String name;
	public static int j=0;
	CardListView listView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		 
		super.onCreate(savedInstanceState);
		 
		 final View rootView = inflater.inflate(R.layout.fertilitydates, container, false);
		 
		    mNormalImage = (ImageView)rootView.findViewById(R.id.normal_image);
		    
		    // The adapter is built over this list, and every card is added before setAdapter, so
		    // the list is complete when it is first shown.
		    ArrayList<Card> cards = new ArrayList<Card>();
		        //normal card
		    
		    CardArrayAdapter mCardArrayAdapter = new CardArrayAdapter(getActivity(),cards);
		    
		    Card channelscard = new Card(getActivity());
		    CardHeader channelscardheader = new CardHeader(getActivity());
		    channelscardheader.setTitle("Pregnancy Chat & Pregnancy channels - Click to download our new  app from google play store");
		    channelscard.setTitle("Pregnancy reassured - ask questions & get answers, chat with other expectant parents and read pregnancy, nutrition, breastfeeding and related articles everyday ");
		    channelscard.setBackgroundResourceId(R.drawable.channel1final);
		    channelscard.addCardHeader(channelscardheader);
		    // The event is sent before the store is opened, so a tap is counted even when no app
		    // can open the link.
		    channelscard.setOnClickListener(new Card.OnCardClickListener() {
				@Override
				public void onClick(Card card, View view) {
					// Get tracker and send the data
					AnalyticsHelper application = (AnalyticsHelper) getActivity().getApplication();
			        // Get tracker.
			        Tracker t = application.getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
					t.send(new HitBuilders.EventBuilder()
			    	.setCategory("Pregnancy channels - from home screen")
			    	.setAction(card.getTitle())
			    	.setLabel("pregancy channel from forum screen")
			    	.build());
					
					
					// startActivity throws ActivityNotFoundException when no app accepts the
					// market: scheme, which passes control to the web fallback below.
					try {
						startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("market://details?id="
										+ "chat.channels.pregnancy.pregnancychatchannels")));
					} catch (ActivityNotFoundException anfe) {
						// no store app installed, open the store page in a browser
						startActivity(new Intent(
			                      Intent.ACTION_VIEW,
			                      Uri.parse("https://play.google.com/store/apps/details?id="
			                              + "chat.channels.pregnancy.pregnancychatchannels")));
					}
				
				}
			});
		    cards.add(channelscard);
		   
		    // The comparison uses the country held in MainActivity.localecountry; any other value,
		    // including an empty one, skips this card.
		    if(MainActivity.localecountry.equals("US"))
		    {
		    	Card amazonregistrycard = new Card(getActivity());
		    	
		    	amazonregistrycard.setBackgroundResourceId(R.drawable.babyregistry0);
		    	
			    amazonregistrycard.setOnClickListener(new Card.OnCardClickListener() {
					@Override
					public void onClick(Card card, View view) {
						
						// Get tracker and send the data
						AnalyticsHelper application = (AnalyticsHelper) getActivity().getApplication();
				        // Get tracker.
				        Tracker t = application.getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
						// All three event fields carry the same fixed text, so every tap produces
						// an identical hit.
						t.send(new HitBuilders.EventBuilder()
				    	.setCategory("amazon us baby registry")
				    	.setAction("amazon us baby registry")
				    	.setLabel("amazon us baby registry")
				    	.build());
						
						String urlstring = "https://www.amazon.com/gp/baby/homepage?ref_=assoc_tag_ph_1402131859555&_encoding=UTF8&camp=1789&creative=9325&linkCode=pf4&tag=YOUR_ASSOCIATE_TAG&linkId=YOUR_LINK_ID";
						Uri uriUrl = Uri.parse(urlstring);
						Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
						startActivity(launchBrowser);
						
					
					}
				});
			    cards.add(amazonregistrycard);
		    	
		    }
		    
		    headerView = new View(getActivity());
		    
		    
		    DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
		    int height = metrics.heightPixels;
		    
		    
		    // For example, a display 1920 pixels high gives a 960-pixel header, so the first card
		    // starts at mid-screen with the image visible above it.
		    TOP_HEIGHT = height/2;
		    
		    headerView.setLayoutParams(new AbsListView.LayoutParams(
		            AbsListView.LayoutParams.MATCH_PARENT, TOP_HEIGHT));

		    
		    listView = (CardListView)rootView.findViewById(R.id.homecards);
		    
		    if (listView!=null){
		        // The spacer header is added before setAdapter, which is the order that older
		        // ListView versions require for header views.
		        listView.addHeaderView(headerView);
		        listView.setAdapter(mCardArrayAdapter);
		    }
		   
		    listView.setOnScrollListener(new AbsListView.OnScrollListener() {
		        @Override
		        public void onScrollStateChanged(AbsListView absListView, int scrollState) {}
		        @Override
		        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		            // This produces a parallax effect: once the header has scrolled up 400 pixels
		            // its top is -400, so the image top is set to -200 and the image moves half as
		            // far as the list.
		            mNormalImage.setTop(headerView.getTop() / 2);
		        }
		    });
		    
		    return rootView;
	}
}
