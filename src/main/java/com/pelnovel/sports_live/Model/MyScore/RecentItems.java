package com.pelnovel.sports_live.Model.MyScore;

/**
 * One recent ball of the live.php reply, e.g. "4", "w", "NB" or a dot.
 */
public class RecentItems {
    private String rcnt;

    public RecentItems(String rcnt) {
        this.rcnt = rcnt;
    }

    public String getRcnt() {
        return rcnt;
    }
}
