package com.pelnovel.sports_live.Model.MyScore;

/**
 * A scorecard batting row: the live batting row plus how the batsman got out.
 */
public class ScoreCardBatsmanItems extends BatsMenItems {
    private String howOut;

    public ScoreCardBatsmanItems(String batsmen, String howOut, String r, String b, String fours, String sixs, String sr) {
        super(batsmen, r, b, fours, sixs, sr);
        this.howOut = howOut;
    }

    public String getHowOut() {
        return howOut;
    }
}
