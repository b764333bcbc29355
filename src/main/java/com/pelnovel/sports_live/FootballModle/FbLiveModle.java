/*
 * Holds one live or finished football match as nine strings, set in the constructor. The getters
 * return the stored values unchanged, including each team's result, which stays text and is never
 * parsed as a number.
 */
package com.pelnovel.sports_live.FootballModle;

/**
 * One live or finished football match row as the feed sends it.
 */
public class FbLiveModle {
    /**
     * The description and performer fields have no getter; the other seven are read through the
     * methods below.
     */
    String name,description,url,performer,time,team1,team2,team1_result,team2_result;

    public FbLiveModle(String name, String description, String url, String performer, String time, String team1, String team2, String team1_result, String team2_result) {
        this.name = name;
        this.description = description;
        this.url = url;
        this.performer = performer;
        this.time = time;
        this.team1 = team1;
        this.team2 = team2;
        this.team1_result = team1_result;
        this.team2_result = team2_result;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getTime() {
        return time;
    }

    public String getTeam1() {
        return team1;
    }

    public String getTeam2() {
        return team2;
    }

    public String getTeam1_result() {
        return team1_result;
    }

    public String getTeam2_result() {
        return team2_result;
    }
}
