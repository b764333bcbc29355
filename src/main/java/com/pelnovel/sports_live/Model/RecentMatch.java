package com.pelnovel.sports_live.Model;

/**
 * One row of the recent list (Apis.recentM "recent"). The constructor takes the reply's 16 fields
 * in the order the callers read them; day, vanue, time and localTime are not shown anywhere and
 * are not kept.
 */
public class RecentMatch {
    private final String link, status, subtitle, title, startat, image1, teamName1, teamScore1,
            image2, teamName2, teamScore2, status_note;

    public RecentMatch(String link, String status, String day, String vanue, String subtitle, String title,
                    String time, String localTime, String startat, String image1, String teamName1,
                    String teamScore1, String image2, String teamName2, String teamScore2, String status_note) {
        this.link = link;
        this.status = status;
        this.subtitle = subtitle;
        this.title = title;
        this.startat = startat;
        this.image1 = image1;
        this.teamName1 = teamName1;
        this.teamScore1 = teamScore1;
        this.image2 = image2;
        this.teamName2 = teamName2;
        this.teamScore2 = teamScore2;
        this.status_note = status_note;
    }

    public String getLink() {
        return link;
    }

    public String getStatus() {
        return status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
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

    public String getTeamScore1() {
        return teamScore1;
    }

    public String getImage2() {
        return image2;
    }

    public String getTeamName2() {
        return teamName2;
    }

    public String getTeamScore2() {
        return teamScore2;
    }

    public String getStatus_note() {
        return status_note;
    }
}
