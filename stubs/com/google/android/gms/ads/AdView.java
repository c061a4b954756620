// Stand-in for Google Mobile Ads (com.google.android.gms.ads): serves no ads and uses no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the request and loads nothing, unlike the SDK.
     */
    public void loadAd(AdRequest adRequest) {
        Log.i("GoogleAds", "banner: load");
    }

    public void destroy() {
        Log.i("GoogleAds", "banner: destroy");
    }
}
