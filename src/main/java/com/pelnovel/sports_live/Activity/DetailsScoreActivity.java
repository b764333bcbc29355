/*
 * Shows one match's detail screen: a ViewPager with four tabs (Live Match, CRR, Score Card,
 * Players) tied to a TabLayout, a bottom bar that opens other screens, and ads from a provider
 * named by a string that AdsPref returns once in onCreate. That string, held in adsName, is state
 * shared by the lifecycle methods. onCreate uses it to pick which banner and interstitial to load,
 * onBackPressed to pick which interstitial to show before returning to MainActivity, and onDestroy
 * to pick which ad objects to release. The mute flag, the title views and the pager are static, so
 * they outlive any one instance of this screen.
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
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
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
import com.pelnovel.sports_live.MatchDtlAdapter.LiveScoreFragment;
import com.pelnovel.sports_live.MatchDtlAdapter.LiveScoreTabAdapter;
import com.pelnovel.sports_live.MatchDtlAdapter.PointTableFragment;
import com.pelnovel.sports_live.R;
import com.pelnovel.sports_live.ScoreCardAdapter.ScoreCardFragment;
import com.pelnovel.sports_live.TeamList.PlayerListFragment;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.model.AdPreferences;

public class DetailsScoreActivity extends AppCompatActivity {

    public LinearLayout fixmatch, recentbtn, newsbtn, menu,home1;
    ImageView mutecontrol;
    ImageView rating;
    public TabLayout tablayout;
    /**
     * Starts true, which the icon code treats as sound on (volume_up). Being static, it is one
     * value shared by every instance of this screen for as long as the process lives.
     */
    public static Boolean isMuteCheck = true;
    /**
     * Static so other classes can reach these views without holding this activity; each onCreate
     * overwrites them with the newest screen's views.
     */
    public static TextView title_tv, subtitle;
    public static ViewPager viewpager;
    private LiveScoreTabAdapter liveScoreTabAdapter;

    ImageView mainlogo;

    private com.google.android.gms.ads.AdView mAdView;
    private AdView fbadView;
    StartAppAd startAppAd;
    /**
     * AdMob interstitial, set only when a load succeeds and cleared on a failed load or in
     * onDestroy; onBackPressed shows it only when it is non-null.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    /**
     * Facebook interstitial, created only on the facebook branch of onCreate and null otherwise,
     * which is why onBackPressed and onDestroy null-check it.
     */
    InterstitialAd interstitialAd;

    InterstitialAdListener interstitialAdListener;
    private RelativeLayout banner;
    /**
     * Empty until onCreate fills it. Every ad decision compares it with exactly "startapp",
     * "admob" or "facebook", so any other value means no ads load and back behaves normally.
     */
    private String adsName = "";
    private AdsPref adsPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_score);
        rating = findViewById(R.id.rating);
        title_tv = findViewById(R.id.title_tv);
        viewpager = findViewById(R.id.viewpager);
        tablayout = findViewById(R.id.tablayout);
        subtitle = findViewById(R.id.subtitle);
        mutecontrol = findViewById(R.id.mutecontrol);
        // The mute state outlives this screen, so the icon starts from it.
        mutecontrol.setImageDrawable(getDrawable(isMuteCheck ? R.drawable.volume_up : R.drawable.volume_off));
        // Locks the screen to portrait, so rotation never recreates the pager with a different
        // layout.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        home1 = findViewById(R.id.home);
        fixmatch = findViewById(R.id.fixmatch);
        recentbtn = findViewById(R.id.recentbtn);
        newsbtn = findViewById(R.id.newsbtn);
        mainlogo = findViewById(R.id.mainlogo);
        menu = findViewById(R.id.menu);

        //admob ads
        banner = findViewById(R.id.banner);
        mAdView = findViewById(R.id.adView);

        adsPref = new AdsPref(DetailsScoreActivity.this);
        // Read only once here, so a changed stored provider takes effect the next time this screen
        // is created.
        adsName = adsPref.getString();
        // StartApp branch: hides the AdMob view, adds a StartApp banner centred horizontally in
        // the banner container, and loads a full-page non-video ad.
        if(adsName.equals("startapp")){
            mAdView.setVisibility(View.GONE);
            Banner startAppBanner = new Banner(this);
            RelativeLayout.LayoutParams bannerParameters =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
            banner.addView(startAppBanner, bannerParameters);

            AdPreferences adPreferences = new AdPreferences();
            adPreferences.setHardwareAccelerated(true);
            adPreferences.setType(Ad.AdType.NON_VIDEO);
            startAppAd = new StartAppAd(this);
            startAppAd.loadAd(StartAppAd.AdMode.FULLPAGE, adPreferences, new AdEventListener() {
                @Override
                public void onReceiveAd(@NonNull Ad ad) {
                    // The full-page ad is shown as soon as it arrives, so with this provider it
                    // appears while the screen opens rather than when it is left.
                    startAppAd.showAd();
                }

                @Override
                public void onFailedToReceiveAd(@Nullable Ad ad) {

                }
            });
        } else if (adsName.equals("admob")) {
            // AdMob branch: makes the layout's AdView visible, starts the SDK, begins the
            // interstitial load that onBackPressed may show later, then loads the banner.
            mAdView.setVisibility(View.VISIBLE);
            AdmobAdsInt();
            AdmobAdsLoad();

            //admob banner
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } else if (adsName.equals("facebook")) {
            //facebook ads load
            mAdView.setVisibility(View.GONE);
            // The Audience Network SDK is initialized before the banner and the interstitial are
            // created.
            AudienceNetworkAds.initialize(this);
            //fan
            fbadView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
            // Goes into the same container the StartApp branch uses; BANNER_HEIGHT_50 makes a
            // banner 50dp high.
            banner.addView(fbadView);
            fbadView.loadAd();
            interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
            interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                    // On this provider, closing the interstitial is what finishes the back
                    // navigation, because onBackPressed only calls show() when an ad is loaded.
                    startActivity(new Intent(DetailsScoreActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }

                @Override
                public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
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
            // The listener is attached through the load config, so this one object gets both the
            // load result and the display and dismiss events.
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
        }

        rating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the app link string to whatever app handles an ACTION_VIEW of that URI.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.App_Link))));
            }
        });

        mainlogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The logo and the home button both run the same back flow as the system back key,
                // so either may show an interstitial before MainActivity appears.
                onBackPressed();
            }
        });

        home1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        recentbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recent, news and fixtures all open MultipleActivity; the "type" extra ("recent",
                // "News", "Fixtures") is the only thing that tells them apart.
                Intent nextIntent = new Intent(DetailsScoreActivity.this, MultipleActivity.class);
                nextIntent.putExtra("type", "recent");
                startActivity(nextIntent);
                // Called right after startActivity so the swipe-left transition applies to this
                // navigation.
                Animatoo.animateSwipeLeft(DetailsScoreActivity.this);
            }
        });
        newsbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextIntent = new Intent(DetailsScoreActivity.this, MultipleActivity.class);
                nextIntent.putExtra("type", "News");
                startActivity(nextIntent);
                Animatoo.animateSwipeLeft(DetailsScoreActivity.this);
            }
        });
        fixmatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextIntent = new Intent(DetailsScoreActivity.this, MultipleActivity.class);
                nextIntent.putExtra("type", "Fixtures");
                startActivity(nextIntent);
                Animatoo.animateSwipeLeft(DetailsScoreActivity.this);
            }
        });
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(DetailsScoreActivity.this, MenuActivity.class));
                Animatoo.animateSwipeLeft(DetailsScoreActivity.this);
            }
        });

        mutecontrol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag and swaps the icon to match the new state.
                if (isMuteCheck){
                    isMuteCheck = false;
                    mutecontrol.setImageDrawable(getDrawable(R.drawable.volume_off));
                }else {
                    isMuteCheck = true;
                    mutecontrol.setImageDrawable(getDrawable(R.drawable.volume_up));
                }

            }
        });

        // The tabs are built last, after every view has been looked up and every listener
        // attached.
        subContentView();
    }

    /**
     * The load is asynchronous and mInterstitialAd is only set when the callback runs, so a back
     * press before then takes the no-ad path in onBackPressed.
     */
    private void AdmobAdsLoad() {
        AdRequest aRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getString(R.string.admob_interstitial),
                aRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i("FadeMove", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("FadeMove", loadAdError.toString());
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * The completion callback is empty, so the banner and interstitial loads that follow in
     * onCreate don't wait for initialization to finish.
     */
    private void AdmobAdsInt() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }


    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed, while the
     * other loaded pages stay in the started state.
     */
    private void subContentView() {
        liveScoreTabAdapter = new LiveScoreTabAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // setupWithViewPager runs before setAdapter, but the TabLayout listens for adapter
        // changes, so the tab titles appear once the adapter is set below.
        tablayout.setupWithViewPager(viewpager);
        liveScoreTabAdapter.addFragmenttab(new LiveScoreFragment(), "Live Match");
        liveScoreTabAdapter.addFragmenttab(new PointTableFragment(), "CRR");
        liveScoreTabAdapter.addFragmenttab(new ScoreCardFragment(), "Score Card");
        liveScoreTabAdapter.addFragmenttab(new PlayerListFragment(), "Players");
        viewpager.setAdapter(liveScoreTabAdapter);

    }

    @Override
    public void onBackPressed() {
        // Every branch goes back to MainActivity, either at once or after an interstitial closes:
        // CLEAR_TOP finishes this screen and whatever lies above MainActivity. If adsName is not one
        // of the three known values, back takes its plain course.
        if (adsName.equals("admob")) {
            // A loaded AdMob interstitial delays navigation until it is dismissed or fails to
            // show; if none has loaded yet, the screen leaves at once.
            if (mInterstitialAd != null) {
                mInterstitialAd.show(DetailsScoreActivity.this);
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        startActivity(new Intent(DetailsScoreActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        startActivity(new Intent(DetailsScoreActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        // When the AdMob ad can't be shown, navigation happens immediately and a
                        // StartApp interstitial is requested in its place.
                        StartAppAd.showAd(DetailsScoreActivity.this);

                    }
                });
            } else {
                // No AdMob interstitial loaded yet, or the load failed: navigate now and request a
                // StartApp interstitial instead.
                startActivity(new Intent(DetailsScoreActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                StartAppAd.showAd(DetailsScoreActivity.this);
            }
        } else if (adsName.equals("startapp")) {
            startActivity(new Intent(DetailsScoreActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            StartAppAd.showAd(DetailsScoreActivity.this);
        } else if (adsName.equals("facebook")) {
            // isAdLoaded guards show(); the matching navigation then happens in
            // onInterstitialDismissed, set up in onCreate.
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
                Log.d("FanAdsLoad", "fan ads show");
            } else {
                startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                StartAppAd.showAd(DetailsScoreActivity.this);
                Log.d("FanAdsLoad", "fan ads not show");
            }
        } else {
            // Reached for an empty or unknown provider name, where no interstitial exists to show.
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The Facebook banner and interstitial, or the AdMob banner, are destroyed before
        // super.onDestroy() to release them together with this screen.
        if (adsName.equals("facebook")) {
            if (interstitialAd != null) {
                interstitialAd.destroy();
            }
            if (fbadView != null) {
                fbadView.destroy();
            }
        } else if (adsName.equals("admob")) {
            // Only on the admob branch, where onCreate loaded this banner; on the other branches
            // it was just hidden.
            mAdView.destroy();
            if (mInterstitialAd != null) {
                // The AdMob interstitial is only dereferenced, not destroyed.
                mInterstitialAd = null;
            }
        }
        super.onDestroy();
    }
}
