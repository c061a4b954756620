/*
 * Checks HintsActivity against the preferences file. Share presses are counted there and read back
 * by a fresh activity. The rate button closes the page and logs the interstitial for the stored
 * ads mode.
 */
package com.obdalio.jambomemes;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HintsActivityTest {

    private static String text(HintsActivity hints, int id) {
        return ((TextView) hints.findViewById(id)).getText().toString();
    }

    @Test
    public void sharesAreCountedAndSavedAcrossVisits() {
        // An account must exist first, because the hints page reads the same file.
        Screens.openAccount("Asha");
        HintsActivity hints = Robolectric.buildActivity(HintsActivity.class).setup().get();
        assertTrue(text(hints, R.id.neno).startsWith("Hi, You can Increase your winning chance"));

        hints.btnshare.performClick();
        hints.btnshare.performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(hints).getNextStartedActivity().getAction());
        // Each click stores its own increment, so two clicks leave 2.
        assertEquals(2, Screens.appFile().getInt("share_counter", 0));

        // A new instance is built to see the stored count rendered: 10 minus 2 shares gives
        // SHARE(8).
        hints = Robolectric.buildActivity(HintsActivity.class).setup().get();
        assertEquals("SHARE(8)", text(hints, R.id.shareapp));
        assertEquals("You have shared 2 out of 10", text(hints, R.id.shareCounterTextView));
    }

    @Test
    public void rateClosesThePageAndShowsTheInterstitialOfTheMode() {
        Screens.openAccount("Asha");
        for (String mode : new String[] {"google", "facebook"}) {
            // Committed before the activity is built, so its onCreate sees the mode.
            Screens.appFile().edit().putString("ads_mode", mode).commit();
            HintsActivity hints = Robolectric.buildActivity(HintsActivity.class).setup().get();
            // Clears the logs written during setup, so only the rate click's logging is matched.
            ShadowLog.clear();
            hints.btnrate.performClick();

            assertTrue(hints.isFinishing());
            String tag = mode.equals("google") ? "GoogleAds" : "FacebookAds";
            assertTrue(mode, ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.endsWith("interstitial jambomemes_interstitial: show")));
        }
    }
}
