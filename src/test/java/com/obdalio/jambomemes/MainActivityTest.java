/*
 * Drives MainActivity after a real account opening and checks what it derives from stored values.
 * That covers the balance and target labels, gauge progress and colour, the day counter, the share
 * intent, banner visibility and the number roller. Where timing matters, AsyncTask work goes to a
 * paused executor, so the test decides when rolled numbers arrive.
 */
package com.obdalio.jambomemes;

import android.content.Intent;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static String text(MainActivity game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    private static int gaugeColour(MainActivity game) {
        ProgressBar bar = game.findViewById(R.id.amountProgressBar);
        // The cast chain requires a LayerDrawable whose layer 0 carries a PorterDuffColorFilter;
        // the colour is read from that filter.
        return ((PorterDuffColorFilter) ((LayerDrawable) bar.getProgressDrawable()).getDrawable(0).getColorFilter()).getColor();
    }

    @Test
    public void opensWithTheStoredBalanceAndCountsANewDayOncePerDate() {
        Screens.openAccount("Asha");
        // A past last-play date makes the next opening count a new day.
        Screens.appFile().edit().putFloat("current_amount", 1500).putString("last_play_date", "01-Jan-2000").commit();

        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("TSh 1500", text(game, R.id.currentAmountText));
        assertEquals("TSh 2000", text(game, R.id.newThresholdAmountText));
        // 1500 of the 2000 target is 75 percent.
        assertEquals(75, ((ProgressBar) game.findViewById(R.id.amountProgressBar)).getProgress());
        assertEquals(0xff7224d8, gaugeColour(game));
        // Opening the account already ran the screen once and recorded day 1, so the old date
        // moves the count to 2.
        assertEquals(2, Screens.appFile().getInt("current_days", 0));
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy").format(new Date()), Screens.appFile().getString("last_play_date", null));

        Robolectric.buildActivity(MainActivity.class).setup();
        // A second opening on the same date leaves 2, because the stored date is now today.
        assertEquals(2, Screens.appFile().getInt("current_days", 0));
    }

    @Test
    public void gaugeTurnsPurpleOnlyAboveSeventyPercentAndRaisesItsTargetAtThePayout() {
        MainActivity game = Screens.openAccount("Asha");
        // 1400 is exactly 70 percent of 2000 and keeps the other colour; 1401 is the first value
        // past the line.
        game.setAmountGauge(1400);
        assertEquals(0xffdc4439, gaugeColour(game));
        game.setAmountGauge(1401);
        assertEquals(0xff7224d8, gaugeColour(game));

        Screens.appFile().edit().putFloat("current_amount", 2500).commit();
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A 2500 balance is past the 2000 payout, so the target becomes 4000 and progress is 2500
        // / 4000 = 62.5, truncated to 62.
        assertEquals("TSh 4000", text(game, R.id.newThresholdAmountText));
        assertEquals(62, ((ProgressBar) game.findViewById(R.id.amountProgressBar)).getProgress());
    }

    @Test
    public void shareButtonSendsTheShareLink() {
        MainActivity game = Screens.openAccount("Asha");
        game.findViewById(R.id.shareBtn).performClick();

        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.obdalio.jambomemes"));
    }

    @Test
    public void bannerFollowsTheAdsMode() {
        MainActivity game = Screens.openAccount("Asha");
        // Without an ads_mode set by the test, the Google banner is the visible one.
        assertEquals(View.VISIBLE, game.googleBannerAdView.getVisibility());
        assertEquals(View.GONE, game.facebookBannerAdView.getVisibility());

        Screens.appFile().edit().putString("ads_mode", "facebook").commit();
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, game.googleBannerAdView.getVisibility());
        assertEquals(View.VISIBLE, game.facebookBannerAdView.getVisibility());
        assertEquals(game.fbAdView, game.facebookBannerAdView.getChildAt(0));
    }

    @Test
    public void chooseButtonRollsThreeDigitsAndShowsTheWinningChance() {
        PausedExecutorService executor = new PausedExecutorService();
        // Rolls run only at executor.runAll, and their results reach the screen when the main
        // looper idles.
        ShadowPausedAsyncTask.overrideExecutor(executor);
        MainActivity game = Screens.openAccount("Asha");

        // a roll whose sum with the clock has one digit leaves the hint blank: roll again
        for (int roll = 0; roll < 3 && text(game, R.id.probabilityHintView).trim().isEmpty(); roll++) {
            // Each pass clicks, runs the queued roll and idles the looper; the loop ends once the
            // hint has text.
            game.chooseNumberBtn.performClick();
            executor.runAll();
            shadowOf(Looper.getMainLooper()).idle();
        }

        // the fields hold the number that the hint was worked out for
        String number = game.manualFetchInputs();
        assertTrue(number, number.matches("[0-9]{3}"));
        assertEquals(game.choosenThreeNumbers, number);
        assertTrue(text(game, R.id.probabilityHintView), text(game, R.id.probabilityHintView)
                .matches("Winning chance: [0-9]{2}%, (play now!|choose another number)"));

        // a roll keeps its leading zeros
        game.new RandomNumberGeneratorTask().onProgressUpdate(42);
        // Calling onProgressUpdate directly skips the executor, and 42 is padded to three digits.
        assertEquals("042", game.manualFetchInputs());
    }

    @Test
    public void chooseButtonShowsAdsAndOpensTheRewardPageOnItsTenthPress() {
        // The executor never runs, so presses are counted without any roll finishing.
        ShadowPausedAsyncTask.overrideExecutor(new PausedExecutorService());
        MainActivity game = Screens.openAccount("Asha");
        ShadowLog.clear();

        for (int press = 1; press <= 10; press++) {
            game.chooseNumberBtn.performClick();
        }

        // presses 3, 5, 6 and 9 show the Google interstitial, press 10 opens the reward page
        assertEquals(4, ShadowLog.getLogsForTag("GoogleAds").stream().filter(log -> log.msg.endsWith("show")).count());
        // next consumes the started intent and fails unless it targets HintsActivity.
        Screens.next(game, HintsActivity.class);
    }
}
