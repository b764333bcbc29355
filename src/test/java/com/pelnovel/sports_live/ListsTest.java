/*
 * Runs the app's list screens under Robolectric and checks their rows against the JSON replies
 * that the Host helper serves. Each test opens a screen, either MultipleActivity with a "type"
 * extra or a page of MainActivity's pager. It then waits through Host.idleUntil until the rows are
 * laid out, reads texts from view holders or clicks a row, and inspects the intent that the click
 * started. Tests that need other data call Host.serve before opening the screen, and Host.start is
 * called again mid-test where a later request must succeed. State read after a click includes the
 * static MainActivity.viewpager and the KeyLog fields.
 */
package com.pelnovel.sports_live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnovel.sports_live.Activity.DetailsScoreActivity;
import com.pelnovel.sports_live.Activity.MainActivity;
import com.pelnovel.sports_live.Activity.MultipleActivity;
import com.pelnovel.sports_live.Activity.NewsViewActivity;
import com.pelnovel.sports_live.Constrain.KeyLog;
import com.pelnovel.sports_live.HomeAdapter.HomeTabAdapter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Live, Finished, Upcoming and Fixtures lists, the news list and a news article. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone screen tall enough for every row of the stand-in lists
public class ListsTest {
    /**
     * Prefix for the "link" values; the hidden-row test appends 0 to 29 so that each of its 30
     * copied matches has its own link.
     */
    private static final String SERIES = "https://www.cricketworld.com/series/";

    @Before
    public void setUp() {
        Host.start();
    }

    @After
    public void tearDown() {
        Host.settle();
    }

    @Test
    public void liveListShowsRowsAndStartsSoonTime() {
        // Row 1's start time is expected through clock(), which formats in the test JVM's default
        // zone and locale, so the expectation is not tied to one zone.
        RecyclerView list = rows(multiple("live"), R.id.recycleview, 3);
        assertEquals("IND need 45 runs in 30 balls", text(list, 0, R.id.venueTv));
        assertEquals("SA", text(list, 1, R.id.team1NameTv));
        assertEquals("Starts at: " + clock(1784449800L), text(list, 1, R.id.venueTv));
    }

    @Test
    public void finishedListShowsRows() {
        RecyclerView list = rows(multiple("recent"), R.id.recycleview, 2);
        assertEquals("ENG won by 5 wickets", text(list, 0, R.id.venueTv));
        assertEquals("SL", text(list, 1, R.id.team1NameTv));
    }

    @Test
    public void finishedStartsSoonMatchShowsItsStartTime() throws Exception {
        // Starts from the recorded reply file and marks only the second match "Starts Soon", so
        // the rest of the reply stays as recorded.
        JSONObject reply = new JSONObject(data("home/recent.php.json"));
        reply.getJSONArray("recent").getJSONObject(1).put("status_note", "Starts Soon");
        // This must come before multiple(), which builds and resumes the activity in one call.
        Host.serve("sportsonline.example/sports/home/recent.php", reply.toString());
        RecyclerView list = rows(multiple("recent"), R.id.recycleview, 2);
        assertEquals("Starts at: " + clock(1783848600L), text(list, 1, R.id.venueTv));
    }

    @Test
    public void upcomingPageShowsRows() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 2 is the third tab; its view is then taken from the adapter's fragment at that
        // position.
        MainActivity.viewpager.setCurrentItem(2);
        View page = ((HomeTabAdapter) MainActivity.viewpager.getAdapter()).getItem(2).getView();
        RecyclerView list = rows(page, R.id.fexRecyclerView, 2);
        assertEquals("SL", text(list, 1, R.id.team1NameTv));
        // This layout puts the label and the time on two lines, joined by a newline.
        assertEquals("Start At\n" + clock(1785058200L), text(list, 1, R.id.timeAndDateTv));
    }

    @Test
    public void emptyReplyShowsNotFound() {
        // An empty "live" array, unlike a failed request, must lead to the notfound view.
        Host.serve("sportsonline.example/sports/home/live.php", "{\"live\":[]}");
        Activity activity = multiple("live");
        // idleUntil's boolean result is asserted, so a wait that never meets its condition fails
        // the test here.
        assertTrue(Host.idleUntil(() -> activity.findViewById(R.id.notfound).isShown()));
        assertFalse(activity.findViewById(R.id.recycleview).isShown());
    }

    /** Faults: a failed request left each list loading for good, with no word why, and Live's swipe dead. */
    @Test
    public void failedListRequestEndsTheLoadingWithAMessage() throws Exception {
        // A null reply for all three list endpoints; each page below must then stop loading and
        // show the failure toast.
        Host.serve("sportsonline.example/sports/home/live.php", null);
        Host.serve("sportsonline.example/sports/home/recent.php", null);
        Host.serve("sportsonline.example/sports/home/upcoming.php", null);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.viewpager.setCurrentItem(2);
        // The Live and Finished pages are whole windows, while Upcoming is the view of the pager's
        // third fragment; each of the three has a swipe_live layout.
        View[] pages = {multiple("live").getWindow().getDecorView(), multiple("recent").getWindow().getDecorView(),
                ((HomeTabAdapter) MainActivity.viewpager.getAdapter()).getItem(2).getView()};
        for (View page : pages) {
            SwipeRefreshLayout swipe = page.findViewById(R.id.swipe_live);
            Host.pull(swipe);
            // Both the spinner and the shimmer placeholder must be gone, not only one of them.
            assertTrue(Host.idleUntil(() -> !swipe.isRefreshing()
                    && !page.findViewById(R.id.shimmer_view_container).isShown()));
            assertEquals("Please try again. Thank you.", ShadowToast.getTextOfLatestToast());
            // Clearing the toasts keeps the next page's check from passing on this page's toast.
            ShadowToast.reset();
        }
        // With replies restored, a pull on Live must now load its 3 rows, which shows that the
        // swipe still works after a failure.
        Host.start();
        Host.pull(pages[0].findViewById(R.id.swipe_live));
        rows(pages[0], R.id.recycleview, 3);
    }

    /** Fault: a hidden finished row's state stayed with its holder, which then showed other matches hidden. */
    @Test
    public void hiddenRowKeepsItsStateWhenItsHolderIsReused() throws Exception {
        JSONObject reply = new JSONObject(data("home/recent.php.json"));
        JSONObject match = reply.getJSONArray("recent").getJSONObject(0);
        JSONArray recent = new JSONArray();
        // Each copy goes through toString() and is parsed again, so putting a new link changes
        // only that copy.
        for (int i = 0; i < 30; i++) recent.put(new JSONObject(match.toString()).put("link", SERIES + i));
        Host.serve("sportsonline.example/sports/home/recent.php", reply.put("recent", recent).toString());
        RecyclerView list = multiple("recent").findViewById(R.id.recycleview);
        assertTrue(Host.idleUntil(() -> list.isShown() && list.getChildCount() > 0));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.hide).performClick();
        // 25 steps of 150 px move the list 3750 px down, far enough that row 0's holder is
        // recycled and bound to later matches; none of those may show as hidden.
        for (int i = 0; i < 25; i++) list.scrollBy(0, 150);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(View.VISIBLE, list.getChildAt(i).findViewById(R.id.container).getVisibility());
        }
        for (int i = 0; i < 25; i++) list.scrollBy(0, -150);
        // Scrolling back by the same total returns to the top, where match 0 alone must still be
        // hidden, so the hidden flag follows the match, not the holder.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container).getVisibility());
    }

    @Test
    public void tappingLiveAndFinishedRowsOpensThatMatch() {
        Activity live = multiple("live");
        rows(live, R.id.recycleview, 3).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertOpened(live, DetailsScoreActivity.class);
        // A row click sets static KeyLog fields; the three paths share the match's series prefix
        // and end in live, scorecard and players.
        assertTrue(KeyLog.isLive);
        assertEquals("/series/t20-cup/1001/live", KeyLog.liveUrl);
        assertEquals("/series/t20-cup/1001/scorecard", KeyLog.scrCardUrl);
        assertEquals("/series/t20-cup/1001/players", KeyLog.PlayerUrl);

        Activity recent = multiple("recent");
        rows(recent, R.id.recycleview, 2).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertOpened(recent, DetailsScoreActivity.class);
        // The Finished row sets isLive to false and the paths of its own match, overwriting those
        // set by the Live click above.
        assertFalse(KeyLog.isLive);
        assertEquals("/series/t20-cup/1002/live", KeyLog.liveUrl);
        assertEquals("/series/t20-cup/1002/scorecard", KeyLog.scrCardUrl);
        assertEquals("/series/t20-cup/1002/players", KeyLog.PlayerUrl);
    }

    @Test
    public void fixturesShowEachStatusInItsLayout() {
        Activity activity = multiple("Fixtures");
        RecyclerView list = rows(activity, R.id.recycleview, 4);
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < 4; i++) types.add(list.findViewHolderForAdapterPosition(i).getItemViewType());
        // View types decide the row layout: 1 for live, 3 for finished and 2 for the two scheduled
        // rows.
        assertEquals(List.of(1, 3, 2, 2), types); // live (myliveres), finished, scheduled (fixtures_item)
        // A live row in Fixtures shows a date in venueTv, where the Live list shows a status note.
        assertEquals("Jul 19, 2026", text(list, 0, R.id.venueTv));
        assertEquals("ENG", text(list, 1, R.id.team1NameTv));
        assertEquals("3rd T20I T20 Cup 2026", text(list, 2, R.id.NameDescTv));
        assertEquals("Start At\n" + clock(1784901600L), text(list, 2, R.id.timeAndDateTv));

        // Live and finished rows send the user back to MainActivity with "livedata" naming the
        // tab; building MainActivity from the "livetab" intent must select page 1.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent toLive = assertOpened(activity, MainActivity.class);
        assertEquals("livetab", toLive.getStringExtra("livedata"));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("finishtab", assertOpened(activity, MainActivity.class).getStringExtra("livedata"));
        Robolectric.buildActivity(MainActivity.class, toLive).setup();
        assertEquals(1, MainActivity.viewpager.getCurrentItem());
    }

    @Test
    public void newsRowOpensArticleWithItsParagraphs() {
        Activity news = multiple("News");
        rows(news, R.id.recycleview, 2).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = assertOpened(news, NewsViewActivity.class);
        assertEquals("https://www.cricketworld.com/news/1", open.getStringExtra("news_url"));

        // The article is built from the very intent that the news row started, so the extras the
        // row sends are the ones tested.
        Activity article = Robolectric.buildActivity(NewsViewActivity.class, open).setup().get();
        RecyclerView body = rows(article, R.id.recycler_view, 3);
        assertTrue(article.findViewById(R.id.mainview).isShown());
        assertFalse(article.findViewById(R.id.shimmer_view_container).isShown());
        assertEquals("India beat Australia by six wickets in T20 Cup opener",
                ((TextView) article.findViewById(R.id.newsIntro)).getText().toString());
        assertEquals("2026-07-20", ((TextView) article.findViewById(R.id.dateView)).getText().toString());
        // The checks read positions 2 and 0, so the order of paragraphs in the list is part of
        // what is tested.
        assertTrue(text(body, 2, R.id.detailsNewsTv).startsWith("India opened the T20 Cup"));
        assertTrue(text(body, 0, R.id.detailsNewsTv).startsWith("The second match"));
    }

    /** Fault: a failed body request left the placeholder up for good, with no word why. */
    @Test
    public void unknownArticleShowsItsIntroAndAMessage() {
        // Extras are set by hand to match those a news row sends, but the URL names an article
        // that has no body reply.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewsViewActivity.class)
                .putExtra("news_url", "https://www.cricketworld.com/news/999")
                .putExtra("image", "https://images.cricketworld.com/news/999.jpg")
                .putExtra("date", "2026-07-20 06:10:00")
                .putExtra("intro", "Missing article");
        Activity article = Robolectric.buildActivity(NewsViewActivity.class, open).setup().get();
        assertTrue(Host.idleUntil(() -> article.findViewById(R.id.mainview).isShown()));
        // On failure the screen must stay open and show the intro from the extras rather than
        // close.
        assertFalse(article.isFinishing());
        assertFalse(article.findViewById(R.id.shimmer_view_container).isShown());
        assertEquals("Missing article", ((TextView) article.findViewById(R.id.newsIntro)).getText().toString());
        assertEquals("Please try again. Thank you.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * setup() takes the activity through create, start and resume, so its first request is already
     * under way when this returns.
     */
    private static Activity multiple(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultipleActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(MultipleActivity.class, intent).setup().get();
    }

    /**
     * Searches from the decor view so that any list in the window is found.
     */
    private static RecyclerView rows(Activity activity, int id, int count) {
        return rows(activity.getWindow().getDecorView(), id, count);
    }

    /** Waits until the list under root shows count rows on screen. */
    private static RecyclerView rows(View root, int id, int count) {
        RecyclerView list = root.findViewById(id);
        // All three conditions must hold at once, so a list with more items than its count, or one
        // not yet laid out, keeps the wait going until it fails.
        assertTrue("list shows " + count + " rows", Host.idleUntil(() -> list.isShown()
                && list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && list.getChildCount() == count));
        return list;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so call
     * this only after rows() has waited.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent it returns from Robolectric's queue, so two calls
     * read two successive starts; a null result fails with an exception.
     */
    private static Intent assertOpened(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Seconds are multiplied by 1000 because Date takes milliseconds; "hh:mm aa" gives a 12-hour
     * time with an AM/PM marker, so epoch 0 in UTC gives "12:00 AM".
     */
    private static String clock(long epochSeconds) {
        return new SimpleDateFormat("hh:mm aa").format(new Date(epochSeconds * 1000));
    }

    /**
     * Reads a recorded reply from the stubs data tree under the "basedir" system property, or
     * under the working directory when that property is unset.
     */
    private static String data(String path) throws Exception {
        return new String(Files.readAllBytes(Paths.get(System.getProperty("basedir", "."),
                "stubs/data/sportsonline.example/sports", path)), StandardCharsets.UTF_8);
    }
}
