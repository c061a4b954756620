// Stand-in for Google Mobile Ads (com.google.android.gms.ads): serves no ads and uses no network.
// A loaded ad reports isLoaded until it is shown; a show is closed at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Marks the ad loaded at once without calling onAdLoaded, whereas the SDK loads asynchronously
     * and reports the result to its listener.
     */
    public void loadAd(AdRequest adRequest) {
        Log.i("GoogleAds", "interstitial " + adUnitId + ": load");
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.i("GoogleAds", "interstitial " + adUnitId + ": show");
        loaded = false;
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
