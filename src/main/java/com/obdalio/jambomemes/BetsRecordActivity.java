/*
 * Lists past bets from the JSON bet list kept in the preferences file. onCreate reads the "source"
 * extra once and sets the title. It then parses the whole list with Gson and turns each kept bet
 * into one text line for a plain ArrayAdapter.
 */
package com.obdalio.jambomemes;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obdalio.jambomemes.Objects.Bet;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Bets record. The "source" extra picks it: "my" lists every stored bet, "our" the numbers that won.
 */
public class BetsRecordActivity extends AppCompatActivity {

    public TextView titleView;
    public ListView recordList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bets_record);

        titleView = findViewById(R.id.recordTitle);
        recordList = findViewById(R.id.recordList);
        // The ListView shows this view whenever the adapter has no lines, for example when no bet
        // is stored or none has won.
        recordList.setEmptyView(findViewById(R.id.recordEmpty));

        // Any other value, including a missing extra, gives the winning-numbers list.
        boolean myRecord = "my".equals(getIntent().getStringExtra("source"));
        titleView.setText(getResources().getString(myRecord ? R.string.record_my : R.string.record_our));

        SharedPreferences appFile = getSharedPreferences(getResources().getString(R.string.app_file_name), Context.MODE_PRIVATE);
        // The anonymous TypeToken subclass keeps the element type Bet, which erasure would drop
        // from a plain ArrayList.class.
        Type betListType = new TypeToken<ArrayList<Bet>>(){}.getType();
        // A missing list defaults to "[]", so the loop below runs zero times.
        List<Bet> betList = new Gson().fromJson(appFile.getString(getResources().getString(R.string.app_bet_list), "[]"), betListType);

        List<String> lines = new ArrayList<>();
        for (Bet bet : betList) {
            if (myRecord) {
                // Three spaces separate the fields, e.g. "456   02-Dec-2026   lost".
                lines.add(bet.getNumber() + "   " + bet.getDate() + "   "
                        + getResources().getString(bet.isWon() ? R.string.record_won : R.string.record_lost));
            } else if (bet.isWon()) {
                lines.add(bet.getNumber() + "   " + bet.getDate());
            }
        }
        recordList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));

        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
