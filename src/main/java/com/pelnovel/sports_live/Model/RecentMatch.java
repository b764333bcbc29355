package com.pelnovel.sports_live.Model;

/**
 * One row of the recent list (Apis.recentM "recent"): the same 16 fields as a live row.
 */
public class RecentMatch extends MyMatchs {

    public RecentMatch(String link, String status, String day, String vanue, String subtitle, String title,
                    String time, String localTime, String startat, String image1, String teamName1,
                    String teamScore1, String image2, String teamName2, String teamScore2, String status_note) {
        super(link, status, day, vanue, subtitle, title, time, localTime, startat, image1, teamName1,
                teamScore1, image2, teamName2, teamScore2, status_note);
    }
}
