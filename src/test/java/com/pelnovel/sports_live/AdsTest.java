/*
 * Robolectric tests that run the app's screens under each of the three ad networks in turn. setUp
 * starts Host and fills the static KeyLog with one match's live, scorecard and player paths, so
 * DetailsScoreActivity has a match to load without a tapped row. Each test stores a network
 * through AdsPref, then builds screens with open, which waits 300 ms after setup. assertBanner
 * checks which banner a screen shows and assertBack checks where back leads. tearDown has Host
 * settle before the next test runs.
 */
package com.pelnovel.sports_live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelnovel.sports_live.Activity.DetailsScoreActivity;
import com.pelnovel.sports_live.Activity.FootballActivity;
import com.pelnovel.sports_live.Activity.FootballScoreDtlActivity;
import com.pelnovel.sports_live.Activity.MainActivity;
import com.pelnovel.sports_live.Activity.MultipleActivity;
import com.pelnovel.sports_live.Activity.NewsViewActivity;
import com.pelnovel.sports_live.Activity.SplashActivity;
import com.pelnovel.sports_live.Activity.TopRankingSerise;
import com.pelnovel.sports_live.Activity.WomenRankingActivity;
import com.pelnovel.sports_live.Activity.YoutubePlayer;
import com.pelnovel.sports_live.Constrain.AdsPref;
import com.pelnovel.sports_live.Constrain.KeyLog;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.Cover;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * Ads: each network the config serves is saved, every screen opens with that network's banner,
 * and with no ad ever filled each back path lands on its screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class AdsTest {
    /**
     * Every loop below runs all its checks once per name. assertBanner can only build the strings
     * "admob", "startapp" and "facebook", so a name added here would never match there.
     */
    private static final String[] NETWORKS = {"startapp", "admob", "facebook"};
    /**
     * Given as the url extra whenever FootballScoreDtlActivity is built, both in the banner checks
     * and in the back checks.
     */
    private static final String MATCH = "https://livescore.football365.com/football/arsenal-vs-chelsea/2001";

    @Before
    public void setUp() {
        Host.start();
        // KeyLog fields are static, so these values stay in place for every activity a test
        // builds. The details screen takes its match from them, not from its intent.
        KeyLog.liveUrl = "/series/t20-cup/1001/live";
        KeyLog.scrCardUrl = "/series/t20-cup/1001/scorecard";
        KeyLog.PlayerUrl = "/series/t20-cup/1001/players";
        KeyLog.isLive = true;
    }

    @After
    public void tearDown() {
        // Runs after every test so that work the last screens started is run down before the next
        // test calls Host.start.
        Host.settle();
    }

    @Test
    public void splashSavesTheServedNetwork() {
        for (String network : NETWORKS) {
            // The config reply names the network. The splash request completes asynchronously, so
            // the test polls the stored value with idleUntil instead of checking it once.
            Host.serve("ads-config.example/getAds.php", "{\"ads_network\":\"" + network + "\"}");
            Robolectric.buildActivity(SplashActivity.class).setup();
            // The network name is the failure message, so a failed run shows which of the three
            // networks went wrong.
            assertTrue(network, Host.idleUntil(() -> network.equals(pref().getString())));
        }
    }

    @Test
    public void screensOpenWithTheNetworksBanner() {
        for (String network : NETWORKS) {
            // Writing the name directly skips the splash request. Every screen built after this
            // line is expected to show this network's banner.
            pref().putString(network);
            assertBanner(network, MainActivity.class, new Intent(), R.id.bannerads);
            assertBanner(network, MultipleActivity.class, new Intent().putExtra("type", "live"), R.id.bannerads);
            assertBanner(network, NewsViewActivity.class, new Intent()
                    .putExtra("news_url", "https://www.cricketworld.com/news/1").putExtra("image", "")
                    .putExtra("date", "2026-07-21 09:30:00").putExtra("intro", "News"), R.id.bannerads);
            // The two match-detail screens put their banner in R.id.banner. The other screens use
            // R.id.bannerads.
            assertBanner(network, DetailsScoreActivity.class, new Intent(), R.id.banner);
            assertBanner(network, TopRankingSerise.class, new Intent(), R.id.bannerads);
            assertBanner(network, WomenRankingActivity.class, new Intent(), R.id.bannerads);
            assertBanner(network, FootballActivity.class, new Intent(), R.id.bannerads);
            assertBanner(network, FootballScoreDtlActivity.class, new Intent().putExtra("url", MATCH), R.id.banner);
            // The player has no banner check. It only has to open without finishing under each
            // network.
            assertFalse(open(YoutubePlayer.class, new Intent().putExtra("url", "M7lc1UVf-VE")).isFinishing());

            // The live list's second row holds a StartApp cover for admob and startapp; a facebook
            // native ad is placed only once loaded. With no fill the ad slot stays hidden.
            RecyclerView list = livePage(open(FootballActivity.class, new Intent())).findViewById(R.id.rv_live_fotball);
            // The ad slot sits in the row at index 1, so at least two rows must be laid out before
            // it is read.
            assertTrue(Host.idleUntil(() -> list.getChildCount() > 1));
            View row = list.getChildAt(1);
            ViewGroup cover = row.findViewById(R.id.startapppnativeLayout);
            assertEquals(network, !network.equals("facebook"),
                    cover.getChildCount() > 0 && cover.getChildAt(0) instanceof Cover);
            // No ad ever fills in these tests, so all three networks leave the native container
            // empty and the whole ad container GONE.
            assertEquals(0, ((ViewGroup) row.findViewById(R.id.native_ad_container)).getChildCount());
            assertEquals(View.GONE, row.findViewById(R.id.adsContainer).getVisibility());
        }
    }

    /** Fault: each reload of the football live list added another cover to its ad row. */
    @Test
    public void liveListKeepsOneCoverAcrossReloads() {
        pref().putString("startapp");
        RecyclerView list = livePage(open(FootballActivity.class, new Intent())).findViewById(R.id.rv_live_fotball);
        assertTrue(Host.idleUntil(() -> list.getChildCount() > 1));
        // Moves the main looper's clock 11 seconds ahead. That passes the live list's 5-second
        // reload period twice, so the ad row is bound again at least twice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // Lets the replies to those reloads arrive and rebind the rows before the count is taken.
        Host.idleFor(500);
        ViewGroup cover = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.startapppnativeLayout);
        // A single child means each rebind reused the existing cover rather than adding a new one.
        assertEquals(1, cover.getChildCount());
    }

    @Test
    public void backWithoutAnAdLandsOnItsScreen() {
        for (String network : NETWORKS) {
            pref().putString(network);
            assertBack(network, DetailsScoreActivity.class, new Intent(), MainActivity.class);
            assertBack(network, TopRankingSerise.class, new Intent(), MainActivity.class);
            assertBack(network, WomenRankingActivity.class, new Intent(), MainActivity.class);
            assertBack(network, FootballScoreDtlActivity.class, new Intent().putExtra("url", MATCH),
                    FootballActivity.class);
        }
        // With no network stored (the config request failed) back still leaves each screen.
        pref().putString("");
        // With no stored network only finishing is checked, not which screen is started next.
        assertTrue(leaves(open(DetailsScoreActivity.class, new Intent())));
        assertTrue(leaves(open(TopRankingSerise.class, new Intent())));
        assertTrue(leaves(open(WomenRankingActivity.class, new Intent())));
        assertTrue(leaves(open(FootballScoreDtlActivity.class, new Intent().putExtra("url", MATCH))));
    }

    /**
     * Returns whether back started finishing the activity. The screen it goes to is not checked
     * here.
     */
    private static boolean leaves(Activity activity) {
        activity.onBackPressed();
        return activity.isFinishing();
    }

    /**
     * Makes a fresh AdsPref on the application context on every call. The tests rely on a value
     * put through one instance being read by the screens built afterwards.
     */
    private static AdsPref pref() {
        return new AdsPref(RuntimeEnvironment.getApplication());
    }

    /**
     * setup() takes the activity through create, start and resume. The 300 ms idle then lets its
     * first loads and ad calls run before anything is checked.
     */
    private static Activity open(Class<? extends Activity> screen, Intent intent) {
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        Host.idleFor(300);
        return activity;
    }

    /** admob shows the layout's AdView; startapp and facebook put their banner in the container. */
    private static void assertBanner(String network, Class<? extends Activity> screen, Intent intent, int container) {
        Activity activity = open(screen, intent);
        String shown = activity.findViewById(R.id.adView).getVisibility() == View.VISIBLE ? "admob" : "";
        ViewGroup banner = activity.findViewById(container);
        for (int i = 0; i < banner.getChildCount(); i++) {
            View child = banner.getChildAt(i);
            if (child instanceof Banner) shown += "startapp";
            if (child instanceof com.facebook.ads.AdView) shown += "facebook";
        }
        assertEquals(screen.getSimpleName(), network, shown);
    }

    private static void assertBack(String network, Class<? extends Activity> screen, Intent intent,
                                   Class<? extends Activity> destination) {
        Activity activity = open(screen, intent);
        activity.onBackPressed();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Compares class names. A missing intent becomes null here, so the failure names the
        // network and the screen.
        assertEquals(network + " " + screen.getSimpleName(), destination.getName(),
                next == null ? null : next.getComponent().getClassName());
        // Back returns to the screen below instead of stacking a new one over this screen.
        assertTrue(network + " " + screen.getSimpleName(), (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    /**
     * The pager attaches the live tab's fragment after setup returns, so this waits until that
     * fragment has a view before handing it back.
     */
    private static View livePage(Activity football) {
        ViewPager pager = football.findViewById(R.id.viewpager);
        Fragment live = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        assertTrue(Host.idleUntil(() -> live.getView() != null));
        return live.getView();
    }
}
