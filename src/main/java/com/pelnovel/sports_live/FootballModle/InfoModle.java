package com.pelnovel.sports_live.FootballModle;

/**
 * One match info row: a label and its value.
 */
public class InfoModle {
    String col1,col2;

    public InfoModle(String col1, String col2) {
        this.col1 = col1;
        this.col2 = col2;
    }

    public String getCol1() {
        return col1;
    }

    public String getCol2() {
        return col2;
    }
}
