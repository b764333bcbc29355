/*
 * Holds one upcoming football match as eight strings, set once in the constructor. Only the name,
 * the two team names and the kick-off time have getters; the other four are kept but cannot be
 * read outside this package.
 */
package com.pelnovel.sports_live.FootballModle;

/**
 * One upcoming football match row; started is the kick-off, "MM/dd/yyyy HH:mm" in UTC.
 */
public class FBUpModle {
    String name,description,url,performer,time,team1,team2,started;

    public FBUpModle(String name, String description, String url, String performer, String time, String team1, String team2, String started) {
        this.name = name;
        this.description = description;
        this.url = url;
        this.performer = performer;
        this.time = time;
        this.team1 = team1;
        this.team2 = team2;
        this.started = started;
    }

    public String getName() {
        return name;
    }

    public String getTeam1() {
        return team1;
    }

    public String getTeam2() {
        return team2;
    }

    public String getStarted() {
        return started;
    }
}
