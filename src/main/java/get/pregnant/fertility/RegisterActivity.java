/*
 * Dialog fragment for adding a checklist item. onCreateView inflates activity_register, titles the
 * dialog and sends an "add new checklist item" event each time its view is created. The Done
 * button sends the typed text as an analytics event, shows a toast and closes the dialog. The
 * cancel button only closes it. The connection callbacks have empty bodies.
 */
package get.pregnant.fertility;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/****
 * a dialogFragment that lets the user add a new checklist item and reports it
 * to analytics
 *
 */
@SuppressLint("NewApi")
public class RegisterActivity extends DialogFragment implements
		GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener {

	Context mContext = getActivity();
	
	/**
	 * EditText which takes the user input 
	 */
	public EditText et;

	/**
	 * 
	 * @return
	 * returns a new instance of the RegisterActivity
	 */
	public static RegisterActivity newInstance() {

		// Returns a bare instance with no arguments bundle, the same as calling the constructor as
		// MainActivity does.
		RegisterActivity f = new RegisterActivity();
		return f;
	}

	/**.
	 * {@inheritDoc}
	 */
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// attachToRoot is false because the DialogFragment attaches the returned view to its
		// dialog itself.
		View v = inflater.inflate(R.layout.activity_register, container, false);

		// getDialog is non-null here only when the fragment is shown as a dialog, as show() does.
		getDialog().setTitle("Add New Checklist Item");
		AnalyticsHelper application = (AnalyticsHelper) getActivity()
				.getApplication();
		Tracker t = application.getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
		t.send(new HitBuilders.EventBuilder()
				.setCategory("add new checklist item").setAction("Add")
				.setLabel("add new checklist item").build());

		Button button = (Button) v.findViewById(R.id.done);
		// Kept on this dialog, so the click handler reads its own field.
		et = (EditText) v.findViewById(R.id.editText1);
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				AnalyticsHelper application = (AnalyticsHelper) getActivity()
						.getApplication();
				Tracker t = application.getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
				// The action is "item name: " followed by the typed text; an empty field sends
				// just "item name: ".
				t.send(new HitBuilders.EventBuilder()
						.setCategory("user added new item")
						.setAction("item name: " + et.getText().toString())
						.setLabel("user added new item").build());
				Toast.makeText(getActivity(), "Item added to the end",
						Toast.LENGTH_LONG).show();
				getDialog().dismiss();

			}
		});

		ImageButton button1 = (ImageButton) v.findViewById(R.id.cancel);
		button1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Closes without sending any event, so only Done produces an item event.
				getDialog().dismiss();

			}
		});
		return v;
	}

	@Override
	public void onConnected(Bundle connectionHint) {

	}

	@Override
	public void onConnectionSuspended(int cause) {

	}

	

	/**.
	 * {@inheritDoc}
	 */
	@Override
	public void onConnectionFailed(ConnectionResult result) {
	}

}
