/*
 * Runs a three-digit number game with a balance saved in SharedPreferences, plus Google or
 * Facebook banner and interstitial ads chosen by a stored mode. onCreate loads the saved balance,
 * day counter, attempt count and bet history, advances the day counter on a new calendar day, and
 * wires the buttons. Picking a number runs RandomNumberGeneratorTask, which fills the three inputs
 * and then shows a hint. Playing reads the inputs, asks for a stake in showBetsAmountsDialog, and
 * showResultsDialog settles the bet by passing getActualWinningProbability's test code to
 * isNumberWon. Each change to balance, attempts and history is committed to the same preferences
 * file straight away.
 */
package com.obdalio.jambomemes;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obdalio.jambomemes.Fragments.ResultsFragment;
import com.obdalio.jambomemes.Helper.Utils;
import com.obdalio.jambomemes.Objects.Bet;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Keeps the game state in fields shared by the click listeners, the dialogs and the number task,
 * so these must agree on who writes each value.
 */
public class MainActivity extends AppCompatActivity {

    public TextView winningNumbersView; // opens the overall bets record
    public TextView myWinsView; // opens the user's bets record
    public TextView probabilityView; // general probabilit view
    public Button chooseNumberBtn, playBtn; // buttons
    public EditText firstNumberEdit, secondNumberEdit, thirdNumberEdit; //input
    /**
     * The last number actually played; the play button refuses the same number twice in a row.
     */
    public String  previousChoosenThreeNumbers = "000"; // choosen three digits
    public String choosenThreeNumbers = "000"; // choosen three digits
    /**
     * Set by showResultsDialog for the most recent bet.
     */
    public boolean isPlayWon = false; // check whether won
    private Toolbar toolbar;
    private ImageView shareBtn, accountBtn;
    private String formattedDate;
    private Gson gson;
    private List<Bet> betList;

    // user current amount variables
    public float principalAmount;
    public float payoutAmount;
    public float currentAmount;
    /**
     * Assigned only in onCreate, and only when the loaded balance already reaches payoutAmount;
     * otherwise it stays 0.
     */
    public float maxPayoutAmount;
    public float progressBarPercent;
    /**
     * Saved play count; it fixes the outcome of the first four plays in
     * getActualWinningProbability.
     */
    private int noOfAttempts;
    private int dayCountMax;
    private int dayCount;
    public int lowBetAmount;
    public int highBetAmount;
    public int selectedBetAmount;
    public String currencySymbol;
    public String lastPlayDate;
    /**
     * Counts pick presses for this activity instance only; it is not saved, so it restarts at 0
     * when the activity is recreated.
     */
    public int chaguaPressedCount = 0;

    // progress bar
    private TextView salioView, currentAmountView, maxThresholdView;
    private ProgressBar amountProgressBar;
    public FragmentManager fm;
    private SharedPreferences appFile;
    public SharedPreferences.Editor appFileEditor;
    public String adMode;

    public AdView fbAdView;
    public LinearLayout facebookBannerAdView;
    public com.google.android.gms.ads.AdView googleBannerAdView;


    public com.google.android.gms.ads.InterstitialAd googleInterstitialAd;
    public InterstitialAd fbInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // local app file
        appFile = getSharedPreferences(getResources().getString(R.string.app_file_name), Context.MODE_PRIVATE);
        // One editor is kept and reused for every later commit in this class.
        appFileEditor = appFile .edit();
        //check ads mode
        adMode = appFile.getString(getResources().getString(R.string.ads_mode), getResources().getString(R.string.ads_mode_default));

        googleBannerAdView = findViewById(R.id.adView);
        facebookBannerAdView = findViewById(R.id.banner_container);

        // Any mode other than "google" gets the Facebook banner, while showInterstitial singles
        // out only "facebook". So an unknown mode gets a Facebook banner and Google interstitials.
        if (adMode.equals("google")){


            googleBannerAdView.setVisibility(View.VISIBLE);
            facebookBannerAdView.setVisibility(View.GONE);
            // load Google Admob google banner

            googleBannerAdView.loadAd(new AdRequest.Builder().build());
        }
        else {
            googleBannerAdView.setVisibility(View.GONE);
            facebookBannerAdView.setVisibility(View.VISIBLE);
            // load Facebook Banner
            showFacebookBannerAd();

        }


        // Admob Interstitial ad
        googleInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        googleInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        googleInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Reloading on close keeps a Google interstitial ready for the next showInterstitial or
        // showGoogleInterstitial call.
        googleInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                googleInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        fm = getSupportFragmentManager();

        betList = new ArrayList<>();

        // init gson object
        gson = new Gson();

        // Serialising an empty list gives the default JSON used when no history is stored, so
        // betList starts as an empty list rather than null on a first run.
        String emptyBetListJson = gson.toJson(new ArrayList<Bet>());
        Type  betListType = new TypeToken<ArrayList<Bet>>(){}.getType();
        betList = gson.fromJson(appFile.getString(getResources().getString(R.string.app_bet_list), emptyBetListJson), betListType);


        //Initialize objects
        firstNumberEdit = findViewById(R.id.firstNumberEdit);
        secondNumberEdit = findViewById(R.id.secondNumberEdit);
        thirdNumberEdit = findViewById(R.id.thirdNumberEdit);
        probabilityView = findViewById(R.id.probabilityHintView);
        winningNumbersView = findViewById(R.id.otherFortuneList);
        myWinsView = findViewById(R.id.myFortuneList);


        chooseNumberBtn = findViewById(R.id.chaguaNambaBtn);
        playBtn = findViewById(R.id.chezaBtn);

        toolbar = findViewById(R.id.add_link_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        shareBtn = findViewById(R.id.shareBtn);
        accountBtn = findViewById(R.id.accountBtn);
        // get current date
        Date date = Calendar.getInstance().getTime();
        // The day key uses day, abbreviated month and year in the default locale; comparing these
        // strings is the only test for a new day.
        DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
        formattedDate = dateFormat.format(date);


        //get app variables
        principalAmount = appFile.getInt(getResources().getString(R.string.app_principal_amount), 0);
        // Principal and payout are stored as ints and widened to float. The current amount is
        // stored as a float because wins and losses change it.
        payoutAmount = appFile.getInt(getResources().getString(R.string.app_payout_amount), 0);
        dayCountMax = appFile.getInt(getResources().getString(R.string.app_payment_duration), 0);
        dayCount = appFile.getInt(getResources().getString(R.string.app_current_days), 0);
        noOfAttempts = appFile.getInt(getResources().getString(R.string.app_play_count), 0);
        currentAmount = appFile.getFloat(getResources().getString(R.string.app_current_amount), 0);
        currencySymbol = appFile.getString(getResources().getString(R.string.app_currency_symbol), "");

        //check date
        lastPlayDate = appFile.getString(getResources().getString(R.string.app_last_play_date), null);

        // First launch: the balance starts at the principal, the day counter goes up by one, and
        // all three values are committed.
        if (lastPlayDate == null){ // new user
            lastPlayDate = formattedDate;
            currentAmount = principalAmount;
            dayCount += 1; // increment day number
            appFileEditor.putString(getResources().getString(R.string.app_last_play_date), lastPlayDate).commit();
            appFileEditor.putFloat(getResources().getString(R.string.app_current_amount), currentAmount).commit();
            appFileEditor.putInt(getResources().getString(R.string.app_current_days), dayCount).commit();

        }
        else { // old user
            // A new day string adds exactly one to dayCount, however many days passed since the
            // last launch; a second launch on the same day changes nothing.
            if (!lastPlayDate.equals(formattedDate)){
                lastPlayDate = formattedDate;
                dayCount += 1; // increment day number
                appFileEditor.putString(getResources().getString(R.string.app_last_play_date), lastPlayDate).commit();
                appFileEditor.putInt(getResources().getString(R.string.app_current_days), dayCount).commit();
            }

        }


        //calculate x coefficient
        if (currentAmount >= payoutAmount) {
            // x = 1 + current/payout, truncated, makes the target the next payout multiple above
            // the balance. Example: current 2500 and payout 1000 give x 3.5, truncated to 3, so
            // maxPayoutAmount is 3000.
            float x = 1 + StrictMath.abs(currentAmount / payoutAmount);
            maxPayoutAmount = payoutAmount * ((int) x);
        }


        // bet amounts offered to the player
        lowBetAmount = (int) (5 * principalAmount/100); // only 5  percent of the principal
        highBetAmount = (int) (principalAmount * 10/100); // only 10  percent of the principal

        //Progress bar feedback
        salioView = findViewById(R.id.salioTextView);
        // The gauge views must be found before setAmountGauge runs below, because it writes to
        // them.
        currentAmountView = findViewById(R.id.currentAmountText);

        amountProgressBar = findViewById(R.id.amountProgressBar);
        maxThresholdView = findViewById(R.id.newThresholdAmountText);

        //set currrent max amount and default progress
        setAmountGauge(currentAmount);

        //Action Listeners
        chooseNumberBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                Utils.btnClick(chooseNumberBtn, MainActivity.this);
                // The number task starts on every press, including presses that also open another
                // screen or an ad.
                new RandomNumberGeneratorTask().execute(); // start number generator
                chaguaPressedCount++;

                // Divisors are checked from largest to smallest, so shared multiples take the
                // first match. Press 30 opens HintsActivity, press 15 shows the mode's
                // interstitial, and presses 6 or 9 show Google's. Presses such as 1, 2, 4 or 7
                // show nothing extra.
                if (chaguaPressedCount % 10 == 0){ // open reward page
                    Intent intent = new Intent(MainActivity.this, HintsActivity.class);

                    startActivity(intent);
                }else if (chaguaPressedCount % 5 == 0){ // interstitial of the current ads mode
                    showInterstitial();
                }else if (chaguaPressedCount % 3 == 0){ // load google ad
                     showGoogleInterstitial();
                }

            }
        });


        playBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                Utils.btnClick(playBtn, MainActivity.this);


                // check if three numbers have been played before
                choosenThreeNumbers = manualFetchInputs();


                // "000" means every input was empty or zero, so it is treated as no number chosen.
                if (choosenThreeNumbers != null && !choosenThreeNumbers.equals("000")){

                    // The comparison is strict, so a balance equal to the low stake cannot play.
                    if (currentAmount > lowBetAmount) {

                        if (!previousChoosenThreeNumbers.equals(choosenThreeNumbers)){

                            showBetsAmountsDialog();
                        }
                        else{

                            Toast.makeText(MainActivity.this, getResources().getString(R.string.play_choose_number), Toast.LENGTH_SHORT).show();
                        }


                    }
                    else{
                        Toast.makeText(MainActivity.this, getResources().getString(R.string.play_no_enough_fund), Toast.LENGTH_SHORT).show();

                    }
                }
                else{
                    Toast.makeText(MainActivity.this, getResources().getString(R.string.play_choose_number_2), Toast.LENGTH_SHORT).show();
                }


            }
        });


        myWinsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                Utils.btnClick(myWinsView, MainActivity.this);
                Intent historyActivity = new Intent(MainActivity.this, BetsRecordActivity.class);
                // The "source" extra tells BetsRecordActivity which record to open: "my" here,
                // "our" for the winning-numbers view.
                historyActivity.putExtra("source", "my");

                startActivity(historyActivity);


            }
        });


        winningNumbersView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                Utils.btnClick(winningNumbersView, MainActivity.this);

                Intent historyActivity = new Intent(MainActivity.this, BetsRecordActivity.class);
                historyActivity.putExtra("source", "our");
                startActivity(historyActivity);


            }
        });


        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp();
            }
        });


        accountBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.btnClick(accountBtn, MainActivity.this);

                Intent accActivity = new Intent(MainActivity.this, BalanceActivity.class);
                startActivity(accActivity);
            }
        });





        // Applies the slide animations to this screen's entry.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

    }

    @Override
    protected void onDestroy() {
        // fbAdView exists only in Facebook banner mode, hence the null check; the Google banner
        // comes from the layout and is looked up on every create.
        if (fbAdView != null) {
            fbAdView.destroy();
        }
        googleBannerAdView.destroy();
        super.onDestroy();
    }

    // show current amount on the gauge
    @SuppressLint("SetTextI18n")
    public void setAmountGauge(float amount){
        // show it on the gauge
        currentAmountView.setText(currencySymbol + " " + (int) amount);
        // Below payout the displayed target is payoutAmount; at or above it, the target is the
        // multiple computed in onCreate.
        if (amount < payoutAmount){
            maxThresholdView.setText(currencySymbol + " " + (int) payoutAmount);
        }else {
            maxThresholdView.setText(currencySymbol + " " + (int) maxPayoutAmount);
        }


        if (amount >= payoutAmount){
            // At or above payout, progress is measured against maxPayoutAmount: 2500 of 3000 gives
            // 83.3.
            progressBarPercent = (amount/maxPayoutAmount)*100;
            amountProgressBar.getProgressDrawable().setColorFilter(Color.parseColor("#7224d8"), PorterDuff.Mode.SRC_IN);

        }
        else{
            progressBarPercent = (amount/payoutAmount)*100; // still in planned percentage
            // Below payout, the colour changes above 70 percent: 750 of 1000 is purple, 600 of
            // 1000 is red.
            if (amount/payoutAmount > 0.7){
                amountProgressBar.getProgressDrawable().setColorFilter(Color.parseColor("#7224d8"), PorterDuff.Mode.SRC_IN);

            }else {
                amountProgressBar.getProgressDrawable().setColorFilter(Color.parseColor("#dc4439"), PorterDuff.Mode.SRC_IN);

            }
        }


        //Update progress bar
        amountProgressBar.setProgress((int)progressBarPercent);

    }


    /**
     * Shows a hint percentage derived from the chosen number and the current time.
     */
    public void calculateWinningProbability(String localChoosenNumber){

        // Overwrites the shared choice, although the play button reads the inputs again before
        // betting.
        choosenThreeNumbers = localChoosenNumber; // global scope
        String millis = (System.currentTimeMillis()) + "";


        //main algorithm
        try {

            // The hint is the last two digits of the chosen number plus the last three digits of
            // the current millis. Example: "052" with millis ending 437 gives 489, then "89"; 89
            // is above 50, so green. It depends on the clock only and not on the outcome.
            String basis = millis.substring(millis.length() - 3);

            String sum = (Integer.parseInt(localChoosenNumber) + Integer.parseInt(basis)) + "";
            // A sum below 10 has a single digit, so this substring throws. The catch only prints
            // it, leaving the blank text set in onPreExecute.
            String lastTwoDigitsOfSum = sum.substring(sum.length() -2);

            // compare
            int winPercent = Integer.parseInt(lastTwoDigitsOfSum);

            // Exactly 50 counts as the low, red case.
            if (winPercent > 50){
                probabilityView.setText(getResources().getString(R.string.play_win_percent) +" "+ lastTwoDigitsOfSum + getResources().getString(R.string.play_cheza));
                probabilityView.setTextColor(Color.parseColor("#1d8b3c"));

            }else {
                probabilityView.setText(getResources().getString(R.string.play_win_percent) +" "+ lastTwoDigitsOfSum + getResources().getString(R.string.play_chagua_no));
                probabilityView.setTextColor(Color.parseColor("#dc4439"));

            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    // read all inputs, empty ones count as 0; returns "123" if reading fails

    public String manualFetchInputs(){
        String first, second, third;
        // "123" is returned only if reading the inputs throws.
        String finalNumber = "123";
        try
        {
            first = firstNumberEdit.getText().toString();


            //replace some parts of input if are unaceptable
            if (first.length() == 0){first = "0";}


            second = secondNumberEdit.getText().toString();



            //replace some parts of input if are unaceptable
            if (second.length() == 0){second = "0";}


            third = thirdNumberEdit.getText().toString();



            //replace some parts of input if are unaceptable
            if (third.length() == 0){third = "0";}


            // Each field's text is kept as typed; because empty fields became "0", all-blank
            // inputs give "000", which the play button rejects.
            finalNumber = first+second+third;


        }catch (Exception e){



        }

        return finalNumber;

    }




    /**
     * returns the actual probability of a user to gain or lose in the living page
     * @return int value
     */
        public int getActualWinningProbability(){

            // showResultsDialog increments noOfAttempts before calling this, so the first play
            // sees 1.
            int finalProbability = noOfAttempts;

            float deficit, dayFraction;

            //main algorithm
            try {
                // A negative deficit means the balance is below payout. dayFraction is the share
                // of planned days still left.
                deficit = currentAmount - payoutAmount;
                // dayCountMax is 0 until it has been stored. That throws ArithmeticException, and
                // the catch falls back to a positive deficit of 50 with a day fraction of 0.5.
                if (dayCountMax == 0) {
                    throw new ArithmeticException("/ by zero");
                }
                // Example: 30 planned days on day 5 gives 25/30, about 0.83.
                dayFraction = (float) (dayCountMax - dayCount)/dayCountMax;

            } catch (Exception e) {
                e.printStackTrace();
                deficit = 50;
                dayFraction = 0.5f;
            }



            // Below are all possible combinations in living page
            if (finalProbability >= 5){

                // from here test two conditions against the attemps.

                if (finalProbability >= 100){

                    if (deficit > 0 && dayFraction > 0.75 ){
                        return 1;
                    }
                    else if (deficit < 0 && dayFraction > 0.75){
                        return 5;
                    }
                    else if (deficit > 0 && dayFraction <= 0.5){
                        return 5;
                    }

                    else if (deficit < 0 && dayFraction <= 0.5){
                        return 9;
                    }
                    else if (deficit > 0 && (dayFraction < 0.75 && dayFraction > 0.5)){
                        return 7;
                    }
                    else if (deficit < 0 && (dayFraction < 0.75 && dayFraction > 0.5)){
                        return 8;
                    }



                }
                else {



                            // Example: balance 800 with payout 1000 (deficit -200), day 5 of 30
                            // (0.83), on the 10th play: this returns 6, which wins on units 0, 1,
                            // 3, 5, 7 or 9.
                            if (deficit < 0 && dayFraction > 0.75){
                                return 6;
                            }
                            else if (deficit < 0 && (dayFraction < 0.75 && dayFraction > 0.5)){
                                return 9;
                            }

                            else if (deficit > 0 && dayFraction > 0.75){
                                return 1;
                            }

                            else if (deficit > 0 && (dayFraction < 0.75 && dayFraction > 0.5)){
                                return 4;
                            }
                            else if (deficit > 0 && dayFraction <= 0.5){
                                return 5;
                            }

                            else if (deficit < 0 && dayFraction <= 0.5){
                                return 7;
                            }





                }

                return 5;



            }else if (finalProbability == 1){ // win all
                return 10;


            }
            else if (finalProbability == 2){ // win nothing
                finalProbability = 0;

            }else if (finalProbability == 3){ // win all
                return 10;
            }
            else { // any other number wins all
                return 10;
            }


            return finalProbability;

        }

    /**
     *This function receive a string i.e 123 and return a boolean if is eligible to win.
     * @param number the choosen number by player during game.
     * @return true if selected number  won or false if lose.
     */

    public boolean isNumberWon( String number, int test){

        // Maps a test code to a rule on the units digit: 1 matches the clock's last digit; 2 is 0
        // or 5; 3 is 3, 6 or 9; 4 is prime; 5 is odd; 6 is odd or 0; 7 is anything but 3, 6 or 9;
        // 8 is anything but 0 or 1; 10 always wins; 0 never wins.
        boolean isWon = true;
        // Keeps everything from the third character on, which is the units digit of a
        // three-character number; a shorter string makes substring throw.
        number = number.substring(2); // remove first 2 digit


        int units =  Integer.parseInt(number);

        String millis = (System.currentTimeMillis()) + "";

        if (test == 1){ // units must match the last digit of the current time


            // Uses the last digit of the current time in milliseconds as the draw.
            int digit =  Integer.parseInt(millis.substring(millis.length() - 1));

            if (units == digit){
                isWon = true;
            }
            else{
                isWon = false;
            }

        }else if (test == 2) {


            if (units == 0 || units == 5){
                isWon = true;
            }
            else{
                isWon = false;
            }
        }else if (test == 3) {


            if (units == 3 || units == 6 || units == 9){
                isWon = true;
            }
            else{
                isWon = false;
            }

        }else if (test == 4) {


            if (units == 2 || units == 3 || units == 5 || units == 7 ){
                isWon = true;
            }
            else{
                isWon = false;
            }
        }

        else if (test == 5) {


            if (units == 1 || units == 3 || units == 5 || units == 7  || units == 9){
                isWon = true;
            }
            else{
                isWon = false;
            }
        }
        else if (test == 6) {


            if (units == 0 || units == 1 || units == 3 || units == 5 || units == 7  || units == 9){
                isWon = true;
            }
            else{
                isWon = false;
            }
        }
        else if (test == 7) {


            if (units != 3 && units != 6 && units != 9){
                isWon = true;
            }
            else{
                isWon = false;
            }
        }

        else if (test == 8) {


            if (units != 0 && units != 1){
                isWon = true;
            }
            else{
                isWon = false;
            }
        }

        else if (test == 10) {


            //user won all
                isWon = true;
        }
        else if (test == 0){ // user won nothing
            isWon = false;
        }


        else {// any other test loses only on 7

            // Code 9 from getActualWinningProbability lands here and wins on every digit except 7.
            if (units == 7){
                isWon = false;
            }else {
                isWon = true;
            }
        }

        return isWon;
    }

    /**
     * Offers the two stakes computed in onCreate as the dialog's buttons.
     */
    public void showBetsAmountsDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle( getResources().getString(R.string.play_before_playing));
        builder.setMessage(getResources().getString(R.string.play_choose_amount));


        //minimum prize
        builder.setPositiveButton(lowBetAmount + " " + currencySymbol, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // The low stake is not checked again here; the play button already required a
                // balance above it.
                selectedBetAmount = lowBetAmount;
                showResultsDialog(); // open the dialog now

            }
        });

        //high prize
        builder.setNegativeButton(highBetAmount + " " + currencySymbol, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // The high stake needs a balance strictly above it. Otherwise a toast shows, the
                // dialog closes and no play happens.
                if (currentAmount > highBetAmount) {

                    selectedBetAmount = highBetAmount;
                    showResultsDialog(); // open the dialog now


                }else{
                    Toast.makeText(MainActivity.this, getResources().getString(R.string.play_funds_not_enough), Toast.LENGTH_SHORT).show();
                }
            }
        });


        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    public void showResultsDialog(){


        // The attempt is counted and saved before the outcome is computed, so
        // getActualWinningProbability sees this play.
        noOfAttempts += 1; // increases noOfAttemps
        appFileEditor.putInt(getResources().getString(R.string.app_play_count), noOfAttempts).commit();
        isPlayWon =  isNumberWon(choosenThreeNumbers, getActualWinningProbability()); // test all in one flow

        // save bets in the flow
        betList.add(new Bet(choosenThreeNumbers, formattedDate, isPlayWon));
        // The whole history is serialised again and committed on every play.
        appFileEditor.putString(getResources().getString(R.string.app_bet_list), gson.toJson(betList)).commit();
        // Recording the number here makes the play button reject an immediate replay of it.
        previousChoosenThreeNumbers = choosenThreeNumbers;


        if (isPlayWon){
            // A win adds the stake and a loss subtracts it: a 50 stake on 800 gives 850 or 750.
            currentAmount += selectedBetAmount;
            //update value in the app
            appFileEditor.putFloat(getResources().getString(R.string.app_current_amount), currentAmount).commit();
        }else{
            currentAmount -= selectedBetAmount;
            appFileEditor.putFloat(getResources().getString(R.string.app_current_amount), currentAmount).commit();
        }



        // Uses the platform fragment manager rather than fm. It removes any existing "dialog"
        // fragment, so only one result dialog is shown. Adding to the back stack lets Back pop the
        // transaction.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        // Create and show the dialog.
        ResultsFragment newFragment = new ResultsFragment();
        newFragment.show(ft, "dialog");
    }

    //share app ID
    private void shareApp(){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // The shared text ends with the sharelink resource followed by the package name.
        String description = "Do you want free internet data? Up to 50 GBs available giveaway from top mobile operators. APPLY, GET CHALLENGED & RECEIVE YOUR INTERNET BUNDLE!  ==>> " + getResources().getString(R.string.sharelink) + getPackageName();
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Fri Internet Africa");
        sendIntent.putExtra(Intent.EXTRA_TEXT, description);
        startActivity(Intent.createChooser(sendIntent, "Share via"));

    }
    /**
     * Animates a draw by posting about 100 numbers at roughly 5 ms intervals.
     */
    class RandomNumberGeneratorTask extends AsyncTask<Void, Integer, Integer>{

        public String choosenThreeNumber;

        @Override
        protected Integer doInBackground(Void... voids) {

            for (int i = 0; i < 100; i++){

                try {
                    Thread.sleep(5);
                    String millis = (System.currentTimeMillis()) + "";
                    // Takes the last three digits of the clock. The string keeps any leading
                    // zeros, and onPostExecute reads it.
                    choosenThreeNumber = millis.substring(millis.length() - 3);
                    // parseInt drops leading zeros ("045" becomes 45); onProgressUpdate pads them
                    // back.
                    publishProgress(Integer.parseInt(choosenThreeNumber));

                } catch (InterruptedException e) {
                    e.printStackTrace();

                }
            }


            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            try {
                // "%03d" turns 45 back into "045", so each field gets exactly one digit.
                String digits = String.format(Locale.US, "%03d", values[0]);
                // splitting

                firstNumberEdit.setText(digits.substring(0, 1));
                secondNumberEdit.setText(digits.substring(1, 2));
                thirdNumberEdit.setText(digits.substring(2));
            }catch (Exception e)   {
                e.printStackTrace();

            }

        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // Runs on the UI thread after all updates, so the hint uses the last number displayed.
            calculateWinningProbability(choosenThreeNumber);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Clears the previous hint while the numbers change.
            probabilityView.setText(" ");

        }
    }


    /**
     * Method for displaying banner ads
     */
    private void showFacebookBannerAd(){
        // Instantiate an AdView view
        fbAdView = new AdView(this, getResources().getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);

        // Add the ad view to your activity layout
        facebookBannerAdView.addView(fbAdView);

        // Request an ad
        fbAdView.loadAd();
        // Every callback is empty, so banner load errors pass silently.
        fbAdView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    /**
     * Method for displaying interstitial ads
     */
    public void showFacebookInterstial(){
        // Instantiate an InterstitialAd object
        fbInterstitialAd = new InterstitialAd(this, getResources().getString(R.string.facebook_interstitial));
        // Set a listener to get notified on changes or when the user interact with the ad
        fbInterstitialAd.setAdListener(new InterstitialAdListener() {
            String TAG = "mautam";
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.d(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.d(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.d(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            // Each call creates a new Facebook interstitial that shows itself as soon as it loads.
            // Display waits for the load, and a failed load only logs.
            @Override
            public void onAdLoaded(Ad ad) {
                // Show the ad
                fbInterstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        });



        fbInterstitialAd.loadAd();
    }

    public void showInterstitial(){

        // Facebook mode loads and shows on demand. Other modes use the preloaded Google ad and
        // skip it if not ready, relying on the close listener to reload.
        if (adMode.equals("facebook")){
            showFacebookInterstial();
        }
        else {
            // load interstial ad  google
            if (googleInterstitialAd.isLoaded()){
                googleInterstitialAd.show();
            }else {
                Log.d("UGASHO", "The interstitial wasn't loaded yet.");

            }

        }
    }

    public void showGoogleInterstitial(){

        // load interstial ad  google
        if (googleInterstitialAd.isLoaded()){
            googleInterstitialAd.show();
        }else {
            Log.d("UGASHO", "The interstitial wasn't loaded yet.");
            // Unlike showInterstitial, this also requests a load when the ad is not ready, so a
            // later press can show it.
            googleInterstitialAd.loadAd(new AdRequest.Builder().build());

        }
    }




}
