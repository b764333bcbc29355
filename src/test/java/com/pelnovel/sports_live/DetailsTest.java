/*
 * Robolectric tests for the cricket match-details screen, its four tabs (tab 1 holds CRR, 2 the
 * scorecard, 3 the players) and the video player it opens. open copies a tapped row's behaviour:
 * it writes the live, scorecard and player paths and isLive into the static KeyLog, destroys any
 * earlier controller, then builds a new DetailsScoreActivity and keeps it in activity. The tabs
 * load asynchronously, so checks wait through Host.idleUntil and read what is on screen through
 * text, rows and shown. Some tests replace the live.php reply through Host.serve while the screen
 * is open, to drive polling, a status change or a wicket.
 */
package com.pelnovel.sports_live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnovel.sports_live.Activity.DetailsScoreActivity;
import com.pelnovel.sports_live.Activity.YoutubePlayer;
import com.pelnovel.sports_live.Constrain.KeyLog;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Match details (DetailsScoreActivity and its four tabs, YoutubePlayer) against the stand-in's
 * score-details data: 1001 live with a video, 1002 finished, 1003 without details.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
    /**
     * open derives all three paths from this by swapping "live". For example, it gives
     * ".../1001/scorecard" and ".../1001/players".
     */
    private static final String LIVE = "/series/t20-cup/1001/live";
    /**
     * Opened with live=false, so "scorecard" is the word swapped. This yields ".../1002/live",
     * ".../1002/scorecard" and ".../1002/players".
     */
    private static final String FINISHED = "/series/t20-cup/1002/scorecard";
    /**
     * Request path whose reply the polling and mute tests replace with liveReply.
     */
    private static final String LIVE_PHP = "sportsonline.example/sports/score-details/live.php";

    /**
     * Kept so that the next open, or a lifecycle test, can pause, stop, destroy or cycle the
     * screen built last.
     */
    private ActivityController<DetailsScoreActivity> controller;
    private DetailsScoreActivity activity;

    @Before
    public void setUp() {
        Host.start();
        // isMuteCheck is static and the mute test turns it to false. Each test therefore sets it
        // back to true before its screen is built.
        DetailsScoreActivity.isMuteCheck = true;
    }

    @After
    public void tearDown() {
        Host.settle();
    }

    @Test
    public void tappedRowsTitleTheMatch() {
        open(LIVE, true);
        assertTrue(Host.idleUntil(() -> text(R.id.title_tv).equals("IND VS AUS")));
        assertEquals("T20 Cup 2026", text(R.id.subtitle));
        // A second open in the same test destroys the first screen, so the title is read from a
        // fresh activity.
        open(FINISHED, false);
        assertTrue(Host.idleUntil(() -> text(R.id.title_tv).equals("ENG VS NZ")));
        assertEquals("T20 Cup 2026", text(R.id.subtitle));
    }

    @Test
    public void liveMatchTabShowsScoresStatusRecentBallsAndCommentary() {
        open(LIVE, true);
        // Waits for a commentary line first. The other fields are then read without further
        // waiting.
        assertTrue(Host.idleUntil(() -> shown(R.id.fragment_my_score_commentaries_recyclerview).contains("Zampa to Kohli, 1 run, pushed down to long-on")));
        assertEquals("128/4 (15)", text(R.id.fragment_my_score_teamScore1));
        assertEquals("172/6 (20)", text(R.id.fragment_my_score_teamScore2));
        assertEquals("Live", text(R.id.fragment_my_score_status));
        assertEquals("IND need 45 runs in 30 balls", text(R.id.fragment_my_score_status_note));
        assertTrue(activity.findViewById(R.id.liveStatusView).isShown());
        assertEquals("Venue: Wankhede Stadium, Mumbai", text(R.id.fragment_my_score_venue));
        assertEquals(List.of("1", "4", "", "1", "2", "1"), shown(R.id.fragment_my_score_recent_recyclerview));
        // rows counts adapter items, which here is 5. shown, by contrast, only collects texts that
        // are currently displayed.
        assertEquals(5, rows(R.id.fragment_my_score_commentaries_recyclerview));
        assertTrue(shown(R.id.fragment_my_score_commentaries_recyclerview).contains("15 Over "));
    }

    @Test
    public void finishedMatchListsItsCommentaryOnce() {
        // A finished match sends two requests at once (subContentView and onResume).
        open(FINISHED, false);
        // A finished match fires two requests, so the commentary is read only after waiting for 4
        // rows and idling another second. Exactly 4 rows means the second reply did not append a
        // second set.
        assertTrue(Host.idleUntil(() -> rows(R.id.fragment_my_score_commentaries_recyclerview) >= 4));
        Host.idleFor(1000);
        assertEquals(4, rows(R.id.fragment_my_score_commentaries_recyclerview));
    }

    @Test
    public void crrTabShowsBatsmenBowlersPartnershipAndRunRate() {
        open(LIVE, true);
        // Tab 1 is the CRR tab. Selecting it is what makes its view and its request.
        activity.tablayout.getTabAt(1).select();
        // The rate follows from the first team's score "128/4 (15)": 128 runs over 15 overs is
        // 8.533, shown as 8.53.
        assertTrue(Host.idleUntil(() -> text(R.id.fragment_my_score_crr).equals("8.53")));
        assertEquals("16 (11)", text(R.id.fragment_my_score_current_partnership));
        List<String> batting = shown(R.id.fragment_my_score_batsmen_recyclerview);
        // 41 runs off 27 balls gives a strike rate of 41 × 100 / 27 = 151.85.
        assertTrue(batting.containsAll(List.of("V Kohli", "41", "27", "151.85", "H Pandya")));
        List<String> bowling = shown(R.id.fragment_my_score_bowlering_recyclerview);
        assertTrue(bowling.containsAll(List.of("A Zampa", "7.75", "G Maxwell", "11.50")));
    }

    @Test
    public void scoreCardShowsBothInningsAndAHeaderTapFoldsItsTeam() {
        open(FINISHED, false);
        activity.tablayout.getTabAt(2).select();
        // Waits on the second team's name because the scorecard fills in only after its reply. NZ
        // batted first and sits in the team-one slot.
        assertTrue(Host.idleUntil(() -> text(R.id.fragment_score_card_batsman_s_name_team_two).equals("ENG")));
        assertEquals("NZ", text(R.id.fragment_score_card_batsman_s_name_team_one));
        assertEquals("178/8 (20)", text(R.id.fragment_score_batsman_card_score_team_one));
        assertEquals("181/5 (19.2)", text(R.id.fragment_score_batsman_card_score_team_two));
        assertEquals(10, rows(R.id.fragment_score_card_recyclerview_batsman_team_one));
        assertEquals(6, rows(R.id.fragment_score_card_recyclerview_bowling_team_one));
        assertEquals(7, rows(R.id.fragment_score_card_recyclerview_batsman_team_two));
        // 42 runs at 182.61 matches 23 balls, since 42 × 100 / 23 = 182.61.
        assertTrue(shown(R.id.fragment_score_card_recyclerview_batsman_team_two).containsAll(
                List.of("P Salt", "c Phillips b Southee", "42", "182.61")));
        // 3.2 overs is 20 balls, so an economy of 10.20 means 34 runs, because 34 × 6 / 20 =
        // 10.20.
        assertTrue(shown(R.id.fragment_score_card_recyclerview_bowling_team_two).containsAll(
                List.of("A Milne", "3.2", "10.20")));
        assertEquals("Extras: 11 (lb 3, w 6, nb 2)", text(R.id.fragment_score_card_extra_batsman_team_one));
        assertEquals("Total: 181/5 (19.2 Ov)", text(R.id.fragment_score_card_total_batsman_team_two));
        assertTrue(text(R.id.fragment_score_card_bowling_fall_of_wickets_team_two).contains("5-148 (Ali, 16.4 ov)"));

        // The first tap on team one's header hides only that team's batting list. The second tap
        // brings it back.
        activity.findViewById(R.id.fragment_constraintLayoutClickTeamOne).performClick();
        Host.idleFor(200);
        assertFalse(activity.findViewById(R.id.fragment_score_card_recyclerview_batsman_team_one).isShown());
        assertTrue(activity.findViewById(R.id.fragment_score_card_recyclerview_batsman_team_two).isShown());
        activity.findViewById(R.id.fragment_constraintLayoutClickTeamOne).performClick();
        assertTrue(activity.findViewById(R.id.fragment_score_card_recyclerview_batsman_team_one).isShown());
    }

    @Test
    public void playersTabShowsEachSquadOnItsButton() {
        open(LIVE, true);
        activity.tablayout.getTabAt(3).select();
        // The button text and the 11 rows come from the same reply, so both must be present before
        // the squad counts as loaded.
        assertTrue(Host.idleUntil(() -> text(R.id.teambtn1).equals("IND") && rows(R.id.rv1) == 11));
        assertEquals("AUS", text(R.id.teambtn2));
        assertTrue(shown(R.id.rv1).contains("Virat Kohli"));
        // Only the first squad is shown until the second team's button is pressed.
        assertFalse(activity.findViewById(R.id.rv2).isShown());

        activity.findViewById(R.id.teambtn2).performClick();
        assertTrue(Host.idleUntil(() -> shown(R.id.rv2).contains("Travis Head")));
        assertFalse(activity.findViewById(R.id.rv1).isShown());
        assertEquals(11, rows(R.id.rv2));
    }

    @Test
    public void videoCardOpensYoutubePlayerThatLoadsTheVideo() {
        open(LIVE, true);
        assertTrue(Host.idleUntil(() -> activity.findViewById(R.id.videocard).isShown()));
        activity.findViewById(R.id.watchBtn).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(YoutubePlayer.class.getName(), intent.getComponent().getClassName());
        assertEquals("M7lc1UVf-VE", intent.getStringExtra("url"));
        assertEquals("live", intent.getStringExtra("live"));

        // Under Robolectric the player page runs no script, so its "ready" call to the app's
        // listener is made here, with a player that records what it is asked to do.
        YoutubePlayer player = Robolectric.buildActivity(YoutubePlayer.class, intent).setup().get();
        WebViewYouTubePlayer webView = find(player.getWindow().getDecorView(), WebViewYouTubePlayer.class);
        List<String> calls = new ArrayList<>();
        // Each call made on the recorder is logged as its name plus its arguments. Methods that
        // return boolean get true back and all others get null.
        YouTubePlayer recorder = (YouTubePlayer) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{YouTubePlayer.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return method.getReturnType() == boolean.class ? true : null;
                });
        // Iterates over a copy so that onReady can add or remove listeners without breaking the
        // loop.
        for (YouTubePlayerListener listener : new ArrayList<>(webView.getListeners())) {
            // Picks only listeners whose class is YoutubePlayer itself or nested in it (their
            // names start with its name), so the library's own listeners are skipped.
            if (listener.getClass().getName().startsWith(YoutubePlayer.class.getName())) listener.onReady(recorder);
        }
        // loadVideo receives the video id and a start time of 0.0 seconds.
        assertTrue(calls.contains("loadVideo[M7lc1UVf-VE, 0.0]"));
        // The match stream gets the player's live UI.
        assertEquals(View.VISIBLE, player.findViewById(R.id.live_video_indicator).getVisibility());
    }

    @Test
    public void unknownMatchTakesTheNoDataPaths() {
        // Match 1003 has no details, so each tab takes its own no-data path.
        open("/series/test-trophy/1003/live", true);
        // Waits for both the toast and the live tab's refresh view to disappear, so both failure
        // effects have happened.
        assertTrue(Host.idleUntil(() -> "Please try again. Thank you.".equals(ShadowToast.getTextOfLatestToast())
                && !activity.findViewById(R.id.fragment_my_score_refresh).isShown()));
        activity.tablayout.getTabAt(2).select();
        assertTrue(Host.idleUntil(() -> activity.findViewById(R.id.fragment_score_card_no_data).isShown()));
        activity.tablayout.getTabAt(3).select();
        assertTrue(Host.idleUntil(() -> activity.findViewById(R.id.notfound).isShown()));
        // The CRR tab's failed request takes the screen's back path, which leaves it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void livePollingStartsAgainOnResume() {
        open(LIVE, true);
        assertTrue(Host.idleUntil(() -> text(R.id.fragment_my_score_status_note).startsWith("IND need 45")));
        // A full pause, stop, restart, start and resume, as when the user leaves the screen and
        // comes back.
        controller.pause().stop().restart().start().resume();
        Host.idleFor(1000);
        // The reply is changed only after the screen has resumed. The new note can therefore only
        // come from a poll started after the resume.
        Host.serve(LIVE_PHP, liveReply("Live", "IND need 30 runs in 20 balls", "1"));
        assertTrue(Host.idleUntil(() -> text(R.id.fragment_my_score_status_note).equals("IND need 30 runs in 20 balls")));
    }

    @Test
    public void pollingStopsOnceTheStatusIsNoLongerLive() {
        // The screen opens with a status other than "Live", which should stop its polling.
        Host.serve(LIVE_PHP, liveReply("Stumps", "Rain stopped play", "1"));
        open(LIVE, true);
        assertTrue(Host.idleUntil(() -> text(R.id.fragment_my_score_series_no_live).equals("Stumps")));
        Host.settle(); // the first poll, sent 100 ms in, is answered before the reply changes
        Host.serve(LIVE_PHP, liveReply("Live", "Play resumed", "1"));
        // Three 6-second steps move the clock 18 seconds, with 300 ms each time for replies. That
        // is enough for a still-running poll to pick up the "Live" reply.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            Host.idleFor(300);
        }
        // The first reply's note remains, so no poll after the first took the new reply.
        assertEquals("Rain stopped play", text(R.id.fragment_my_score_status_note));
    }

    @Test
    public void mutedScreenDoesNotSpeakAWicket() {
        open(LIVE, true);
        // Six recent balls means the screen's default reply has been bound.
        assertTrue(Host.idleUntil(() -> rows(R.id.fragment_my_score_recent_recyclerview) == 6));
        // The tap turns isMuteCheck from its starting true to false. This test treats false as
        // muted.
        activity.findViewById(R.id.mutecontrol).performClick();
        assertFalse(DetailsScoreActivity.isMuteCheck);
        Host.serve(LIVE_PHP, liveReply("Live", "Kohli out", "w"));
        // liveReply's recent balls are the given last ball and then "1", so a wicket shows as
        // ["w", "1"].
        assertTrue(Host.idleUntil(() -> shown(R.id.fragment_my_score_recent_recyclerview).equals(List.of("w", "1"))));
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Nothing was handed to the last TextToSpeech instance to speak.
        assertNull(tts.getLastSpokenText());
    }

    /** Faults: a tab's view made anew started a request queue whose threads never ended, and the
     * CRR tab's failure, coming after the screen was closed, crashed the app. */
    @Test
    public void tabsReleaseTheirQueuesAndLateRepliesWithTheirViews() {
        open(LIVE, true);
        Host.idleFor(500);
        // Count taken after the first tab has loaded, as a baseline for the tab switches below.
        long before = Host.dispatchers();
        for (int i = 0; i < 3; i++) {
            // Switching to tab 3 and back three times makes the tabs' views anew each time.
            DetailsScoreActivity.viewpager.setCurrentItem(3, false);
            Host.idleFor(200);
            DetailsScoreActivity.viewpager.setCurrentItem(0, false);
            Host.idleFor(200);
        }
        Host.idleFor(500);
        // The count must not grow past the baseline, so every view made anew released its queue.
        assertTrue(before + " then " + Host.dispatchers(), Host.dispatchers() <= before);

        // Holds the replies back until the latch is counted down.
        CountDownLatch replies = Host.hold();
        open("/series/test-trophy/1003/live", true);
        // The screen is destroyed before the held replies go out, so the CRR tab's failure arrives
        // late. The test passes if the idle that follows throws nothing.
        controller.pause().stop().destroy();
        replies.countDown();
        Host.idleFor(1500);
    }

    /** Opens the details screen as a tapped Home row does: KeyLog first, then the activity. */
    private void open(String link, boolean live) {
        String from = live ? "live" : "scorecard";
        // String.replace swaps every occurrence of the word, not only the last path segment.
        KeyLog.liveUrl = link.replace(from, "live");
        KeyLog.scrCardUrl = link.replace(from, "scorecard");
        KeyLog.PlayerUrl = link.replace(from, "players");
        KeyLog.isLive = live;
        // Destroys any earlier screen so that only one details screen is alive at a time.
        if (controller != null) controller.pause().stop().destroy();
        // No intent extras are passed, because the screen reads its match from KeyLog.
        controller = Robolectric.buildActivity(DetailsScoreActivity.class).setup();
        activity = controller.get();
    }

    /** A one-match live.php reply with the given status, note and newest recent ball. */
    private static String liveReply(String status, String note, String lastBall) {
        // A minimal live.php reply: one commentary line, two recent balls with lastBall first, and
        // empty batting, bowling and basic-info fields.
        return "{\"scorecard\":{\"title\":\"t\",\"status\":\"" + status + "\",\"image1\":\"\",\"shortName1\":\"IND\","
                + "\"teamScore1\":\"130/4\",\"image2\":\"\",\"shortName2\":\"AUS\",\"teamScore2\":\"172/6\","
                + "\"status_note\":\"" + note + "\",\"seriesName\":\"T20 Cup 2026\"},"
                + "\"commentaries_info\":[{\"score\":\"2\",\"ovb\":\"15 1\",\"text\":\"two\"}],"
                + "\"recent_info\":[{\"rcnt\":\"" + lastBall + "\"},{\"rcnt\":\"1\"}],"
                + "\"matchDtls_info\":{\"venue\":\"v\",\"toss\":\"t\"},\"batting\":[],\"bowlerling\":[],"
                + "\"basic_info\":{\"current_partnership\":\"\",\"crr\":\"\"}}";
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int rows(int id) {
        RecyclerView list = activity.findViewById(id);
        // Returns 0 until the list has an adapter, so idleUntil can poll before a tab's data has
        // loaded.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The texts shown inside one view, in order. */
    private List<String> shown(int id) {
        List<String> texts = new ArrayList<>();
        collect(activity.findViewById(id), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown also checks ancestors, so a hidden parent drops its whole subtree. A missing id
        // adds nothing.
        if (view == null || !view.isShown()) return;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so texts come back in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Depth-first search that returns the first view of the type, the root included, or null if no
     * view matches.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
