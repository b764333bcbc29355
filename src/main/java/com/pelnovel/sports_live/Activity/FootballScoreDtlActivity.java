/*
 * Shows one football match's live score and wraps it with ads. onCreate reads the "url" extra and
 * builds a banner plus an interstitial for the provider named by AdsPref. It then hosts a single
 * "Live Match" tab whose fragment receives that url. Leaving the screen goes through
 * onBackPressed, which returns to FootballActivity either at once or when an interstitial closes.
 * onDestroy releases the objects for the provider that was used. titletv and subtitletv are
 * static, so they are reachable without an instance and are reassigned on every onCreate.
 */
package com.pelnovel.sports_live.Activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.tabs.TabLayout;
import com.pelnovel.sports_live.Constrain.AdsPref;
import com.pelnovel.sports_live.FootballTab.FbScoreTab;
import com.pelnovel.sports_live.FootballTab.FootballScoreFragmentLive;
import com.pelnovel.sports_live.R;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.model.AdPreferences;

public class FootballScoreDtlActivity extends AppCompatActivity {

    private ViewPager viewpager;
    private TabLayout tablayout;
    private ImageView mainlogo;
    private LinearLayout newsbtn,fixmatch,Cricketbtn,home1;
    /**
     * Each onCreate overwrites these with the new instance's views, so they always point at the
     * most recently created screen and stay referenced after it is destroyed.
     */
    public static TextView subtitletv,titletv;
    private LinearLayout menu;
    /**
     * getStringExtra returns null when the intent has no "url" extra, replacing the empty default;
     * the value is passed to the fragment unchanged.
     */
    private String url="";
    private Boolean Live = true;
    private ImageView rating;
    private String adsName = "";

    /**
     * Assigned asynchronously by the load callback in AdmobAdsLoad. It is null until loading
     * succeeds, after a failed load, and after onDestroy.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    private AdsPref adsPref;
    private com.google.android.gms.ads.AdView mAdView;

    private AdView fbadView;
    /**
     * Both this listener and interstitialAd below are assigned only in the "facebook" branch;
     * startAppAd is assigned only in the "startapp" branch.
     */
    InterstitialAdListener interstitialAdListener;
    com.facebook.ads.InterstitialAd interstitialAd;
    StartAppAd startAppAd;
    private RelativeLayout banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_football_score_dtl);

        rating = findViewById(R.id.rating);
        titletv = findViewById(R.id.title_tv);
        viewpager = findViewById(R.id.viewpager);
        tablayout = findViewById(R.id.tablayout);
        subtitletv = findViewById(R.id.subtitle);
        mainlogo = findViewById(R.id.mainlogo);
        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        home1 = findViewById(R.id.home);
        fixmatch = findViewById(R.id.fixmatch);
        Cricketbtn = findViewById(R.id.Cricketbtn);
        newsbtn = findViewById(R.id.newsbtn);
        menu = findViewById(R.id.menu);
        banner = findViewById(R.id.banner);

        url = getIntent().getStringExtra("url");

        //AdMob Work

        mAdView = findViewById(R.id.adView);
        adsPref = new AdsPref(this);
        adsName = adsPref.getString();
        // In this branch initialization, the interstitial request and the banner request all start
        // together, and none waits for another.
        if (adsName.equals("admob")) {
            mAdView.setVisibility(View.VISIBLE);
            AdmobAdsInt();
            AdmobAdsLoad();
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            Log.d("AdmobAdsLoad", "admob ads load");
        }else if (adsName.equals("startapp")) {
            mAdView.setVisibility(View.GONE);
            Banner startAppBanner = new Banner(this);
            RelativeLayout.LayoutParams bannerParameters =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
            banner.addView(startAppBanner, bannerParameters);

            // Requests a full-page, non-video ad rendered with hardware acceleration.
            AdPreferences preferences = new AdPreferences();
            preferences.setHardwareAccelerated(true);
            preferences.setType(Ad.AdType.NON_VIDEO);

            startAppAd = new StartAppAd(this);

            // The ad is shown as soon as it arrives, so this interstitial appears while the screen
            // is open, not on leaving it. A failed load is ignored and the screen stays usable.
            startAppAd.loadAd(StartAppAd.AdMode.FULLPAGE, preferences, new AdEventListener() {
                @Override
                public void onReceiveAd(@NonNull Ad ad) {
                    startAppAd.showAd();
                }

                @Override
                public void onFailedToReceiveAd(Ad ad) {

                }
            });

        }else if (adsName.equals("facebook")) {
            mAdView.setVisibility(View.GONE);
            AudienceNetworkAds.initialize(this);
            fbadView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
            banner.addView(fbadView);
            fbadView.loadAd();

            interstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.fb_interstitial));
            interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                    // The back path that shows this interstitial does not navigate itself, so this
                    // dismissal callback is what returns the user to FootballActivity.
                    startActivity(new Intent(FootballScoreDtlActivity.this, FootballActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

                }

                @Override
                public void onError(com.facebook.ads.Ad ad, AdError adError) {
                    Log.d("FanAdsLoad", "fan ads error loaded");
                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                    Log.d("FanAdsLoad", "fan ads loaded");
                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {

                }
            };

            // Loading starts when the screen opens so the ad may be ready by the time
            // onBackPressed checks isAdLoaded.
            interstitialAd.loadAd(
                    interstitialAd.buildLoadAdConfig()
                            .withAdListener(interstitialAdListener)
                            .build()
            );
        }
        onClick();
        // Uses the same resume-only-current behaviour as the football list, here with one page.
        FbScoreTab Adapter = new FbScoreTab(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        tablayout.setupWithViewPager(viewpager);

        // The match url reaches the score fragment only through this constructor argument.
        Adapter.addFragmenttab(new FootballScoreFragmentLive(url),"Live Match");
        viewpager.setAdapter(Adapter);

    }
    /**
     * Gives the same navigation as FootballActivity, with menu opening MenuActivity. The mainlogo
     * and home buttons go through onBackPressed, so they can trigger an interstitial.
     */
    private void onClick() {

        rating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.App_Link))));
            }
        });
        mainlogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        home1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        Cricketbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FootballScoreDtlActivity.this, MultipleActivity.class);
                intent.putExtra("type", "live");
                startActivity(intent);
                Animatoo.animateSwipeLeft(FootballScoreDtlActivity.this);
            }
        });
        newsbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FootballScoreDtlActivity.this, MultipleActivity.class);
                intent.putExtra("type", "News");
                startActivity(intent);
                Animatoo.animateSwipeLeft(FootballScoreDtlActivity.this);
            }
        });
        fixmatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FootballScoreDtlActivity.this, MultipleActivity.class);
                intent.putExtra("type", "Fixtures");
                startActivity(intent);
                Animatoo.animateSwipeLeft(FootballScoreDtlActivity.this);
            }
        });
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(FootballScoreDtlActivity.this,MenuActivity.class));
                Animatoo.animateSwipeLeft(FootballScoreDtlActivity.this);
            }
        });

    }
    private void AdmobAdsInt(){
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }
    private void AdmobAdsLoad(){
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous; until a callback runs, onBackPressed sees mInterstitialAd as
        // null and leaves without an ad.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getString(R.string.admob_interstitial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i("FadeMove", "onAdLoaded");

                    }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("FadeMove", loadAdError.toString());
                        // Reset on failure so the back path takes the no-ad branch instead of
                        // using a stale ad.
                        mInterstitialAd = null;
                    }
                });
    }
    /**
     * Each path goes back to FootballActivity, either immediately or after an interstitial closes;
     * CLEAR_TOP finishes this activity on the way. An unknown adsName takes the plain back.
     */
    @Override
    public void onBackPressed() {

        // In the startapp case, navigation starts first and the full-page ad is then requested
        // over the new screen, so leaving never waits on the ad.
        if (adsName.equals("startapp")) {

            startActivity(new Intent(FootballScoreDtlActivity.this, FootballActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            StartAppAd.showAd(this);

        }else if (adsName.equals("admob")) {
            // When an ad is ready, show() is called and navigation is left to the callback:
            // dismissing the ad or failing to show it both return to FootballActivity.
            if (mInterstitialAd != null) {
                mInterstitialAd.show(this);
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        startActivity(new Intent(FootballScoreDtlActivity.this, FootballActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        startActivity(new Intent(FootballScoreDtlActivity.this, FootballActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        // If the ad cannot be shown, a StartApp full-page ad is requested after
                        // navigating.
                        StartAppAd.showAd(FootballScoreDtlActivity.this);
                    }
                });
            } else {
                // With no loaded ad, for example before the load finished or after it failed, the
                // screen is left at once and a StartApp ad is requested.
                startActivity(new Intent(FootballScoreDtlActivity.this, FootballActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                StartAppAd.showAd(this);
            }
        }else if (adsName.equals("facebook")) {
            // Navigation for a shown ad happens in onInterstitialDismissed. An ad that is null or
            // not loaded falls through to an immediate return plus a StartApp ad.
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
                Log.d("FanAdsLoad", "fan ads show");
            } else {
                Log.d("FanAdsLoad", "fan ads load failed");
                startActivity(new Intent(FootballScoreDtlActivity.this, FootballActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                StartAppAd.showAd(this);
            }
        } else {
            // Only an adsName outside the three known values uses the default back behaviour.
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Cleanup follows the same adsName: the "admob" case drops the interstitial reference, the
        // "facebook" case destroys the banner and interstitial, and nothing is released for
        // "startapp". super.onDestroy runs last.
        if (adsName.equals("admob")) {
            if (mInterstitialAd != null) {
                mInterstitialAd = null;
            }

        }else if (adsName.equals("facebook")) {
            if (fbadView != null) {
                fbadView.destroy();
            }

            if (interstitialAd != null) {
                interstitialAd.destroy();
            }
        }
        super.onDestroy();
    }

}
