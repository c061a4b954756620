/*
 * Opens the record and account screens through MainActivity's buttons, following the intents it
 * starts. It checks their titles, list lines and empty view against values seeded straight into
 * the preferences file.
 */
package com.obdalio.jambomemes;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obdalio.jambomemes.Objects.Bet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    private static BetsRecordActivity record(MainActivity game, int listId) {
        game.findViewById(listId).performClick();
        // peek leaves the intent queued, so Screens.next can still take it.
        Intent intent = shadowOf(game).peekNextStartedActivity();
        // The my-fortune button sends "my"; the other list button sends "our".
        assertEquals(listId == R.id.myFortuneList ? "my" : "our", intent.getStringExtra("source"));
        return Screens.next(game, BetsRecordActivity.class);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void myRecordListsEveryBetAndOursTheWinningNumbers() {
        MainActivity game = Screens.openAccount("Asha");
        // Bets are seeded as Gson JSON, the same form the record screen parses.
        Screens.appFile().edit().putString("bet_list", new Gson().toJson(Arrays.asList(
                new Bet("123", "01-Dec-2026", true), new Bet("456", "02-Dec-2026", false)))).commit();

        BetsRecordActivity my = record(game, R.id.myFortuneList);
        assertEquals("My bets", text(my, R.id.recordTitle));
        ListAdapter lines = my.recordList.getAdapter();
        assertEquals(2, lines.getCount());
        assertEquals("123   01-Dec-2026   won", lines.getItem(0));
        // Lines keep the stored order, so the first seeded bet is item 0.
        assertEquals("456   02-Dec-2026   lost", lines.getItem(1));

        BetsRecordActivity our = record(game, R.id.otherFortuneList);
        assertEquals("Winning numbers", text(our, R.id.recordTitle));
        assertEquals(1, our.recordList.getAdapter().getCount());
        // Only the won bet is listed, without the won/lost word.
        assertEquals("123   01-Dec-2026", our.recordList.getAdapter().getItem(0));
        // The empty view stays hidden once the list has a line.
        assertEquals(View.GONE, our.findViewById(R.id.recordEmpty).getVisibility());
    }

    @Test
    public void emptyRecordSaysThereAreNoBets() {
        BetsRecordActivity my = record(Screens.openAccount("Asha"), R.id.myFortuneList);
        // A fresh account lists no bets, so the ListView falls back to recordEmpty.
        assertEquals(0, my.recordList.getAdapter().getCount());
        assertEquals(View.VISIBLE, my.findViewById(R.id.recordEmpty).getVisibility());
    }

    @Test
    public void accountButtonShowsTheStoredAccount() {
        MainActivity game = Screens.openAccount("Asha");
        // Written after the game screen opened; the account screen reads the file when it starts,
        // so it shows these values.
        Screens.appFile().edit().putFloat("current_amount", 1234.5f).putInt("play_count", 3).commit();
        game.findViewById(R.id.accountBtn).performClick();
        BalanceActivity account = Screens.next(game, BalanceActivity.class);

        assertEquals("Name: Asha", text(account, R.id.balanceName));
        // 1234.5 is truncated, not rounded, to 1234.
        assertEquals("Balance: TSh 1234", text(account, R.id.balanceCurrent));
        assertEquals("Payout target: TSh 2000", text(account, R.id.balancePayout));
        assertEquals("Principal: TSh 1000", text(account, R.id.balancePrincipal));
        // Opening the account ran the game screen once, giving day 1 of the stored 30.
        assertEquals("Day 1 of 30", text(account, R.id.balanceDay));
        assertEquals("Bets played: 3", text(account, R.id.balanceBets));
    }
}
