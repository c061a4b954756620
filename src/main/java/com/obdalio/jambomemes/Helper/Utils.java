/*
 * Plays the shared btn_click animation on a pressed view; it neither consumes nor forwards the
 * click.
 */
package com.obdalio.jambomemes.Helper;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.obdalio.jambomemes.R;

public class Utils {

    // short press animation for every button
    public static void btnClick(View view, Context context) {
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.btn_click));
    }
}
