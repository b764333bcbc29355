package com.pelnovel.sports_live.Model.MyScore;

/**
 * One bowling row: name, overs, maidens, runs, wickets and economy, all as sent by the server.
 */
public class BowlerItems {
    private String bowlerName, o, m, r, w, econ;

    public BowlerItems(String bowlerName, String o, String m, String r, String w, String econ) {
        this.bowlerName = bowlerName;
        this.o = o;
        this.m = m;
        this.r = r;
        this.w = w;
        this.econ = econ;
    }

    public String getBowlerName() {
        return bowlerName;
    }

    public String getO() {
        return o;
    }

    public String getM() {
        return m;
    }

    public String getR_bowler() {
        return r;
    }

    public String getW() {
        return w;
    }

    public String getEcon() {
        return econ;
    }
}
