package com.pelnovel.sports_live.HomeAdapter;

/**
 * Callback for a tap on a news row: the article url (guid), its cover image, its publish date and
 * its title.
 */
public interface NewsClick {
    void clickNews(String url, String news_cover, String date, String fullnews);
}
