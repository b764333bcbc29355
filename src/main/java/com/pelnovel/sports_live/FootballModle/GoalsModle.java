/*
 * Holds four strings for one goals entry, named only by column number; the class reads or checks
 * none of them. It can be built empty and filled through the setters, or filled at once by the
 * four-argument constructor, which puts its arguments into the fields in the same order.
 */
package com.pelnovel.sports_live.FootballModle;

public class GoalsModle {
    /**
     * Package-private, so code in the same package can read and write these directly as well as
     * through the accessors; each stays null until set.
     */
    String ftb_goals_col1,ftb_goals_col2,ftb_goals_col3,ftb_goals_col4;

    public GoalsModle() {

    }

    public GoalsModle(String ftb_goals_col1, String ftb_goals_col2, String ftb_goals_col3, String ftb_goals_col4) {
        this.ftb_goals_col1 = ftb_goals_col1;
        this.ftb_goals_col2 = ftb_goals_col2;
        this.ftb_goals_col3 = ftb_goals_col3;
        this.ftb_goals_col4 = ftb_goals_col4;
    }

    public String getFtb_goals_col1() {
        return ftb_goals_col1;
    }

    public void setFtb_goals_col1(String ftb_goals_col1) {
        this.ftb_goals_col1 = ftb_goals_col1;
    }

    public String getFtb_goals_col2() {
        return ftb_goals_col2;
    }

    public void setFtb_goals_col2(String ftb_goals_col2) {
        this.ftb_goals_col2 = ftb_goals_col2;
    }

    public String getFtb_goals_col3() {
        return ftb_goals_col3;
    }

    public void setFtb_goals_col3(String ftb_goals_col3) {
        this.ftb_goals_col3 = ftb_goals_col3;
    }

    public String getFtb_goals_col4() {
        return ftb_goals_col4;
    }

    public void setFtb_goals_col4(String ftb_goals_col4) {
        this.ftb_goals_col4 = ftb_goals_col4;
    }
}
