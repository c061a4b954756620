/*
 * Checks the first-launch flow. A name opens the account with the default figures, and a blank
 * name is refused without writing anything. A second launch goes straight to the game screen.
 */
package com.obdalio.jambomemes;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void nameOpensTheAccountThenTheGameScreen() {
        MainActivity game = Screens.openAccount("Asha");

        assertEquals("TSh 1000", ((TextView) game.findViewById(R.id.currentAmountText)).getText().toString());
        assertEquals("TSh 2000", ((TextView) game.findViewById(R.id.newThresholdAmountText)).getText().toString());
        // With the default figures, the low and high bet amounts are 50 and 100.
        assertEquals(50, game.lowBetAmount);
        assertEquals(100, game.highBetAmount);
        assertEquals("Asha", Screens.appFile().getString("firstname", null));
    }

    @Test
    public void emptyNameIsRefused() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // A name of only spaces is trimmed to empty.
        start.firstNameEdit.setText("  ");
        start.openAccountBtn.performClick();

        assertEquals("Enter your first name", ShadowToast.getTextOfLatestToast());
        assertFalse(start.isFinishing());
        // The refusal comes before the edit, so the file stays empty.
        assertTrue(Screens.appFile().getAll().isEmpty());
    }

    @Test
    public void secondLaunchGoesStraightToTheGameScreen() {
        Screens.openAccount("Asha");
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();

        // The stored name makes onCreate go on to the game screen and finish without showing its
        // own layout.
        assertTrue(start.isFinishing());
        Screens.next(start, MainActivity.class);
    }
}
