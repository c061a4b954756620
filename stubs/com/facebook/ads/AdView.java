// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): serves no ads and uses no network.
// A banner view that reports each load to its listener once the main thread is free.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public class AdView extends View implements Ad {

    private final String placementId;
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Every load succeeds: onAdLoaded is posted to the main thread with no request made, whereas
     * the SDK fetches a banner and may call onError.
     */
    public void loadAd() {
        Log.i("FacebookAds", "banner " + placementId + ": load");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdLoaded(AdView.this);
                }
            }
        });
    }

    public void destroy() {
        Log.i("FacebookAds", "banner " + placementId + ": destroy");
        adListener = null;
    }
}
