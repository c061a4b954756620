// Stand-in for Google Mobile Ads (com.google.android.gms.ads): serves no ads and uses no network.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
