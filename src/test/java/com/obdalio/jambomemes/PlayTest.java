/*
 * Plays bets on MainActivity through its own fields and dialogs. It checks what gets written to
 * the preferences file, the result dialog, the refusal toasts and the win rules. isNumberWon and
 * getActualWinningProbability are also called directly with seeded attempts, days and balances,
 * pinning one result per branch.
 */
package com.obdalio.jambomemes;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    /**
     * Each field holds one digit, read in this order as the three-digit number.
     */
    private static void choose(MainActivity game, String first, String second, String third) {
        game.firstNumberEdit.setText(first);
        game.secondNumberEdit.setText(second);
        game.thirdNumberEdit.setText(third);
    }

    /** Presses play and picks the low (positive) or high (negative) amount. */
    private static void play(MainActivity game, int amountButton) {
        // The amount dialog opened by this press is the latest dialog, and its chosen button
        // starts the bet.
        game.playBtn.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(amountButton).performClick();
        // Idling the main looper lets posted work, such as the result dialog, run before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstBetWinsTheLowAmountAndIsStored() {
        MainActivity game = Screens.openAccount("Asha");
        choose(game, "1", "2", "3");
        play(game, Dialog.BUTTON_POSITIVE);

        assertTrue(game.isPlayWon);
        // Winning the low amount of 50 on the 1000 principal stores 1050.
        assertEquals(1050, Screens.appFile().getFloat("current_amount", 0), 0);
        assertEquals("TSh 1050", ((TextView) game.findViewById(R.id.currentAmountText)).getText().toString());
        String today = new SimpleDateFormat("dd-MMM-yyyy").format(new Date());
        // Gson writes the Bet fields as keys in declaration order; the date uses today in the
        // dd-MMM-yyyy pattern.
        assertEquals("[{\"number\":\"123\",\"date\":\"" + today + "\",\"won\":true}]", Screens.appFile().getString("bet_list", null));
        ShadowAlertDialog results = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("You won!", results.getTitle().toString());
        assertEquals("Number: 123\nAmount: TSh 50\nBalance: TSh 1050", results.getMessage().toString());

        // the next game screen reads the bet list back and adds to it
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fresh instance reads the stored list back and appends to it, so the first bet stays
        // first.
        choose(game, "4", "5", "6");
        play(game, Dialog.BUTTON_NEGATIVE);
        assertTrue(Screens.appFile().getString("bet_list", null).startsWith("[{\"number\":\"123\""));
        assertTrue(Screens.appFile().getString("bet_list", null).contains("{\"number\":\"456\""));
    }

    @Test
    public void playButtonRefusals() {
        MainActivity game = Screens.openAccount("Asha");
        // With no number chosen, play only shows a toast.
        game.playBtn.performClick();
        assertEquals("Choose a number first", ShadowToast.getTextOfLatestToast());

        choose(game, "1", "2", "3");
        play(game, Dialog.BUTTON_POSITIVE);
        // Clears the earlier dialogs, so the null check below proves the repeat press opened none.
        ShadowDialog.reset();
        game.playBtn.performClick();
        assertEquals("You have just played this number, choose another one", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());

        // A balance of 50, equal to the low amount, is refused before any dialog opens.
        Screens.appFile().edit().putFloat("current_amount", 50).commit();
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
        choose(game, "1", "2", "3");
        game.playBtn.performClick();
        assertEquals("You do not have enough funds to play", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void highAmountIsRefusedWithoutTheFunds() {
        Screens.openAccount("Asha");
        // 100 gets past the first check, but the high amount is refused at its dialog button.
        Screens.appFile().edit().putFloat("current_amount", 100).commit();
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        choose(game, "1", "2", "3");
        play(game, Dialog.BUTTON_NEGATIVE);

        assertEquals("Your funds are not enough for this amount", ShadowToast.getTextOfLatestToast());
        // A refused bet leaves play_count and the balance untouched.
        assertEquals(0, Screens.appFile().getInt("play_count", 0));
        assertEquals(100, game.currentAmount, 0);
    }

    @Test
    public void isNumberWonForEachCode() {
        MainActivity game = Screens.openAccount("Asha");
        // Row code lists the units digits that win for "12" plus that digit. Rows 0 and 1 are
        // empty, and code 1 is skipped below because it depends on the clock.
        int[][] winningUnits = {
                {}, {}, {0, 5}, {3, 6, 9}, {2, 3, 5, 7}, {1, 3, 5, 7, 9}, {0, 1, 3, 5, 7, 9},
                {0, 1, 2, 4, 5, 7, 8}, {2, 3, 4, 5, 6, 7, 8, 9}, {0, 1, 2, 3, 4, 5, 6, 8, 9},
                {0, 1, 2, 3, 4, 5, 6, 7, 8, 9}};
        for (int code = 0; code <= 10; code++) {
            if (code == 1) {
                continue;
            }
            for (int units = 0; units <= 9; units++) {
                boolean wins = false;
                for (int winning : winningUnits[code]) {
                    // Ends true exactly when units appears in the row.
                    wins |= winning == units;
                }
                assertEquals("code " + code + ", units " + units, wins, game.isNumberWon("12" + units, code));
            }
        }

        // code 1 wins only on the last digit of the clock
        long before;
        boolean match, other;
        // Repeats until the clock stays the same across both calls, so both saw the same last
        // digit.
        do {
            before = System.currentTimeMillis();
            match = game.isNumberWon("12" + before % 10, 1);
            // Adding 5 always changes the last digit, e.g. 7 becomes 2.
            other = game.isNumberWon("12" + (before + 5) % 10, 1);
        } while (before != System.currentTimeMillis());
        assertTrue(match);
        assertFalse(other);
    }

    /** A game screen whose stored attempts and days give the day fraction (dayCountMax - dayCount) / dayCountMax. */
    private static MainActivity game(int attempts, int dayCount, int dayCountMax) {
        // Besides the balance, these three keys are what the probability reads.
        Screens.appFile().edit().putInt("play_count", attempts).putInt("current_days", dayCount)
                .putInt("payment_duration", dayCountMax).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static int probability(MainActivity game, float currentAmount) {
        // Sets the field directly, so the stored balance plays no part.
        game.currentAmount = currentAmount;
        return game.getActualWinningProbability();
    }

    @Test
    public void actualWinningProbability() {
        Screens.openAccount("Asha");
        // With day 1 of 30 and a 1000 balance, attempts 1 to 4 give 10, 0, 10 and 10.
        int[] firstAttempts = {10, 0, 10, 10};
        for (int attempts = 1; attempts <= 4; attempts++) {
            assertEquals("attempt " + attempts, firstAttempts[attempts - 1], probability(game(attempts, 1, 30), 1000));
        }

        // below 100 attempts: deficit above or below 0, day fraction 1, 0.67 or 0
        assertEquals(1, probability(game(5, 0, 30), 2500));
        // Against the 2000 payout, 2500 leaves a deficit below 0 and 1000 one above.
        assertEquals(6, probability(game(5, 0, 30), 1000));
        // Day 10 of 30 gives the day fraction (30 - 10) / 30 ≈ 0.67.
        assertEquals(4, probability(game(5, 10, 30), 2500));
        assertEquals(9, probability(game(5, 10, 30), 1000));
        assertEquals(5, probability(game(99, 30, 30), 2500));
        assertEquals(7, probability(game(99, 30, 30), 1000));
        // from 100 attempts on
        assertEquals(1, probability(game(100, 0, 30), 2500));
        assertEquals(5, probability(game(100, 0, 30), 1000));
        assertEquals(7, probability(game(100, 10, 30), 2500));
        assertEquals(8, probability(game(100, 10, 30), 1000));
        assertEquals(5, probability(game(100, 30, 30), 2500));
        assertEquals(9, probability(game(100, 30, 30), 1000));
        // no deficit matches no branch; no duration stored falls back to a positive deficit and 0.5
        assertEquals(5, probability(game(100, 0, 30), 2000));
        assertEquals(5, probability(game(100, 0, 0), 1000));
    }

    @Test
    public void manualFetchInputsTurnsEmptyFieldsIntoZero() {
        MainActivity game = Screens.openAccount("Asha");
        choose(game, "", "4", "");
        // Empty fields read as 0, so "", "4", "" becomes 040.
        assertEquals("040", game.manualFetchInputs());
    }
}
