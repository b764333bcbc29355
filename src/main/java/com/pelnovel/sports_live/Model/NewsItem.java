package com.pelnovel.sports_live.Model;

/**
 * One news headline (Apis.newsList "espn_news"). The image URL is read back as the cover image;
 * guid is the article URL that NewsViewActivity asks for.
 */
public class NewsItem {
    private final String title, image, pubdate, guid;

    public NewsItem(String title, String image, String pubdate, String guid) {
        this.title = title;
        this.image = image;
        this.pubdate = pubdate;
        this.guid = guid;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImages() {
        return image;
    }

    public String getPubdate() {
        return pubdate;
    }

    public String getGuid() {
        return guid;
    }
}
