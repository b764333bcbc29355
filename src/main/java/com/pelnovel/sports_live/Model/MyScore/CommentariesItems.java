package com.pelnovel.sports_live.Model.MyScore;

/**
 * One commentary entry of the live.php reply: score of the ball, "over ball" text (e.g. "14 6")
 * and the commentary line.
 */
public class CommentariesItems {
    private String score, ovb, text;

    public CommentariesItems(String score, String ovb, String text) {
        this.score = score;
        this.ovb = ovb;
        this.text = text;
    }

    public String getScore() {
        return score;
    }

    public String getOvb() {
        return ovb;
    }

    public String getText() {
        return text;
    }
}
