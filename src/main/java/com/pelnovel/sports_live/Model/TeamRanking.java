package com.pelnovel.sports_live.Model;

/**
 * One row of a team ranking as TeamRankingAdapter shows it. img is the team's image URL (the
 * reply's "id" value).
 */
public class TeamRanking {
    private final String img, team, rating, point;

    public TeamRanking(String img, String team, String rating, String point) {
        this.img = img;
        this.team = team;
        this.rating = rating;
        this.point = point;
    }

    public String getImg() {
        return img;
    }

    public String getTeam() {
        return team;
    }

    public String getRating() {
        return rating;
    }

    public String getPoint() {
        return point;
    }
}
