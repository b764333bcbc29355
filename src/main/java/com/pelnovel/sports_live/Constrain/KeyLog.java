/*
 * Holds mutable static strings and one flag shared across the app: key strings and the match-type
 * values "test", "odi" and "t20", title and message texts, a base address, a shared-preferences
 * name, and the currently saved player and scorecard values. None of the fields is final, so any
 * class can overwrite them, and every reader sees the last write. The player fields start empty
 * and isLive starts false until something sets them.
 */
package com.pelnovel.sports_live.Constrain;

public class KeyLog {

    //Cricket Api
    public static String key1 = "api_key";
    public static String key2 = "app_unique_key";
    public static String type1 = "test";
    public static String type2 = "odi";
    public static String type3 = "t20";

    public static String message1 = "Stop SSL Packet Capturing!";
    public static String title1 = "Please!";

    public static String message3 = "You need to have Mobile Data or wifi to use this application!";
    public static String title3 = "No Internet Connection!";


    //resources ...
    public static String base_url420 = "https://www.cricketworld.com";

    //Shared preference
    public static String MYE_SHARED_PREF = "CRICKET-EXTRA";

    //saved playerDetails ....
    public static String playerId = "";
    public static String playerName = "";
    public static String playerCountry = "";
    public static String playerImg = "";
    public static String playerDetailsProfileLink = "";
    public static String PlayerUrl = "";


    //live scorecard & url
    public static boolean isLive = false;
    public static String scrCardUrl= "";
    public static String liveUrl= "";



}
