/*
 * Checks the ranking screens: TopRankingSerise opened with a "type" extra of 0, 1 or 2 for men's
 * T20, ODI and Test, and WomenRankingActivity for women's rankings. Each check moves the ViewPager
 * to a tab, waits for that fragment's view and compares the names in its rvCategory rows, in
 * order, with the names expected. Format toggles on a page are clicked to reload its list. The
 * error tests serve a broken or null reply for a men's endpoint before opening the screen, then
 * check the toast, the errorMy text or the progress bar. Host.start and Host.settle run around
 * every test.
 */
package com.pelnovel.sports_live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelnovel.sports_live.Activity.TopRankingSerise;
import com.pelnovel.sports_live.Activity.WomenRankingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Men's rankings per format (Home's t20btn/odibtn/testseriesbtn), the format switch, women's. */
@RunWith(RobolectricTestRunner.class)
public class RankingsTest {
    /**
     * Prefix of the men's ranking endpoints; tests add the file name, such as "batting.php".
     */
    private static final String MEN = "sportsonline.example/sports/ranking/men/";

    @Before
    public void setUp() {
        Host.start();
    }

    @After
    public void tearDown() {
        Host.settle();
    }

    @Test
    public void t20ButtonListsT20AllRounders() {
        // Type 0 must title the first tab "T20 Series" and list its top three all-rounders.
        firstTab(0, "T20 Series", "Mitch Harwood", "Liam Livesey", "Arjun Shah");
    }

    @Test
    public void odiButtonListsOdiAllRounders() {
        firstTab(1, "ODI Series", "Nabil Karimi", "Kunal Pawar", "Tendai Moyo");
    }

    @Test
    public void testButtonListsTestAllRounders() {
        firstTab(2, "Test Series", "Vikram Jadhav", "Ben Stroud", "Tamim Hossain");
    }

    @Test
    public void batsmanBowlersTeamsSwitchFormat() {
        ViewPager pager = men(1);
        // Indexed as expected[tab - 1][format]: tabs 1 to 3 in turn, and within each tab the rows
        // after each format step.
        String[][][] expected = {
                {{"Rohan Desai", "Callum Price", "Owen Whitlock"}, {"Dev Malhotra", "Sam Hartley", "Imran Qureshi"},
                        {"Tom Fairbairn", "Ishan Rao", "Pieter Markram"}},
                {{"Pat Cullen", "Ravi Anand", "Thabo Dlamini"}, {"Faisal Malik", "Reece Bolton", "Jasdeep Gill"},
                        {"Adil Rahman", "Zahir Noori", "Kasun Perera"}},
                {{"Australia", "India", "England"}, {"India", "Pakistan", "South Africa"},
                        {"England", "New Zealand", "West Indies"}}};
        int[] toggles = {R.id.testBtnClick, R.id.odiBtnClick, R.id.t20BtnClick};
        for (int tab = 1; tab <= 3; tab++) {
            View page = page(pager, tab);
            for (int format = 0; format < 3; format++) {
                // Format 0 checks the rows the page loads on its own, with no click; formats 1 and
                // 2 click toggles[1] (ODI) and then toggles[2] (T20).
                if (format > 0) page.findViewById(toggles[format]).performClick();
                assertRows(page, expected[tab - 1][format]);
            }
        }
    }

    @Test
    public void womenTabsShowWomensRankings() {
        // Opened with an empty intent; the women's pager has four pages, the last one listing
        // teams.
        ViewPager pager = open(WomenRankingActivity.class, new Intent());
        assertEquals("All Rounder", pager.getAdapter().getPageTitle(0));
        assertRows(page(pager, 0), "Ellie Dunn", "Nat Cole", "Deepa Varma");
        assertRows(page(pager, 1), "Grace Harlow", "Priya Mandal", "Emma Sinclair");
        assertRows(page(pager, 2), "Lucy Eccles", "Jess Reid", "Meera Rao");
        assertRows(page(pager, 3), "Australia", "England", "India");
        page(pager, 0).findViewById(R.id.t20BtnClick).performClick();
        // The T20 toggle on page 0 must replace the all-rounder rows with T20 names.
        assertRows(page(pager, 0), "Amelia Dale", "Nida Aziz", "Sophie Ross");
    }

    @Test
    public void unreadableReplyShowsItsMessage() {
        // A JSON reply keyed "index" instead of the key that is read, so parsing fails; the
        // expected toast has the form of org.json's message for a missing key.
        Host.serve(MEN + "all-rounder.php", "{\"index\": [{\"serial_id\": 1}, {\"serial_id\": 11},"
                + " {\"serial_id\": 21}]}");
        // An HTML body for batting makes page 1 show its errorMy text instead of rows.
        Host.serve(MEN + "batting.php", "<html>Service Unavailable</html>");
        ViewPager pager = men(0);
        assertTrue(Host.idleUntil(() -> ShadowToast.showedToast("No value for all-rounder")));
        TextView error = page(pager, 1).findViewById(R.id.errorMy);
        assertTrue(Host.idleUntil(() -> error.getVisibility() == View.VISIBLE));
        assertEquals("Parsing error! Please try again after some time!!", error.getText().toString());
    }

    /** Fault: a failed request left the ODI and Test tabs' progress bars turning, with no message. */
    @Test
    public void failedAllRounderRequestEndsWithAMessage() {
        // A null all-rounder reply, checked for types 1 and 2; each screen must hide prog and show
        // the server toast.
        Host.serve(MEN + "all-rounder.php", null);
        for (int type = 1; type <= 2; type++) {
            View page = page(men(type), 0);
            assertTrue(Host.idleUntil(() -> page.findViewById(R.id.prog).getVisibility() == View.GONE));
            assertEquals("The server could not be found. Please try again after some time!!",
                    ShadowToast.getTextOfLatestToast());
        }
    }

    /** Fault: after a failed load, a later good one still showed the old error over the list. */
    @Test
    public void goodReplyAfterErrorHidesIt() {
        Host.serve(MEN + "batting.php", "<html>Service Unavailable</html>");
        View page = page(men(2), 1);
        assertTrue(Host.idleUntil(() -> page.findViewById(R.id.errorMy).getVisibility() == View.VISIBLE));
        // Restores the replies, so the next click loads good data; the error view must then be
        // hidden again.
        Host.start();
        page.findViewById(R.id.odiBtnClick).performClick();
        assertRows(page, "Dev Malhotra", "Sam Hartley", "Imran Qureshi");
        assertEquals(View.GONE, page.findViewById(R.id.errorMy).getVisibility());
    }

    /** Fault: two toggles tapped before the first reply came listed both formats' rows. */
    @Test
    public void secondToggleBeforeReplyShowsOnlyItsRows() {
        View page = page(men(0), 2);
        // Two toggles in a row before any reply; only the rows of the last one, T20, may show.
        page.findViewById(R.id.odiBtnClick).performClick();
        page.findViewById(R.id.t20BtnClick).performClick();
        assertRows(page, "Adil Rahman", "Zahir Noori", "Kasun Perera");
        // After 500 ms more of idling the rows are read again, which would catch rows added by a
        // late reply to the ODI toggle.
        Host.idleFor(500);
        assertRows(page, "Adil Rahman", "Zahir Noori", "Kasun Perera");
    }

    private void firstTab(int type, String title, String... names) {
        ViewPager pager = men(type);
        assertEquals(title, pager.getAdapter().getPageTitle(0));
        assertRows(page(pager, 0), names);
        // The list itself must also be visible, not only filled.
        assertEquals(View.VISIBLE, page(pager, 0).findViewById(R.id.rvCategory).getVisibility());
    }

    private static ViewPager men(int type) {
        return open(TopRankingSerise.class, new Intent().putExtra("type", type));
    }

    private static ViewPager open(Class<? extends Activity> screen, Intent intent) {
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        return activity.findViewById(R.id.viewpager);
    }

    /** The page's view, once the pager has built it. */
    private static View page(ViewPager pager, int tab) {
        // Moving the pager first makes it build the fragment for that tab, whose view is then
        // awaited.
        pager.setCurrentItem(tab);
        Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        assertTrue(Host.idleUntil(() -> fragment.getView() != null));
        return fragment.getView();
    }

    /** Waits until the page's list shows these first texts (player or team names), in order. */
    private static void assertRows(View page, String... names) {
        RecyclerView list = page.findViewById(R.id.rvCategory);
        List<String> want = Arrays.asList(names);
        // The result is not asserted here, so that on a timeout the assertEquals below reports
        // both lists of names.
        Host.idleUntil(() -> shown(list).equals(want));
        assertEquals(want, shown(list));
    }

    /**
     * Only attached children are read, so equality with three names also means exactly three rows
     * on screen.
     */
    private static List<String> shown(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvPlayerName);
            // Team rows have no tvPlayerName, so their tvCountryName is read instead.
            if (name == null) name = list.getChildAt(i).findViewById(R.id.tvCountryName);
            texts.add(name.getText().toString());
        }
        return texts;
    }
}
