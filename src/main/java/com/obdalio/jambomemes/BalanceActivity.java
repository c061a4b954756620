/*
 * Shows the stored account figures on one read-only screen. Each TextView is filled once in
 * onCreate from the app's private preferences file and formatted through a string resource. Keys
 * are string resources too, so a value is found only when the key matches the one its writer used.
 * Nothing is written back.
 */
package com.obdalio.jambomemes;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * The player's account as stored in the app file.
 */
public class BalanceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);

        // Every lookup below falls back to an empty string or 0 when its key is missing, so the
        // screen still opens before any bet exists. The balance is stored as a float and cast to
        // int, which truncates, so 1234.5 shows as 1234.
        SharedPreferences appFile = getSharedPreferences(getResources().getString(R.string.app_file_name), Context.MODE_PRIVATE);
        String currencySymbol = appFile.getString(getResources().getString(R.string.app_currency_symbol), "");

        ((TextView) findViewById(R.id.balanceName)).setText(getString(R.string.balance_name,
                appFile.getString(getResources().getString(R.string.app_firstname), "")));
        ((TextView) findViewById(R.id.balanceCurrent)).setText(getString(R.string.balance_current, currencySymbol,
                (int) appFile.getFloat(getResources().getString(R.string.app_current_amount), 0)));
        ((TextView) findViewById(R.id.balancePayout)).setText(getString(R.string.balance_payout, currencySymbol,
                appFile.getInt(getResources().getString(R.string.app_payout_amount), 0)));
        ((TextView) findViewById(R.id.balancePrincipal)).setText(getString(R.string.balance_principal, currencySymbol,
                appFile.getInt(getResources().getString(R.string.app_principal_amount), 0)));
        ((TextView) findViewById(R.id.balanceDay)).setText(getString(R.string.balance_day,
                appFile.getInt(getResources().getString(R.string.app_current_days), 0),
                appFile.getInt(getResources().getString(R.string.app_payment_duration), 0)));
        ((TextView) findViewById(R.id.balanceBets)).setText(getString(R.string.balance_bets,
                appFile.getInt(getResources().getString(R.string.app_play_count), 0)));

        // Called after the layout is set, so this screen slides in on entry.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
