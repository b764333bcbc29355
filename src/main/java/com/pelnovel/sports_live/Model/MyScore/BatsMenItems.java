package com.pelnovel.sports_live.Model.MyScore;

/**
 * One batting row: name, runs, balls, fours, sixes and strike rate, all as sent by the server.
 */
public class BatsMenItems {
    private String batsmen, r, b, fours, sixs, sr;

    public BatsMenItems(String batsmen, String r, String b, String fours, String sixs, String sr) {
        this.batsmen = batsmen;
        this.r = r;
        this.b = b;
        this.fours = fours;
        this.sixs = sixs;
        this.sr = sr;
    }

    public String getBatsmen() {
        return batsmen;
    }

    public String getR_batsmen() {
        return r;
    }

    public String getB() {
        return b;
    }

    public String getFours() {
        return fours;
    }

    public String getSixs() {
        return sixs;
    }

    public String getSr() {
        return sr;
    }
}
