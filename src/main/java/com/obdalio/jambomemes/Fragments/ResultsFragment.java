/*
 * Builds the result dialog from public fields of the hosting MainActivity, which must already hold
 * the resolved bet. Under any other host the cast throws ClassCastException.
 */
package com.obdalio.jambomemes.Fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.obdalio.jambomemes.MainActivity;
import com.obdalio.jambomemes.R;

/**
 * Shows the bet that MainActivity has just resolved and brings its gauge up to date.
 */
public class ResultsFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MainActivity game = (MainActivity) getActivity();
        // Moves the gauge to the new balance before the dialog appears.
        game.setAmountGauge(game.currentAmount);

        AlertDialog.Builder builder = new AlertDialog.Builder(game);
        builder.setTitle(getString(game.isPlayWon ? R.string.result_won : R.string.result_lost));
        // The balance is cast to int, so 1050.0 shows as 1050.
        builder.setMessage(getString(R.string.result_details, game.choosenThreeNumbers, game.currencySymbol,
                game.selectedBetAmount, (int) game.currentAmount));
        // A null listener leaves the button with one job: dismissing the dialog.
        builder.setPositiveButton(getString(R.string.result_close), null);
        return builder.create();
    }
}
