/*
 * Holds one match's twelve display strings, set once by the constructor and read back through
 * plain getters; nothing is parsed, checked or derived here, so each value comes out exactly as it
 * went in, null included.
 */
package com.pelnovel.sports_live.Model;

/**
 * One upcoming or scheduled match (Apis.upcomingM "upcoming", Apis.Scheduled). startat is epoch
 * seconds as text.
 */
public class UpcomingMatch {
    private final String status, day, vanue, subtitle, series_name, time, localTime, startat, image1,
            teamName1, image2, teamName2;

    /**
     * All twelve parameters are Strings taken by position, so swapping two of them, such as the
     * two team names or the two images, still compiles and puts the values in the wrong places;
     * callers must follow this order.
     */
    public UpcomingMatch(String status, String day, String vanue, String subtitle, String series_name,
                         String time, String localTime, String startat, String image1, String teamName1,
                         String image2, String teamName2) {
        this.status = status;
        this.day = day;
        this.vanue = vanue;
        this.subtitle = subtitle;
        this.series_name = series_name;
        this.time = time;
        this.localTime = localTime;
        this.startat = startat;
        this.image1 = image1;
        this.teamName1 = teamName1;
        this.image2 = image2;
        this.teamName2 = teamName2;
    }

    public String getStatus() {
        return status;
    }

    public String getDay() {
        return day;
    }

    public String getVanue() {
        return vanue;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSeries_name() {
        return series_name;
    }

    public String getTime() {
        return time;
    }

    public String getLocalTime() {
        return localTime;
    }

    public String getStartat() {
        return startat;
    }

    public String getImage1() {
        return image1;
    }

    public String getTeamName1() {
        return teamName1;
    }

    public String getImage2() {
        return image2;
    }

    public String getTeamName2() {
        return teamName2;
    }
}
