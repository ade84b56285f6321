// Stand-in for Google Play services' AdView: an ad service is not rebuilt here, so this empty view
// only lets layouts hold it and serves no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Serves nothing: there is no ad service behind this stand-in. */
    public void loadAd(AdRequest adRequest) {
    }
}
