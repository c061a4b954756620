/*
 * Helpers that reach screens as a user would: click through, then build the started activity from
 * the intent the previous one queued. appFile opens the preferences file named jambomemes, so
 * tests can seed and check what the screens read.
 */
package com.obdalio.jambomemes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Opens the app's screens the way the app itself does. */
class Screens {

    static SharedPreferences appFile() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("jambomemes", Context.MODE_PRIVATE);
    }

    /** The activity that {@code from} has just started, built from its intent. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent, so each started activity can be taken only
        // once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** First launch: the player opens an account and reaches the game screen. */
    static MainActivity openAccount(String firstName) {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.firstNameEdit.setText(firstName);
        start.openAccountBtn.performClick();
        return next(start, MainActivity.class);
    }
}
