/*
 * Sets up the app's main screen in onCreate, in three steps. First it picks one banner ad network
 * from the stored ad preference. Then it builds the six-page pager and the tab strip that mirrors
 * it. Last it wires the bottom-bar buttons, which either switch the pager's page or start other
 * screens. The pager sits in a static field, so code outside this activity can change the page
 * shown. The Facebook banner is the only ad object this activity destroys itself.
 */
package com.pelnovel.sports_live.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.tabs.TabLayout;
import com.pelnovel.sports_live.Constrain.AdsPref;
import com.pelnovel.sports_live.Fragment.FinishedFragment;
import com.pelnovel.sports_live.Fragment.HomeFragment;
import com.pelnovel.sports_live.Fragment.LiveFragment;
import com.pelnovel.sports_live.Fragment.NewsFragment;
import com.pelnovel.sports_live.Fragment.ScheduledFragment;
import com.pelnovel.sports_live.Fragment.UpcomingFragment;
import com.pelnovel.sports_live.HomeAdapter.HomeTabAdapter;
import com.pelnovel.sports_live.R;
import com.startapp.sdk.ads.banner.Banner;

/**
 * Main screen: the cricket tabs (Home, Live, Upcoming, Finished, Scheduled, News) and the bottom
 * bar. SplashActivity passes "live" (the live count and a space) for the Live tab's title; the
 * fixtures list passes "livedata" ("livetab" / "finishtab") to open that tab. Every other screen
 * starts it with no extras.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * HomeNewsAdapter's "more" moves it to the News page (5). The back paths of the other screens
     * start a new MainActivity each time, so onResume points it at the pager on screen.
     */
    public static ViewPager viewpager;
    /**
     * Mirrors the pager's pages as tabs once setupWithViewPager links the two in MyTabLayout.
     */
    private TabLayout maintab;
    private ImageView rating;
    private LinearLayout home, fixmatch, recentbtn, newsbtn, morebtn, footballbtn;
    /**
     * Starts empty and is replaced in onCreate by the stored preference before any branch compares
     * it.
     */
    private String adsName = "";
    private AdsPref adsPref;
    private RelativeLayout bannerads;
    /**
     * The AdMob banner from the layout; the StartApp and Facebook branches hide it, and the
     * "admob" branch shows it and loads it.
     */
    private com.google.android.gms.ads.AdView mAdView;
    /**
     * Stays null unless the "facebook" branch ran, which is why onDestroy checks it before
     * destroying it.
     */
    private AdView fbadView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Must be assigned before MyTabLayout and the click listeners run, since both read this
        // static field.
        viewpager = findViewById(R.id.viewpager);
        maintab = findViewById(R.id.maintab);
        rating = findViewById(R.id.rating);
        home = findViewById(R.id.home);
        fixmatch = findViewById(R.id.fixmatch);
        recentbtn = findViewById(R.id.recentbtn);
        newsbtn = findViewById(R.id.newsbtn);
        morebtn = findViewById(R.id.morebtn);
        footballbtn = findViewById(R.id.footballbtn);
        bannerads = findViewById(R.id.bannerads);
        mAdView = findViewById(R.id.adView);

        adsPref = new AdsPref(this);
        adsName = adsPref.getString();

        // Same banner choice as the sibling screens: only "startapp", "facebook" and "admob" add
        // one; any other value leaves the layout's AdMob view hidden.
        if (adsName.equals("startapp")) {
            mAdView.setVisibility(View.GONE);
            // The StartApp banner is built in code and placed in the bannerads container, wrapped
            // to its content and centred across the width.
            Banner startAppBanner = new Banner(this);
            RelativeLayout.LayoutParams bannerParameters =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bannerads.addView(startAppBanner, bannerParameters);
        } else if (adsName.equals("facebook")) {
            mAdView.setVisibility(View.GONE);
            // The Audience Network SDK is initialised before the banner is created, and the banner
            // is added to the container before loadAd asks for an ad.
            AudienceNetworkAds.initialize(this);
            fbadView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
            bannerads.addView(fbadView);
            fbadView.loadAd();
        } else if (adsName.equals("admob")) {
            // The initialisation callback is empty, so the ad request below goes out without
            // waiting for it to finish.
            AdmobAdsInt();
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(adRequest);
        }

        // Tabs come first because the listeners set up next switch pages on the pager that
        // MyTabLayout fills.
        MyTabLayout();
        OnClickNow();
    }

    private void MyTabLayout() {
        // With this behaviour, only the page on screen is resumed; pages kept off screen stop at
        // the started state.
        HomeTabAdapter Adapter = new HomeTabAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // Linked before the adapter exists; the tabs take their titles from the adapter once
        // setAdapter runs below.
        maintab.setupWithViewPager(viewpager);
        // The order is the tab order. HomeNewsAdapter relies on News being index 5.
        String live = getIntent().getStringExtra("live");
        Adapter.addFragmenttab(new HomeFragment(), "Home");
        // With a "live" extra of "3 ", the title reads "3 Live"; when there is no extra, it is
        // plain "Live".
        Adapter.addFragmenttab(new LiveFragment(), live == null ? "Live" : live + "Live");
        Adapter.addFragmenttab(new UpcomingFragment(), "Upcoming");
        Adapter.addFragmenttab(new FinishedFragment(), "Finished");
        Adapter.addFragmenttab(new ScheduledFragment(), "Scheduled");
        Adapter.addFragmenttab(new NewsFragment(), "News");
        viewpager.setAdapter(Adapter);

        String livedata = getIntent().getStringExtra("livedata");
        // Comparing from the literal is null-safe, so a launch without "livedata" keeps page 0.
        // Page 1 is Live and page 3 is Finished.
        if ("livetab".equals(livedata)) {
            viewpager.setCurrentItem(1);
        } else if ("finishtab".equals(livedata)) {
            viewpager.setCurrentItem(3);
        }
    }

    private void OnClickNow() {
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches to the Home page of this same pager; no new activity starts.
                viewpager.setCurrentItem(0);
            }
        });
        fixmatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fixtures, recent and news buttons all open MultipleActivity, each with a
                // different "type" extra naming the list to show, and each plays the swipe-left
                // transition.
                Intent intent = new Intent(MainActivity.this, MultipleActivity.class);
                intent.putExtra("type", "Fixtures");
                startActivity(intent);
                Animatoo.animateSwipeLeft(MainActivity.this);
            }
        });
        recentbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, MultipleActivity.class);
                intent.putExtra("type", "recent");
                startActivity(intent);
                Animatoo.animateSwipeLeft(MainActivity.this);
            }
        });
        newsbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, MultipleActivity.class);
                intent.putExtra("type", "News");
                startActivity(intent);
                Animatoo.animateSwipeLeft(MainActivity.this);
            }
        });
        morebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, MenuActivity.class));
                Animatoo.animateSwipeLeft(MainActivity.this);
            }
        });
        // FootballActivity's only entry point.
        footballbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, FootballActivity.class));
                Animatoo.animateSwipeLeft(MainActivity.this);
            }
        });
        rating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the app link to whichever app handles an ACTION_VIEW of that URI.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.App_Link))));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without this, coming back to an older MainActivity would leave the static field on a
        // newer instance's pager, and page changes made from elsewhere would miss the screen being
        // shown.
        viewpager = findViewById(R.id.viewpager);
    }

    private void AdmobAdsInt() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The Facebook banner is released before the activity itself is torn down.
        if (fbadView != null) {
            fbadView.destroy();
        }
        super.onDestroy();
    }
}
