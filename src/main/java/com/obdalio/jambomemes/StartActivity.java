/*
 * Uses one stored value, the first name, to decide whether the account exists. If the name is
 * present, the layout is never set and control passes straight to MainActivity. Otherwise the
 * button handler checks the name and writes it in one commit with the principal, payout target,
 * payment duration and currency symbol from resources. It then opens the game. Later screens read
 * these figures from the same file, so they must be stored before the game screen starts.
 */
package com.obdalio.jambomemes;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.obdalio.jambomemes.Helper.Utils;

/**
 * Launcher screen. On first launch it opens the player's account: it stores the first name with
 * the challenge's figures from res/values/settings.xml. Once a name is stored it goes straight on
 * to the game screen.
 */
public class StartActivity extends AppCompatActivity {

    public EditText firstNameEdit;
    public Button openAccountBtn;
    private SharedPreferences appFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appFile = getSharedPreferences(getResources().getString(R.string.app_file_name), Context.MODE_PRIVATE);

        // account already opened
        if (appFile.getString(getResources().getString(R.string.app_firstname), null) != null) {
            // Returning before setContentView leaves firstNameEdit and openAccountBtn null on this
            // path.
            openGame();
            return;
        }

        setContentView(R.layout.activity_start);
        firstNameEdit = findViewById(R.id.firstNameEdit);
        openAccountBtn = findViewById(R.id.openAccountBtn);

        openAccountBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.btnClick(openAccountBtn, StartActivity.this);

                // Trimming makes a name of only spaces count as empty, so it is refused and
                // nothing is stored.
                String firstName = firstNameEdit.getText().toString().trim();
                if (firstName.length() == 0) {
                    Toast.makeText(StartActivity.this, getResources().getString(R.string.start_name_empty), Toast.LENGTH_SHORT).show();
                    return;
                }

                // commit writes synchronously, so the values are in the file before openGame
                // starts the screen that reads them.
                appFile.edit()
                        .putString(getResources().getString(R.string.app_firstname), firstName)
                        .putInt(getResources().getString(R.string.app_principal_amount), getResources().getInteger(R.integer.principal_amount))
                        .putInt(getResources().getString(R.string.app_payout_amount), getResources().getInteger(R.integer.payout_amount))
                        .putInt(getResources().getString(R.string.app_payment_duration), getResources().getInteger(R.integer.payment_duration))
                        .putString(getResources().getString(R.string.app_currency_symbol), getResources().getString(R.string.currency_symbol))
                        .commit();
                openGame();
            }
        });
    }

    private void openGame() {
        startActivity(new Intent(this, MainActivity.class));
        // finish drops this screen from the back stack, so Back from the game does not return to
        // the name form.
        finish();
    }
}
