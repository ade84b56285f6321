// Stand-in for Google Play services' analytics Tracker: nothing leaves the device; each hit is
// written to the log (tag "Analytics") with the tracker and its screen name, so a run shows what
// was sent.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    public static final String TAG = "Analytics";

    private final String mTrackingId;
    private String mScreenName;

    Tracker(String trackingId) {
        mTrackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        mScreenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Log.i(TAG, mTrackingId + " screen=" + mScreenName + " " + hit);
    }
}
