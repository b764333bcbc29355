/*
 * Drives the app's screens under Robolectric against the replies Host's backend serves, checking
 * launch, the main tabs and bar, the More menu, MultipleActivity and the Home dashboard. Each test
 * builds an activity and has Host run the paused main looper until lists fill or an intent is
 * started. It then taps views and reads the queued intent or static state such as
 * MainActivity.viewpager and KeyLog. Host.start before each test drops reply overrides and the
 * request gate, and Host.settle after it lets pending replies in. Helpers such as filledHome,
 * opens and texts carry this flow.
 */
package com.pelnovel.sports_live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelnovel.sports_live.Activity.DetailsScoreActivity;
import com.pelnovel.sports_live.Activity.FootballActivity;
import com.pelnovel.sports_live.Activity.MainActivity;
import com.pelnovel.sports_live.Activity.MenuActivity;
import com.pelnovel.sports_live.Activity.MultipleActivity;
import com.pelnovel.sports_live.Activity.NewsViewActivity;
import com.pelnovel.sports_live.Activity.SplashActivity;
import com.pelnovel.sports_live.Activity.TopRankingSerise;
import com.pelnovel.sports_live.Activity.WomenRankingActivity;
import com.pelnovel.sports_live.Activity.YoutubePlayer;
import com.pelnovel.sports_live.Constrain.AdsPref;
import com.pelnovel.sports_live.Constrain.KeyLog;
import com.pelnovel.sports_live.Fragment.FinishedFragment;
import com.pelnovel.sports_live.Fragment.LiveFragment;
import com.pelnovel.sports_live.Fragment.NewsFragment;
import com.pelnovel.sports_live.Fragment.ScheduledFragment;
import com.pelnovel.sports_live.HomeAdapter.HomeTabAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.CountDownLatch;

/**
 * Launch, main screen (tabs and bottom bar), More menu, MultipleActivity and the home dashboard,
 * against the stand-in's data.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        // Resets per-test state: clears any reply set by Host.serve, removes a hold() gate and
        // sends the connectivity broadcast the screens listen for.
        Host.start();
    }

    @After
    public void tearDown() {
        // Runs the looper until the request queue and image loader threads go quiet, so a late
        // reply cannot reach the app during the next test's setup.
        Host.settle();
    }

    @Test
    public void splashOpensMainWithLiveCount() {
        // setup() takes the splash through create, start and resume, which already receives the
        // sticky broadcast sent by Host.start.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A second connectivity broadcast while the first fetch is pending: still one main screen.
        Host.connect(splash);
        // started() polls until the splash has queued an intent, so the fetch behind the live
        // count has finished.
        Intent next = started(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The live count travels as "3 " with a trailing space; Home later shows it as the Live
        // tab's "3 Live".
        assertEquals("3 ", next.getStringExtra("live"));
        assertTrue(splash.isFinishing());
        // The ad preference is written once a later reply arrives, so the test waits for it
        // instead of reading it at once.
        assertTrue(Host.idleUntil(() -> new AdsPref(splash).getString().equals("startapp")));
        // Another second of looper time gives a duplicate launch from the second broadcast a
        // chance to appear; none must be queued.
        Host.idleFor(1000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void splashOfflineShowsRetryThenOpensMain() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device report no connection when the splash starts.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs 800 ms so the offline check can show the message and retry button.
        Host.idleFor(800);
        assertTrue(splash.findViewById(R.id.textView2).isShown());
        assertTrue(splash.findViewById(R.id.error).isShown());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Restores a connected Wi-Fi network before the retry, so the tap can go on to fetch and
        // open the main screen.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        splash.findViewById(R.id.error).performClick();
        Intent next = started(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3 ", next.getStringExtra("live"));
    }

    @Test
    public void homeShowsLiveUpcomingRecentAndNews() {
        // The "live" extra is what the splash would pass; the tab title is built from it.
        MainActivity main = main(new Intent().putExtra("live", "3 "));
        View home = filledHome(main);
        assertEquals("3 Live", ((TabLayout) main.findViewById(R.id.maintab)).getTabAt(1).getText());
        // Gathers every shown text on Home into one string; each assert passes it as the message
        // so a failure prints what was on screen.
        String texts = texts(home);
        // Live: 1001 and 1003 ("Starts Soon" shows Preview), not the Day Break test 1004.
        assertTrue(texts, texts.contains("India vs Australia, 1st T20I") && texts.contains("IND need 45 runs in 30 balls"));
        assertTrue(texts, texts.contains("South Africa vs West Indies, 1st Test") && texts.contains("Preview"));
        assertFalse(texts, texts.contains("PAK"));
        assertTrue(texts, texts.contains("3rd T20I T20 Cup 2026") && texts.contains("1st ODI ODI Series 2026"));
        assertTrue(texts, texts.contains("England vs New Zealand, 2nd T20I") && texts.contains("ENG won by 5 wickets"));
        assertTrue(texts, texts.contains("New Zealand name unchanged squad for ODI series in Colombo")
                && texts.contains("2026-07-20"));

        // A news row opens its article; the preview's "more" opens the News tab.
        RecyclerView news = home.findViewById(R.id.recycleview2);
        View row = news.getChildAt(0);
        // The two news rows may come in either order, so the row's intro decides the expected
        // article: an intro starting "India" expects article 1, any other article 2.
        boolean india = ((TextView) row.findViewById(R.id.introTv)).getText().toString().startsWith("India");
        row.performClick();
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsViewActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("https://www.cricketworld.com/news/" + (india ? 1 : 2), article.getStringExtra("news_url"));
        row.findViewById(R.id.more).performClick();
        // Index 5 is the News tab of the main pager.
        assertEquals(5, MainActivity.viewpager.getCurrentItem());
        assertTrue(page(main, 5) instanceof NewsFragment);
    }

    /** Faults: after a pull, a failed live request or a reply without its array left Home blank for good. */
    @Test
    public void pullAfterFailedLiveLoadsShowsLiveRows() throws Exception {
        // Runs the same checks for a 404 (a null reply) and for an object without the expected
        // array.
        for (String reply : new String[]{null, "{}"}) {
            Host.serve("sportsonline.example/sports/home/live.php", reply);
            MainActivity main = main(new Intent());
            View home = page(main, 0).getView();
            RecyclerView live = home.findViewById(R.id.recycleview);
            // Lets the failing first load finish before the pull.
            Host.idleFor(1000);
            pull(home);
            // With the same failing reply, the pull must still end with the content shown and the
            // shimmer hidden, not stuck loading.
            assertTrue(reply, Host.idleUntil(() -> home.findViewById(R.id.scrollable).isShown()));
            assertFalse(home.findViewById(R.id.shimmer_view_container).isShown());
            // Dropping the override makes the next pull receive the default two live rows.
            Host.start();
            pull(home);
            assertTrue(reply, Host.idleUntil(() -> live.isShown() && live.getChildCount() == 2));
        }
    }

    /** Fault: after a pull whose recent request failed, a tap on a recent row still shown crashed. */
    @Test
    public void recentRowStillShownAfterAFailedPullOpensItsMatch() throws Exception {
        MainActivity main = main(new Intent());
        View home = filledHome(main);
        // Only the recent request fails; the recent rows from the first load stay in the list and
        // are tapped below.
        Host.serve("sportsonline.example/sports/home/recent.php", null);
        pull(home);
        assertTrue(Host.idleUntil(() -> home.findViewById(R.id.scrollable).isShown()));
        ((RecyclerView) home.findViewById(R.id.recycleview3)).getChildAt(0).performClick();
        assertEquals(DetailsScoreActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Fault: the ad card's reply, coming after Home was closed, crashed the app. */
    @Test
    public void adReplyAfterHomeClosesIsDropped() {
        // From here every request the app opens waits in the URL handler until the latch is
        // counted down or 15 s pass.
        CountDownLatch replies = Host.hold();
        // The activity is created and then destroyed while its ad request is still held.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        // Releases the requests, so the ad reply arrives for a destroyed activity.
        replies.countDown();
        // Gives that reply 1.5 s to be delivered; the test passes if nothing throws.
        Host.idleFor(1500);
    }

    @Test
    public void liveAndRecentRowsOpenTheirMatch() {
        MainActivity main = main(new Intent());
        View home = filledHome(main);
        RecyclerView live = home.findViewById(R.id.recycleview);
        live.getChildAt(0).performClick();
        assertEquals(DetailsScoreActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Tapping a row stores match 1001's live, scorecard and players paths in KeyLog's static
        // fields before the details screen reads them.
        assertEquals("/series/t20-cup/1001/live", KeyLog.liveUrl);
        assertEquals("/series/t20-cup/1001/scorecard", KeyLog.scrCardUrl);
        assertEquals("/series/t20-cup/1001/players", KeyLog.PlayerUrl);
        // isLive is true for a live row and false for the recent row checked below.
        assertTrue(KeyLog.isLive);

        // Recent rows are shuffled: the tapped row still opens its own match.
        RecyclerView recent = home.findViewById(R.id.recycleview3);
        for (int i = 0; i < recent.getChildCount(); i++) {
            View row = recent.getChildAt(i);
            // Only the ENG row is tapped, so the intent read next belongs to it wherever the
            // shuffle placed it.
            if (((TextView) row.findViewById(R.id.team1NameTv)).getText().toString().equals("ENG")) row.performClick();
        }
        assertEquals(DetailsScoreActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("/series/t20-cup/1002/live", KeyLog.liveUrl);
        assertEquals("/series/t20-cup/1002/scorecard", KeyLog.scrCardUrl);
        assertEquals("/series/t20-cup/1002/players", KeyLog.PlayerUrl);
        assertFalse(KeyLog.isLive);
    }

    @Test
    public void livedataOpensLiveAndFinishedTabs() {
        // The "livedata" extra picks the starting tab: "livetab" gives page 1 and "finishtab"
        // gives page 3.
        MainActivity live = main(new Intent().putExtra("livedata", "livetab"));
        assertEquals(1, MainActivity.viewpager.getCurrentItem());
        assertTrue(page(live, 1) instanceof LiveFragment);
        MainActivity finished = main(new Intent().putExtra("livedata", "finishtab"));
        assertEquals(3, MainActivity.viewpager.getCurrentItem());
        assertTrue(page(finished, 3) instanceof FinishedFragment);
    }

    @Test
    public void mainBarButtonsOpenTheirScreens() {
        MainActivity main = main(new Intent());
        // Each of the three list buttons opens MultipleActivity with a "type" extra naming the
        // list it shows.
        assertEquals("Fixtures", opens(main, R.id.fixmatch, MultipleActivity.class).getStringExtra("type"));
        assertEquals("recent", opens(main, R.id.recentbtn, MultipleActivity.class).getStringExtra("type"));
        assertEquals("News", opens(main, R.id.newsbtn, MultipleActivity.class).getStringExtra("type"));
        opens(main, R.id.morebtn, MenuActivity.class);
        opens(main, R.id.footballbtn, FootballActivity.class);
        // The rating button opens a view intent to the App_Link string, so no screen class is
        // checked.
        assertView(opens(main, R.id.rating, null), main.getString(R.string.App_Link));
        // Moving to tab 2 first makes the home button's return to tab 0 visible.
        MainActivity.viewpager.setCurrentItem(2);
        main.findViewById(R.id.home).performClick();
        assertEquals(0, MainActivity.viewpager.getCurrentItem());
    }

    @Test
    public void menuEntriesOpenTheirScreens() {
        Activity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        opens(menu, R.id.man_ranking, TopRankingSerise.class);
        opens(menu, R.id.women_ranking, WomenRankingActivity.class);
        assertView(opens(menu, R.id.Privacy_policy, null), menu.getString(R.string.Privacy));
        assertView(opens(menu, R.id.update_app, null), menu.getString(R.string.App_Link));
        // refer_app opens a chooser; the share intent it wraps is read from EXTRA_INTENT.
        Intent chooser = opens(menu, R.id.refer_app, null);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(menu.getString(R.string.App_Link), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void multipleShowsEachTypeAndItsBarWorks() {
        // Each pair is a "type" extra and the title it shows; fragments lists, in the same order,
        // the fragment placed in main_container.
        String[][] types = {{"News", "Fastest News"}, {"Fixtures", "Fixtures Matches"},
                {"recent", "Recent Matches"}, {"live", "Live Matches"}};
        Class<?>[] fragments = {NewsFragment.class, ScheduledFragment.class, FinishedFragment.class, LiveFragment.class};
        for (int i = 0; i < types.length; i++) {
            MultipleActivity multiple = multiple(types[i][0]);
            assertEquals(types[i][1], ((TextView) multiple.findViewById(R.id.title_tv)).getText().toString());
            assertEquals(fragments[i], multiple.getSupportFragmentManager().findFragmentById(R.id.main_container).getClass());
        }
        MultipleActivity multiple = multiple("News");
        multiple.findViewById(R.id.recentbtn).performClick();
        // Gives the fragment transaction started by the tap time to run before main_container is
        // checked.
        Host.idleFor(200);
        assertTrue(multiple.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof FinishedFragment);
        opens(multiple, R.id.morebtn, MenuActivity.class);
        multiple.findViewById(R.id.home).performClick();
        // The home button finishes MultipleActivity rather than starting another screen.
        assertTrue(multiple.isFinishing());
    }

    @Test
    public void adCardOpensThePlayerOrTheLink() {
        MainActivity main = main(new Intent());
        // adCard waits until Home shows the ad card filled from its reply.
        View card = adCard(main);
        assertEquals("T20 Cup 2026 highlights", ((TextView) card.findViewById(R.id.ads_title)).getText().toString());
        Intent player = opens(main, card.findViewById(R.id.ads_click), YoutubePlayer.class);
        // The default ad reply opens the player with the video id in the "url" extra.
        assertEquals("aqz-KE-bpKQ", player.getStringExtra("url"));

        // An ad reply with content_type "Web" makes the same tap open its btn_link in a view
        // intent.
        Host.serve("adhost.example/getAds.php", "{\"title\":\"Tickets\",\"desc\":\"Final at Eden Gardens\","
                + "\"btn_link\":\"https://www.cricketworld.com/tickets\",\"publish_type\":\"ON\",\"content_type\":\"Web\","
                + "\"btn_text\":\"Book\",\"lottie_url\":\"https://adhost.example/covers/final.jpg\",\"cover_type\":\"IMG\"}");
        // A new MainActivity is built so its ad request receives the overridden reply.
        main = main(new Intent());
        assertView(opens(main, adCard(main).findViewById(R.id.ads_click), null), "https://www.cricketworld.com/tickets");
    }

    private static MainActivity main(Intent intent) {
        // setClass names MainActivity while keeping the caller's extras, such as "live" or
        // "livedata".
        return Robolectric.buildActivity(MainActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
    }

    private static MultipleActivity multiple(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultipleActivity.class).putExtra("type", type);
        MultipleActivity multiple = Robolectric.buildActivity(MultipleActivity.class, intent).setup().get();
        // Gives the fragment for the chosen type time to attach to main_container.
        Host.idleFor(100);
        return multiple;
    }

    private static Fragment page(MainActivity main, int position) {
        // Tests read the view of this fragment, so they rely on getItem returning the instance the
        // pager shows at that position.
        return ((HomeTabAdapter) MainActivity.viewpager.getAdapter()).getItem(position);
    }

    /** Home's view once its live, upcoming, recent and news lists hold their rows. */
    private static View filledHome(MainActivity main) {
        View home = page(main, 0).getView();
        int[] lists = {R.id.recycleview, R.id.fexRecyclerView, R.id.recycleview3, R.id.recycleview2};
        // Each of the four lists must hold exactly 2 rows; idleUntil gives up after about 15 s and
        // the assert then fails.
        assertTrue(Host.idleUntil(() -> {
            for (int id : lists) {
                if (((RecyclerView) home.findViewById(id)).getChildCount() != 2) return false;
            }
            return true;
        }));
        return home;
    }

    private static void pull(View home) throws Exception {
        // Host.pull shows the spinner and calls the refresh listener that Home set on swipe_live.
        Host.pull(home.findViewById(R.id.swipe_live));
    }

    private static View adCard(MainActivity main) {
        View card = page(main, 0).getView().findViewById(R.id.ads_cardlayout);
        // Polls isShown, because the card appears only once the ad reply has been handled.
        assertTrue(Host.idleUntil(card::isShown));
        return card;
    }

    private static Intent started(Activity activity) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the first non-null one is kept
        // in the one-element array that the lambda can assign.
        assertTrue(Host.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null));
        return next[0];
    }

    private static Intent opens(Activity activity, int id, Class<?> screen) {
        return opens(activity, activity.findViewById(id), screen);
    }

    /** Taps view and returns the intent it started; screen (when given) is the class it names. */
    private static Intent opens(Activity activity, View view, Class<?> screen) {
        view.performClick();
        // Reads only the next queued intent, so each call expects its tap to start exactly the
        // screen it checks.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (screen != null) assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void assertView(Intent intent, String url) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // A view intent is matched by its action and its full data URI string.
        assertEquals(url, intent.getDataString());
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Collects text depth first, one line per view, and skips views not shown, so a hidden
        // row's text cannot satisfy or break a contains check.
        if (view instanceof TextView && view.isShown()) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
