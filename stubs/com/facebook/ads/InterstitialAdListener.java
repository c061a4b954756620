// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): serves no ads and uses no network.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
