// Stand-in for Google Play services' analytics entry point (its package is an .aar bound to
// Google's service): makes Tracker stand-ins that write their hits to the log.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    /**
     * A new object on every call, unlike Play services, which returns one shared instance.
     */
    public static GoogleAnalytics getInstance(Context context) {
        return new GoogleAnalytics();
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
