/*
 * Shows the football section: three tabs (Live, Upcoming, Finished) in a ViewPager, one banner ad,
 * and a row of navigation buttons. onCreate binds the views and reads the ad choice from AdsPref.
 * It then builds the banner for that choice, sets up the tabs, and attaches the click listeners,
 * in that order. The mainlogo and home buttons route through onBackPressed, which returns to
 * MainActivity. The other buttons open MultipleActivity, MenuActivity or an external link.
 */
package com.pelnovel.sports_live.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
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
import com.pelnovel.sports_live.Constrain.MyAdsLoader;
import com.pelnovel.sports_live.FootballTab.FootballTabAdapter;
import com.pelnovel.sports_live.FootballTab.LiveFootballFragment;
import com.pelnovel.sports_live.FootballTab.RecentFootballFragment;
import com.pelnovel.sports_live.FootballTab.UpcomingFootballFragment;
import com.pelnovel.sports_live.R;
import com.startapp.sdk.ads.banner.Banner;

public class FootballActivity extends AppCompatActivity {
    /**
     * Compared exactly and case-sensitively against "startapp", "facebook" and "admob". Any other
     * value, the empty default included, adds no banner and leaves mAdView as the layout defines
     * it.
     */
    private String adsName = "";
    private ViewPager viewpager;
    private TabLayout tablayout;
    private ImageView mainlogo;
    private ImageView rating;
    private AdsPref adsPref;
    private LinearLayout home,Cricketbtn,newsbtn,fixmatch,morebtn;
    private RelativeLayout bannerads;
    private com.google.android.gms.ads.AdView mAdView;
    /**
     * Created only in the "facebook" branch of onCreate, so it stays null otherwise.
     */
    private AdView fbadView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_football);

        viewpager = findViewById(R.id.viewpager);
        tablayout = findViewById(R.id.tablayout);
        mainlogo = findViewById(R.id.mainlogo);
        rating = findViewById(R.id.rating);
        home = findViewById(R.id.home);
        Cricketbtn = findViewById(R.id.Cricketbtn);
        newsbtn = findViewById(R.id.newsbtn);
        fixmatch = findViewById(R.id.fixmatch);
        morebtn = findViewById(R.id.morebtn);
        bannerads = findViewById(R.id.bannerads);
        mAdView = findViewById(R.id.adView);

        adsPref = new AdsPref(this);
        // Read once per onCreate, so the banner chosen here holds for the life of this activity.
        // getString must not return null, since equals is called on the result.
        adsName = adsPref.getString();

        if (adsName.equals("startapp")) {
            // The layout's own ad view is hidden so that only the banner added to bannerads takes
            // space.
            mAdView.setVisibility(View.GONE);
            Banner startAppBanner = new Banner(this);
            // WRAP_CONTENT in both directions plus CENTER_HORIZONTAL keeps the banner at its own
            // size, centred in the RelativeLayout.
            RelativeLayout.LayoutParams bannerParameters =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bannerads.addView(startAppBanner, bannerParameters);
        }else if (adsName.equals("facebook")) {
            mAdView.setVisibility(View.GONE);
            // The SDK is initialized before the AdView is created and loaded.
            AudienceNetworkAds.initialize(this);
            fbadView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
            bannerads.addView(fbadView);
            fbadView.loadAd();

            // MyAdsLoader.interstitialAd is static and shared, so a new load is started only when
            // no ad exists or the existing one has not finished loading. A ready ad from an
            // earlier visit is reused.
            if (MyAdsLoader.interstitialAd == null || !MyAdsLoader.interstitialAd.isAdLoaded()) {
                MyAdsLoader.FanAdsLoad(this);
                Log.d("FanAdsLoad", "fan ads load");
            } else {

                Log.d("FanAdsLoad", "fan already ads load");
            }

        }else if (adsName.equals("admob")) {
            // Initialization runs asynchronously with an empty completion callback, so the banner
            // request below is sent without waiting for it.
            AdmobAdsInt();
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(adRequest);
        }

        // Tabs and listeners are set up only after the ad branch has run.
        MyTabLayout();
        OnClickNow();
    }

    /**
     * The fixmatch, Cricketbtn and newsbtn buttons all open MultipleActivity and differ only in
     * the "type" extra: "Fixtures", "live" or "News".
     */
    private void OnClickNow() {
        fixmatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FootballActivity.this, MultipleActivity.class);
                intent.putExtra("type", "Fixtures");
                startActivity(intent);
                // The transition is applied right after startActivity so it animates that switch.
                Animatoo.animateSwipeLeft(FootballActivity.this);
            }
        });

        Cricketbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FootballActivity.this, MultipleActivity.class);
                intent.putExtra("type", "live");
                startActivity(intent);
                Animatoo.animateSwipeLeft(FootballActivity.this);
            }
        });
        newsbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FootballActivity.this, MultipleActivity.class);
                intent.putExtra("type", "News");
                startActivity(intent);
                Animatoo.animateSwipeLeft(FootballActivity.this);
            }
        });
        mainlogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routed through onBackPressed so the logo and the back key share one exit path.
                onBackPressed();
            }
        });
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        morebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(FootballActivity.this, MenuActivity.class));
                Animatoo.animateSwipeLeft(FootballActivity.this);
            }
        });
        rating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW with no target package lets the system choose a handler for
                // App_Link. If no app can handle it, startActivity throws
                // ActivityNotFoundException.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.App_Link))));
            }
        });
    }

    private void MyTabLayout(){
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab's fragment reaches
        // RESUMED and the others stay STARTED.
        FootballTabAdapter Adapter = new FootballTabAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The TabLayout is linked before setAdapter, so it rebuilds its tabs when the adapter is
        // attached below.
        tablayout.setupWithViewPager(viewpager);
        // Fragments are added in display order, Live, Upcoming, Finished, each with its tab label.
        Adapter.addFragmenttab(new LiveFootballFragment() , "Live");
        Adapter.addFragmenttab(new UpcomingFootballFragment() , "Upcoming");
        Adapter.addFragmenttab(new RecentFootballFragment() , "Finished");
        viewpager.setAdapter(Adapter);
    }

    /**
     * Back goes to MainActivity instead of calling super; CLEAR_TOP finishes this activity on the
     * way rather than stacking a new MainActivity over it.
     */
    @Override
    public void onBackPressed() {

        startActivity(new Intent(FootballActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        Animatoo.animateSwipeRight(FootballActivity.this);

    }

    /**
     * The completion callback is empty, so nothing depends on initialization having finished.
     */
    private void AdmobAdsInt(){
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }
}
