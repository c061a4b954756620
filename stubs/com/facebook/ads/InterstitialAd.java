// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): serves no ads and uses no network.
// A load is reported at once; a show is displayed and dismissed at once.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements Ad {

    private final String placementId;
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * This always calls onAdLoaded synchronously, unlike the SDK, which loads asynchronously.
     */
    public void loadAd() {
        Log.i("FacebookAds", "interstitial " + placementId + ": load");
        if (adListener != null) {
            adListener.onAdLoaded(this);
        }
    }

    /**
     * Returns true even without a prior load.
     */
    public boolean show() {
        Log.i("FacebookAds", "interstitial " + placementId + ": show");
        if (adListener != null) {
            adListener.onInterstitialDisplayed(this);
            adListener.onInterstitialDismissed(this);
        }
        return true;
    }
}
