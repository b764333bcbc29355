/*
 * Robolectric tests for the football screens: FootballActivity's Live, Upcoming and Finished pager
 * tabs, the FootballScoreDtlActivity a row opens, and the bottom bar. setUp sets the default zone
 * to Asia/Kolkata so kick-off times come out as fixed strings, and tearDown restores the zone
 * saved when the test instance was made. page selects a tab and waits for its fragment's view, and
 * rows flattens each laid-out row's visible texts into one "|"-joined string. detail taps a row,
 * checks the intent it starts, and builds the match screen from that same intent. Some tests swap
 * replies with Host.serve to reach the error, empty, odd-reply and polling paths.
 */
package com.pelnovel.sports_live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;


import com.pelnovel.sports_live.Activity.FootballActivity;
import com.pelnovel.sports_live.Activity.FootballScoreDtlActivity;
import com.pelnovel.sports_live.Activity.MainActivity;
import com.pelnovel.sports_live.Activity.MenuActivity;
import com.pelnovel.sports_live.Activity.MultipleActivity;
import com.pelnovel.sports_live.Constrain.KeyLog;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;

/** Football: the Live, Upcoming and Finished tabs, a match's details, the bar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class FootballTest {
    /**
     * Link prefix for matches. matches appends each row's index to it and ARSENAL appends one
     * match path.
     */
    private static final String MATCH = "https://livescore.football365.com/football/";
    /**
     * Request path for a match's details. arsenal reads this path's reply file and some tests
     * replace the reply with Host.serve.
     */
    private static final String DETAIL = "scores-api.example/football/matchdtl.php";
    private static final String ARSENAL = MATCH + "arsenal-vs-chelsea/2001";
    /**
     * Saved when JUnit makes the instance, which happens once per test, so tearDown restores the
     * zone in force before setUp changed it.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        Host.start();
        // Every expected time string assumes Kolkata's offset of UTC+5:30.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
    }

    @After
    public void tearDown() {
        Host.settle();
        TimeZone.setDefault(zone);
    }

    @Test
    public void liveTabShowsScoresMinutesAndHalfTime() {
        View page = page(football(), 0);
        // A live row reads: league, home team, home score, away team, away score, then the minute
        // or "Half Time".
        assertRows(page, R.id.rv_live_fotball, "Premier League|Arsenal|2|Chelsea|1|67 Minute",
                "La Liga|Barcelona|1|Sevilla|1|Half Time", "Serie A|Inter|0|Roma|0|12 Minute");
        // The count matches the three rows above.
        assertEquals("Total Live 3", text(page, R.id.livecount));
    }

    @Test
    public void upcomingTabShowsLocalKickOff() {
        View page = page(football(), 1);
        // Upcoming rows carry no scores, only the teams and the kick-off time in local time.
        assertRows(page, R.id.rv_up_fotball, "Premier League|Tottenham|Newcastle|06/15/2026 12:30 AM",
                "Ligue 1|PSG|Marseille|06/15/2026 10:00 PM");
        assertEquals("Total Upcoming 2", text(page, R.id.livecount));
    }

    @Test
    public void finishedTabShowsResults() {
        View page = page(football(), 2);
        assertRows(page, R.id.rv_recent_fotball, "Premier League|Liverpool|3|Manchester City|2|Finish Time",
                "Bundesliga|Bayern Munich|2|Borussia Dortmund|0|Finish Time");
        assertEquals("Total Finished 2", text(page, R.id.livecount));
    }

    @Test
    public void liveRowOpensItsDetails() {
        View d = detail(0, R.id.rv_live_fotball, 0, MATCH + "arsenal-vs-chelsea/2001");
        assertHead(d, "Arsenal", "2", "Chelsea", "1", "67 Minute", "WWDLW", "LDWWD");
        assertEquals(View.VISIBLE, d.findViewById(R.id.liveStatusView).getVisibility());
        // The fourth letter of "WWDLW" is L, and its form box has the red background.
        assertEquals(d.getContext().getColor(R.color.red),
                ((ColorDrawable) d.findViewById(R.id.t1s4).getBackground()).getColor());
        // Goal rows read: minute, home scorer, running score, away scorer. The side without a
        // scorer still has a visible empty TextView, which gives the "||" or the trailing "|".
        assertRows(d, R.id.rv_goals, "12'|Saka|1 - 0|", "38'||1 - 1|Palmer", "61'|Havertz|2 - 1|");
        List<String> info = rows(d.findViewById(R.id.rv_matchinfo));
        assertEquals(3, info.size());
        // Only the start of the first info row is checked here.
        assertTrue(info.get(0), info.get(0).startsWith("Date / Time|06/10/2026, 12:30 AM"));
        assertEquals("Venue|Emirates Stadium, London", info.get(1));
    }

    @Test
    public void finishedRowOpensItsDetails() {
        View d = detail(2, R.id.rv_recent_fotball, 0, MATCH + "liverpool-vs-manchester-city/3001");
        assertHead(d, "Liverpool", "3", "Manchester City", "2", "Finish Time", "WDWWL", "WWLDW");
        // A finished match shows "Match Finish" in place of the live status and hides the live
        // indicator.
        assertEquals("Match Finish", text(d, R.id.fragment_my_score_series_no_live));
        assertEquals(View.GONE, d.findViewById(R.id.liveStatusView).getVisibility());
        assertEquals(5, rows(d.findViewById(R.id.rv_goals)).size());
        assertEquals("Referee|Anthony Taylor", rows(d.findViewById(R.id.rv_matchinfo)).get(2));
    }

    @Test
    public void unknownMatchKeepsLoadingWithoutCrash() {
        // Row 2 of the live tab links to a match with no details reply.
        View d = detail(0, R.id.rv_live_fotball, 2, MATCH + "inter-vs-roma/2003");
        Host.idleFor(1500);
        // After 1.5 s the spinner is still up and the header is still hidden, so the screen waits
        // rather than failing.
        assertEquals(View.VISIBLE, d.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.main_head).getVisibility());
    }

    @Test
    public void barButtonsOpenTheirScreensAndBackGoesHome() {
        FootballActivity a = football();
        // The Fixtures, Cricket and News buttons all start MultipleActivity and differ only in the
        // type extra.
        assertEquals("Fixtures", click(a, R.id.fixmatch, MultipleActivity.class).getStringExtra("type"));
        assertEquals("live", click(a, R.id.Cricketbtn, MultipleActivity.class).getStringExtra("type"));
        assertEquals("News", click(a, R.id.newsbtn, MultipleActivity.class).getStringExtra("type"));
        click(a, R.id.morebtn, MenuActivity.class);
        // Rating opens ACTION_VIEW on the R.string.App_Link value, not on an activity of the app.
        a.findViewById(R.id.rating).performClick();
        Intent rate = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(a.getString(R.string.App_Link), rate.getDataString());
        click(a, R.id.home, MainActivity.class);
        click(a, R.id.mainlogo, MainActivity.class);
        a.onBackPressed();
        Intent back = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Back starts MainActivity with CLEAR_TOP, so it returns to the one below instead of
        // stacking a new one.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    /** Fault: the match time took the offset its zone had in January 1970, not on the match day. */
    @Test
    public void matchTimeTakesTheZonesOffsetOnTheMatchDay() {
        // Set after setUp's Kolkata zone and before the screen opens. The kick-off that shows as
        // 12:30 AM in Kolkata (UTC+5:30) is 19:00 UTC the day before. With New York's summer
        // offset of UTC-4 that is 3:00 PM, whereas the winter offset of UTC-5 would give 2:00 PM.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        View d = detail(0, R.id.rv_live_fotball, 0, ARSENAL);
        assertTrue(Host.idleUntil(() -> rows(d.findViewById(R.id.rv_matchinfo)).size() == 3));
        assertEquals("Date / Time|06/10/2026, 03:00 PM", rows(d.findViewById(R.id.rv_matchinfo)).get(0));
    }

    /** Faults: an empty reply, or a score with no dash as before kickoff, crashed the match screen. */
    @Test
    public void oddMatchRepliesKeepTheScreen() throws Exception {
        // An empty JSON object, with no head_data and no other keys.
        Host.serve(DETAIL, "{}");
        View empty = page(open(ARSENAL).get(), 0);
        Host.idleFor(500);
        // The screen stays on its spinner instead of closing.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.progressBar).getVisibility());

        // A score with no dash. A score like "2-1" splits into "2" and "1", while "v" puts the
        // whole text in the home score and leaves the away score empty.
        Host.serve(DETAIL, arsenal("v").toString());
        View d = page(open(ARSENAL).get(), 0);
        assertTrue(Host.idleUntil(() -> d.findViewById(R.id.main_head).getVisibility() == View.VISIBLE));
        assertEquals("v", text(d, R.id.team1Score));
        assertEquals("", text(d, R.id.team2Score));
    }

    /** Faults: a live match stopped polling after a pause, and a recreated screen lost its match. */
    @Test
    public void liveMatchPollsAfterAPauseAndSurvivesRecreation() throws Exception {
        ActivityController<FootballScoreDtlActivity> controller = open(ARSENAL);
        View d = page(controller.get(), 0);
        assertTrue(Host.idleUntil(() -> "2".equals(text(d, R.id.team1Score))));
        Host.idleFor(500); // the reply to the first poll, sent 100 ms in, is in too
        // Pausing and resuming should restart the live polling.
        controller.pause().resume();
        Host.serve(DETAIL, arsenal("3-1").toString());
        // Only a poll made after the resume can show the new "3-1" score as a home score of 3.
        assertTrue(Host.idleUntil(() -> "3".equals(text(d, R.id.team1Score))));

        Host.start();
        // Destroys the screen and rebuilds it from saved state. The new activity must still show
        // the same match.
        controller.recreate();
        // After recreate, the controller holds the new activity, so its view tree is read afresh.
        View again = controller.get().getWindow().getDecorView();
        assertTrue(Host.idleUntil(() -> again.findViewById(R.id.main_head).getVisibility() == View.VISIBLE));
        assertEquals("Arsenal", text(again, R.id.fragment_my_score_teamName1));
    }

    /** Fault: a reply that came after the match screen was closed crashed the app. */
    @Test
    public void replyAfterTheMatchScreenClosesIsDropped() {
        // Replies are held, the match screen is destroyed, and only then are the replies released.
        // The test passes if the 1.5 s idle throws nothing.
        CountDownLatch replies = Host.hold();
        open(ARSENAL).pause().stop().destroy();
        replies.countDown();
        Host.idleFor(1500);
    }

    /** Fault: every poll and pull made a request queue of its own, whose threads never ended. */
    @Test
    public void pollsAndPullsKeepOneQueuePerList() throws Exception {
        FootballActivity a = football();
        SwipeRefreshLayout upcoming = page(a, 1).findViewById(R.id.swipe_live);
        SwipeRefreshLayout finished = page(a, 2).findViewById(R.id.swipe_live);
        page(a, 1);
        Host.idleFor(500);
        // Count taken once the live, upcoming and finished tabs have had their first loads.
        long before = Host.dispatchers();
        for (int i = 0; i < 3; i++) {
            // Three pulls on each list. These must not add a queue per pull.
            Host.pull(upcoming);
            Host.pull(finished);
            Host.idleFor(300);
        }
        page(a, 0);
        open(ARSENAL);
        Host.idleFor(500);
        // Count taken once the match screen has opened and loaded.
        long opened = Host.dispatchers();
        // 20 seconds of looper time span several 5-second reloads of the live list, plus the match
        // screen's own polls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        Host.idleFor(500);
        // Allows up to four more than the first count, for the live tab and the match screen
        // opened after it. Polls and pulls must add nothing beyond that.
        assertTrue(before + " then " + Host.dispatchers(), Host.dispatchers() <= before + 4);
        assertTrue(opened + " then " + Host.dispatchers(), Host.dispatchers() <= opened);
    }

    /** Fault: a failed pull on the upcoming list left its spinner turning. */
    @Test
    public void failedPullStopsTheSpinner() throws Exception {
        // A null reply makes the upcoming request fail.
        Host.serve("sportsonline.example/football/upcoming.php", null);
        View page = page(football(), 1);
        assertTrue(Host.idleUntil(() -> page.findViewById(R.id.notfound).getVisibility() == View.VISIBLE));
        SwipeRefreshLayout swipe = page.findViewById(R.id.swipe_live);
        Host.pull(swipe);
        // The spinner has to stop even though the pulled request failed.
        assertTrue(Host.idleUntil(() -> !swipe.isRefreshing()));
    }

    /** Fault: a hidden row's state stayed with its holder, which then showed other matches hidden. */
    @Test
    public void hiddenRowKeepsItsStateWhenItsHolderIsReused() {
        // Thirty rows so the list can scroll far past the first rows and reuse their holders.
        Host.serve("sportsonline.example/football/upcoming.php",
                matches("upcoming", "\"started\": \"06/14/2026 19:00\""));
        Host.serve("sportsonline.example/football/finished.php",
                matches("finishMatch", "\"team1_result\": \"1\", \"team2_result\": \"0\""));
        FootballActivity a = football();
        // Each pair holds a tab index and that tab's list id.
        int[][] lists = {{1, R.id.rv_up_fotball}, {2, R.id.rv_recent_fotball}};
        for (int[] list : lists) {
            RecyclerView rv = page(a, list[0]).findViewById(list[1]);
            assertTrue(Host.idleUntil(() -> rv.getChildCount() > 0));
            rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.hide).performClick();
            // Scrolls 25 × 150 = 3750 px down, so the first row's holder can be reused for later
            // rows.
            for (int i = 0; i < 25; i++) rv.scrollBy(0, 150);
            for (int i = 0; i < rv.getChildCount(); i++) {
                // No row laid out further down may come out hidden.
                assertEquals(View.VISIBLE, rv.getChildAt(i).findViewById(R.id.container).getVisibility());
            }
            for (int i = 0; i < 25; i++) rv.scrollBy(0, -150);
            // Back at the top, the first row must still be hidden, so its state belongs to the row
            // and not to the holder.
            assertEquals(View.GONE, rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container).getVisibility());
        }
    }

    /** An error path: the live feed failing shows "not found" instead of the list. */
    @Test
    public void liveFeedFailureShowsNotFound() {
        // A null reply makes the live request fail.
        Host.serve("sportsonline.example/football/index.php", null);
        View page = page(football(), 0);
        assertTrue(Host.idleUntil(() -> page.findViewById(R.id.notfound).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, page.findViewById(R.id.rv_live_fotball).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.shimmer_view_container).getVisibility());
    }

    /** A branch: an empty finished list shows its count of 0 and "not found"; so does a reply with no keys. */
    @Test
    public void emptyFinishedListShowsNotFound() {
        Host.serve("sportsonline.example/football/finished.php", "{\"finishMatch\":[]}");
        View page = page(football(), 2);
        // The count still updates to 0 when the array is empty.
        assertTrue(Host.idleUntil(() -> "Total Finished 0".equals(text(page, R.id.livecount))));
        assertEquals(View.VISIBLE, page.findViewById(R.id.notfound).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rv_recent_fotball).getVisibility());

        // A reply with no keys at all must also end on "not found".
        Host.serve("sportsonline.example/football/finished.php", "{}");
        View empty = page(football(), 2);
        assertTrue(Host.idleUntil(() -> empty.findViewById(R.id.notfound).getVisibility() == View.VISIBLE));
    }

    /** The live list reloads itself every 5 seconds while it is on screen. */
    @Test
    public void liveListReloadsEveryFiveSeconds() {
        View page = page(football(), 0);
        assertTrue(Host.idleUntil(() -> "Total Live 3".equals(text(page, R.id.livecount))));
        // The new, empty reply can only show once a reload takes place after the first load.
        Host.serve("sportsonline.example/football/index.php", "{\"LiveMatch\":[]}");
        assertTrue(Host.idleUntil(() -> "Total Live 0".equals(text(page, R.id.livecount))));
    }

    /** Opens the details of a live match as its row does. */
    private static ActivityController<FootballScoreDtlActivity> open(String url) {
        // Marks the match as live, as a live-tab row would, before the screen is built.
        KeyLog.isLive = true;
        return Robolectric.buildActivity(FootballScoreDtlActivity.class, new Intent().putExtra("url", url)).setup();
    }

    /** The stand-in's reply for Arsenal vs Chelsea, with another score. */
    private static JSONObject arsenal(String score) throws Exception {
        // Reads the reply file under stubs/data, relative to the basedir property, or the working
        // directory when that property is unset.
        String data = new String(Files.readAllBytes(Paths.get(System.getProperty("basedir", "."),
                "stubs/data", DETAIL + ".json")), StandardCharsets.UTF_8);
        // "$replies" is keyed by match link, so this picks Arsenal vs Chelsea.
        JSONObject reply = new JSONObject(data).getJSONObject("$replies").getJSONObject(ARSENAL);
        // Only head_data's score changes. Every other field keeps the file's values.
        reply.getJSONObject("head_data").put("score", score);
        return reply;
    }

    /** A reply whose array holds 30 matches, each with these further fields. */
    private static String matches(String array, String fields) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 30; i++) {
            // Every row has its own link and home team "Home i", so reused holders show which row
            // they hold.
            rows.append(i == 0 ? "" : ",").append("{\"name\": \"League\", \"description\": \"\", \"url\": \"")
                    .append(MATCH).append(i).append("\", \"performer\": \"\", \"time\": \"FT\", \"team1\": \"Home ")
                    .append(i).append("\", \"team2\": \"Away\", ").append(fields).append('}');
        }
        return "{\"" + array + "\": [" + rows + "]}";
    }

    private static FootballActivity football() {
        return Robolectric.buildActivity(FootballActivity.class).setup().get();
    }

    /**
     * Selecting the tab makes the pager attach its fragment. The view is returned only once that
     * fragment has one.
     */
    private static View page(Activity activity, int tab) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(tab);
        Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        assertTrue(Host.idleUntil(() -> fragment.getView() != null));
        return fragment.getView();
    }

    /** Taps a row of a tab's list and opens the details screen it starts, returning its page. */
    private static View detail(int tab, int list, int row, String url) {
        FootballActivity a = football();
        RecyclerView rv = page(a, tab).findViewById(list);
        assertTrue(Host.idleUntil(() -> rv.getChildCount() > row));
        rv.getChildAt(row).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(FootballScoreDtlActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(url, next.getStringExtra("url"));
        return page(Robolectric.buildActivity(FootballScoreDtlActivity.class, next).setup().get(), 0);
    }

    /**
     * Waits for the header, then checks the names, scores and time. It then joins each team's five
     * form boxes, so "WWDLW" must be spread across t1s1 to t1s5.
     */
    private static void assertHead(View d, String team1, String score1, String team2, String score2,
                                   String time, String form1, String form2) {
        assertTrue(Host.idleUntil(() -> d.findViewById(R.id.main_head).getVisibility() == View.VISIBLE));
        assertEquals(Arrays.asList(team1, score1, team2, score2, time), Arrays.asList(
                text(d, R.id.fragment_my_score_teamName1), text(d, R.id.team1Score),
                text(d, R.id.fragment_my_score_teamName2), text(d, R.id.team2Score), text(d, R.id.timetxt)));
        int[] t1 = {R.id.t1s1, R.id.t1s2, R.id.t1s3, R.id.t1s4, R.id.t1s5};
        int[] t2 = {R.id.t2s1, R.id.t2s2, R.id.t2s3, R.id.t2s4, R.id.t2s5};
        StringBuilder f1 = new StringBuilder(), f2 = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            f1.append(text(d, t1[i]));
            f2.append(text(d, t2[i]));
        }
        assertEquals(form1 + " " + form2, f1 + " " + f2);
        assertEquals(View.VISIBLE, d.findViewById(R.id.subMain).getVisibility());
    }

    private static Intent click(Activity a, int id, Class<?> screen) {
        a.findViewById(id).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void assertRows(View page, int list, String... rows) {
        RecyclerView rv = page.findViewById(list);
        List<String> want = Arrays.asList(rows);
        // The result of idleUntil is ignored, so the assertEquals below is what reports the rows
        // that differ.
        Host.idleUntil(() -> rows(rv).equals(want));
        assertEquals(want, rows(rv));
    }

    /** Each row's visible texts, in layout order, joined by "|". */
    private static List<String> rows(RecyclerView rv) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            texts(rv.getChildAt(i), texts);
            rows.add(String.join("|", texts));
        }
        return rows;
    }

    private static void texts(View v, List<String> out) {
        // Checks only the view's own visibility. An INVISIBLE or GONE view drops itself and its
        // subtree, while a visible empty TextView still adds "".
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), out);
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
