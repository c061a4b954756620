/*
 * Gson reads and writes a Bet through its field names, so number, date and won are the keys of the
 * stored bet list. Renaming a field breaks lists already saved.
 */
package com.obdalio.jambomemes.Objects;

/**
 * One bet as stored in the bet list: the three-digit number, the date it was played and whether
 * it won.
 */
public class Bet {

    private String number;
    private String date;
    private boolean won;

    public Bet(String number, String date, boolean won) {
        this.number = number;
        this.date = date;
        this.won = won;
    }

    public String getNumber() {
        return number;
    }

    public String getDate() {
        return date;
    }

    public boolean isWon() {
        return won;
    }
}
