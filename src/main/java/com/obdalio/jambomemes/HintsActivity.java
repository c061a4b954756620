package com.obdalio.jambomemes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.obdalio.jambomemes.Helper.Utils;

public class HintsActivity extends Activity {

    Button btnrate,btnshare;
    TextView maneno;
    int counter;
    private SharedPreferences mydata;
    String username,myneno;
    TextView sharetextView;
    private int sharingCounter = 0, reapplyCounter = 0;
    private SharedPreferences appFile;
    private SharedPreferences.Editor appFileEditor;
    /************** ADS *****************/
    public String adMode;
    public com.google.android.gms.ads.AdView googleBannerAdView;
    public com.google.android.gms.ads.InterstitialAd googleInterstitialAd;

    public AdView fbAdView;
    public LinearLayout facebookBannerAdView;
    public InterstitialAd fbInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hints);
        btnrate = findViewById(R.id.rateapp);
        btnshare = findViewById(R.id.shareapp);
        maneno = findViewById(R.id.neno);
        sharetextView = findViewById(R.id.shareCounterTextView);

        appFile = getSharedPreferences(getResources().getString(R.string.app_file_name), Context.MODE_PRIVATE);
        appFileEditor = appFile.edit();
        adMode = appFile.getString(getResources().getString(R.string.ads_mode), getResources().getString(R.string.ads_mode_default));


        googleBannerAdView= findViewById(R.id.adView);
        facebookBannerAdView = findViewById(R.id.banner_container);
        if(adMode.equals("google")){
            googleBannerAdView.setVisibility(View.VISIBLE);
            facebookBannerAdView.setVisibility(View.GONE);
            googleBannerAdView.loadAd(new AdRequest.Builder().build());
        }else {
            googleBannerAdView.setVisibility(View.GONE);
            facebookBannerAdView.setVisibility(View.VISIBLE);
            showFacebookBannerAd();
        }

        if(adMode.equals("google")){
            googleInterstitialAd = new com.google.android.gms.ads.InterstitialAd(HintsActivity.this);

            googleInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
            googleInterstitialAd.loadAd(new AdRequest.Builder().build());
            googleInterstitialAd.setAdListener(new AdListener(){

                @Override
                public void onAdClosed() {
                    // Preload the next interstitial once this one is closed
                    googleInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
        }


        try {
            sharingCounter = appFile.getInt(getResources().getString(R.string.share_counter), 0);
            reapplyCounter = appFile.getInt("reapply_counter",0);
            if(sharingCounter<10){
                btnshare.setText("SHARE("+(10-sharingCounter)+")");
                sharetextView.setText("You have shared "+sharingCounter+" out of 10");
            }else {
                btnshare.setText("SHARE"); sharetextView.setText("Your winning chance has been increased by 92%");sharetextView.setTextColor(Color.RED);
            }

            if(sharingCounter==0){
                sharetextView.setTextColor(Color.RED);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        mydata = getSharedPreferences(getResources().getString(R.string.app_file_name), Context.MODE_PRIVATE);
        username = mydata.getString(getResources().getString(R.string.app_firstname), "");


        myneno = "Hi, You can Increase your winning chance by \n" +
                " \n" +
                " 1. Share this App with your code to 10 your friends/Groups, your code is XDR6TDSEWOANDC23YFD and your winning chance will be increased by 80% \n" +
                " \n" +
                " 2. Prefer to choose your number automatically so you can know the probability to win with the chosen number \n" +
                " \n" +
                " 3. Visits page contains fortunate numbers in your Country before you play \n" +
                " \n" +
                " These are a secret frequent wins, Good Luck!";

        maneno.setText(myneno);

        btnshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Utils.btnClick(btnshare,HintsActivity.this);
                sharingCounter++;
                if (sharingCounter <= 10) {
                    btnshare.setText("SHARE("+ (10-sharingCounter)+")");
                    sharetextView.setText("You have shared "+sharingCounter+" out of 10");
                }
                appFileEditor.putInt(getResources().getString(R.string.share_counter), sharingCounter).commit();
                shareApp();
            }
        });
        btnrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.btnClick(btnrate,HintsActivity.this);
                finish();

                if(adMode.equals("facebook")){
                    showFacebookInterstial();
                }else{
                    if (googleInterstitialAd.isLoaded()) {
                        googleInterstitialAd.show();
                    } else {
                        Log.d("UGASHO", "The interstitial wasn't loaded yet.");
                    }
                }
            }
        });
        overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
    }


    private void shareApp() {

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String shareString = "Free Internet for everyone, download this app to get free internet data bundle weekly, up to 50 GBs. Download now ==>> " + getResources().getString(R.string.sharelink);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Cash Loans");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareString);
        startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    @Override
    protected void onDestroy() {
        if (fbAdView != null) {
            fbAdView.destroy();
        }
        googleBannerAdView.destroy();
        super.onDestroy();

    }


    /*********************************************
     *  FACEBOOK ADS
     * *******************************************
     */

    private void showFacebookBannerAd(){
        fbAdView = new AdView(this, getResources().getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);
        // Add the ad view to your activity layout
        facebookBannerAdView.addView(fbAdView);
        // Request an ad
        fbAdView.loadAd();
        fbAdView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onAdClicked(Ad ad) { }

            @Override
            public void onAdLoaded(Ad ad) { }

            @Override
            public void onError(Ad ad, AdError adError) { }

            @Override
            public void onLoggingImpression(Ad ad) { }
        });
    }

    public void showFacebookInterstial(){
        fbInterstitialAd = new InterstitialAd(this, getResources().getString(R.string.facebook_interstitial));
        fbInterstitialAd.setAdListener(new InterstitialAdListener() {

            String TAG = "mautam";

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.d(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.d(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Show the ad when it's done loading.
                fbInterstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        });
        fbInterstitialAd.loadAd();
    }



}
