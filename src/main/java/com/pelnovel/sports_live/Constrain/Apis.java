/*
 * Holds server addresses and fixed texts as static fields for other classes to read. Every field
 * built as BASE_ULR plus a suffix is computed once, when the class initialises, and keeps that
 * value. Because BASE_ULR is not final, reassigning it later leaves those derived fields
 * unchanged. The football endpoints and getAds are complete literal strings, independent of
 * BASE_ULR.
 */
package com.pelnovel.sports_live.Constrain;

public class Apis {

    /**
     * Ends with a slash, and most suffixes appended below start without one, so the two parts join
     * into a single path.
     */
    public static String BASE_ULR = "https://sportsonline.example/";


    public static final String getMatchDtl = "http://sportsonline.example/football/matchdtl.php";


    /**
     * Host only, with no trailing slash or path, unlike BASE_ULR.
     */
    public static final String FootballHostDomain = "https://livescore.football365.com";

    //setup football api key
    public static final String getFootballApi_Key = "YOUR_FOOTBALL_API_KEY";

    //Live today matches
    public static final String getLiveFootball = "http://sportsonline.example/football/index.php";


    //Recent football matches
     public static final String getRecentFootball = "https://sportsonline.example/football/finished.php";


    //Upcoming football matches
    public static final String getUpcomingFootball = "https://sportsonline.example/football/upcoming.php";


    //Cricket API
    public static String liveM = Apis.BASE_ULR + "sports/home/live.php";
    /**
     * Example: recentM is BASE_ULR followed by "sports/home/recent.php", concatenated once at
     * class load.
     */
    public static String recentM = Apis.BASE_ULR + "sports/home/recent.php";
    public static String upcomingM = Apis.BASE_ULR + "sports/home/upcoming.php";
    public static String liveScrDtls = Apis.BASE_ULR + "/sports/score-details/live.php";
    public static String scoreCardDtls = Apis.BASE_ULR + "sports/score-details/scorecard.php";
    public static String Playerapi = Apis.BASE_ULR + "sports/score-details/playerapi.php";
    public static String videoapi = Apis.BASE_ULR + "sports/score-details/videoapi.php";
    public static String Scheduled = Apis.BASE_ULR + "sports/home/Scheduled.php";
    public static String ptb01 = Apis.BASE_ULR + "sports/p-table/index.php";
    public static String ptb02 = Apis.BASE_ULR + "sports/p-table/index-ptb.php";
    public static String ptb03 = Apis.BASE_ULR + "sports/p-table/single-ptb.php";
    public static String newsList = Apis.BASE_ULR + "sports/news/index.php";
    public static String dtls_news = Apis.BASE_ULR + "sports/news/dtls-news.php";
    /**
     * This field and bowlingRecord point at static .json files, while their Details counterparts
     * below point at .php scripts.
     */
    public static String battingRecord = Apis.BASE_ULR + "sports/record/batting.json";
    public static String bowlingRecord = Apis.BASE_ULR + "sports/record/bowling.json";

    //record details
    public static String battingDetails = Apis.BASE_ULR + "sports/record/batting.php";
    public static String bowlingDetails = Apis.BASE_ULR + "sports/record/bowling.php";

    //men rank
    public static String batting = BASE_ULR + "sports/ranking/men/batting.php";
    /**
     * The men's and women's ranking groups use the same four file names and differ only in the men
     * or women folder.
     */
    public static String bowling = BASE_ULR + "sports/ranking/men/bowling.php";
    public static String allRounder = BASE_ULR + "sports/ranking/men/all-rounder.php";
    public static String teams = BASE_ULR + "sports/ranking/men/teams.php";

    //women rank
    public static String womanBatting = BASE_ULR + "sports/ranking/women/batting.php";
    /**
     * Same files as the men's group above, under the women folder.
     */
    public static String womanBowling = BASE_ULR + "sports/ranking/women/bowling.php";
    public static String womanAllRounder = BASE_ULR + "sports/ranking/women/all-rounder.php";
    public static String womanTeams = BASE_ULR + "sports/ranking/women/teams.php";

    //player profile
    public static String playerProfile = BASE_ULR + "sports/ranking/profile.php";


    //get ads
    public static final String getAds = "http://sportsonline.example/getAds.php";

    //log key
    public static String api_key = "YOUR_API_KEY";
    public static String cmpy_reg_key = "YOUR_COMPANY_REG_KEY";
    /**
     * Same text as KeyLog.title3 and KeyLog.message3. These are separate fields, so changing one
     * copy leaves the other unchanged.
     */
    public static String message1 = "No Internet Connection!";
    public static String message2 = "You need to have Mobile Data or wifi to use this application!";


}
