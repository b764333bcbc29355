package com.pelnovel.sports_live.Model;

/**
 * One paragraph of a news article body, kept as the HTML text the server sends.
 */
public class DetailsNews {
    String desc;

    public DetailsNews(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
