package com.pelnovel.sports_live.Model;

/**
 * One row of a player ranking (batting, bowling or all-rounder) as RankingAdapter shows it. The
 * callers also pass the player's id and link, which no screen reads, so they are not kept.
 */
public class PlayerRanking {
    private final String name, image, country, rating;

    public PlayerRanking(String name, String image, String country, String rating, String id, String link) {
        this.name = name;
        this.image = image;
        this.country = country;
        this.rating = rating;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getCountry() {
        return country;
    }

    public String getRating() {
        return rating;
    }
}
