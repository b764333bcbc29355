/*
 * Shows women's player and team rankings in four fixed tabs and runs whichever ad network a stored
 * preference names. onCreate reads the network name once into adsName, builds that network's
 * banner and interstitial, then fills a HomeTabAdapter with all-rounder, batsman, bowler and team
 * fragments. Back presses, from either the system key or the logo, branch on the same adsName and
 * may show an interstitial before returning to MainActivity. onDestroy releases what that branch
 * created. Unlike the per-series screen, the tab set does not depend on any intent extra.
 */
package com.pelnovel.sports_live.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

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
import com.pelnovel.sports_live.R;
import com.pelnovel.sports_live.HomeAdapter.HomeTabAdapter;
import com.pelnovel.sports_live.WomenRanking.WomanAllRoundersFragment;
import com.pelnovel.sports_live.WomenRanking.WomanBatsmanFragment;
import com.pelnovel.sports_live.WomenRanking.WomanBowlersFragment;
import com.pelnovel.sports_live.WomenRanking.WomanTeamsFragment;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.model.AdPreferences;

public class WomenRankingActivity extends AppCompatActivity {
    /**
     * Static, so it holds the pager of the most recent instance and other classes can reach it
     * without a reference to this activity.
     */
    public static ViewPager viewpager;
    public TabLayout tablayout;
    ImageView mainlogo,rating;

    /////////// StartApp ///////////
    StartAppAd startAppAd;
    /////////// Facebook ///////////
    InterstitialAd interstitialAd;
    InterstitialAdListener interstitialAdListener;
    private AdView fbadView;

    private com.google.android.gms.ads.AdView mAdView;
    /**
     * Empty until onCreate reads AdsPref. A value other than "admob", "startapp" or "facebook"
     * sets up no ads and leaves back and destroy at their defaults.
     */
    private String adsName = "";
    /**
     * Holds the AdMob interstitial only after a successful load; the failure callback sets it back
     * to null, and onBackPressed tests it before showing.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    private AdsPref adsPref;
    /**
     * Receives the StartApp or Facebook banner at runtime; the AdMob banner is the layout's own
     * adView.
     */
    private RelativeLayout bannerads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_women_ranking);
        viewpager=findViewById(R.id.viewpager);
        tablayout=findViewById(R.id.tablayout);
        mainlogo=findViewById(R.id.mainlogo);
        rating=findViewById(R.id.rating);

        bannerads=findViewById(R.id.bannerads);
        mAdView=findViewById(R.id.adView);

        ///////////// Admod //////////////
        adsPref=new AdsPref(this);
        // Only one of the following branches runs, and its choice lasts for the whole life of the
        // activity.
        adsName = adsPref.getString();
        if (adsName.equals("admob")){
            mAdView.setVisibility(View.VISIBLE);
            // SDK initialisation is started, but the loads that follow do not wait for it to
            // complete.
            AdmobAdsInt();

            // The interstitial is requested up front so it can be ready when the user leaves.
            AdmobAdsLoad();

            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            Log.d("AdmobAdsLoad", "admob ads load");
        }

        ///////////// StartApp //////////////
        else if(adsName.equals("startapp")){

            // Hides the layout's AdMob banner and puts a horizontally centred StartApp banner into
            // bannerads.
            mAdView.setVisibility(View.GONE);

            Banner banner = new Banner(this);
            RelativeLayout.LayoutParams bannerParameters =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bannerads.addView(banner,bannerParameters);


            // Asks for a non-video full-page ad.
            AdPreferences adPreferences=new AdPreferences();
            adPreferences.setHardwareAccelerated(true);
            adPreferences.setType(Ad.AdType.NON_VIDEO);

            startAppAd=new StartAppAd(this);
            // This full-page ad shows as soon as it loads, on entry rather than on exit; a failed
            // load is ignored.
            startAppAd.loadAd(StartAppAd.AdMode.FULLPAGE, adPreferences, new AdEventListener() {
                @Override
                public void onReceiveAd(@NonNull Ad ad) {
                    startAppAd.showAd();

                }

                @Override
                public void onFailedToReceiveAd(@Nullable Ad ad) {

                }
            });
        }
        ///////////// FaceBook //////////////
        else if(adsName.equals("facebook")){

            mAdView.setVisibility(View.GONE);

            // Audience Network is initialised before creating the banner and interstitial from
            // their placement-id string resources.
            AudienceNetworkAds.initialize(this);
            fbadView = new AdView(this, getString(R.string.fb_banner),AdSize.BANNER_HEIGHT_50);
            bannerads.addView(fbadView);


            fbadView.loadAd();
            interstitialAd=new InterstitialAd(this,getString(R.string.fb_interstitial));

            // Navigation happens only in onInterstitialDismissed; on a load error, back later
            // finds no loaded ad and exits directly.
            interstitialAdListener=new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                    startActivity(new Intent(WomenRankingActivity.this,MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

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

            // The listener goes in through the load config and receives both load and display
            // events.
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

        }
        // The tabs pick up their titles from the adapter once setAdapter runs, because
        // setupWithViewPager tracks adapter changes.
        tablayout.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);
        // Only the visible fragment is resumed; the other pages stay started.
        HomeTabAdapter adapter=new HomeTabAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // Tab order is the order of these calls: All Rounder, Batsman, Bowlers, Teams Ranking.
        adapter.addFragmenttab(new WomanAllRoundersFragment(),"All Rounder");
        adapter.addFragmenttab(new WomanBatsmanFragment(),"Batsman");
        adapter.addFragmenttab(new WomanBowlersFragment(),"Bowlers");
        adapter.addFragmenttab(new WomanTeamsFragment(),"Teams Ranking");
        viewpager.setAdapter(adapter);



        // Routes the logo through onBackPressed, so it shows the same exit ad as the back key.
        mainlogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        rating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.App_Link))));
            }
        });
    }

    /////////////////////// admob interstitial ads load //////////////////////

    private void AdmobAdsLoad() {
        AdRequest adRequest=new AdRequest.Builder().build();
        // The result arrives asynchronously; until it does, a back press finds mInterstitialAd
        // null and takes the fallback path.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this,getString(R.string.admob_interstitial), adRequest,
                new InterstitialAdLoadCallback(){
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                        mInterstitialAd=ad;
                        Log.i("FadeMove","onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("FadeMove",loadAdError.toString());
                        mInterstitialAd=null;
                    }
                });

    }

    /**
     * Kicks off Mobile Ads initialisation with an empty completion listener.
     */
    private void AdmobAdsInt() {


        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
    }

    /**
     * Back goes to MainActivity, whose CLEAR_TOP finishes this activity rather than stacking a new
     * MainActivity over it. For an unknown adsName back takes its plain course.
     */
    @Override
    public void onBackPressed() {
        if (adsName.equals("admob")){
            if (mInterstitialAd!=null){
                mInterstitialAd.show(this);
                // Set right after show; dismissal and show failure both lead on to MainActivity
                // from inside the callback.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        startActivity(new Intent(WomenRankingActivity.this,MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);

                        startActivity(new Intent(WomenRankingActivity.this,MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        // The StartApp ad stands in when the AdMob one fails to show.
                        StartAppAd.showAd(WomenRankingActivity.this);
                    }
                });

            }
            else {
                startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                // No AdMob ad has loaded yet, so the screen leaves at once and shows a StartApp ad
                // instead.
                StartAppAd.showAd(this);
            }
        }else if (adsName.equals("startapp")){
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            StartAppAd.showAd(this);

        }else if (adsName.equals("facebook")){

            // A pending load and a failed load both make isAdLoaded false, so the exit is not
            // delayed in either case.
            if (interstitialAd!=null && interstitialAd.isAdLoaded()){

                // The exit happens later, in onInterstitialDismissed.
                interstitialAd.show();
                Log.d("FanAdsLoad", "fan ads show");
            }else {
                Log.d("FanAdsLoad", "fan ads load failed");
                startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                StartAppAd.showAd(this);

            }

        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onDestroy() {
        // Mirrors the onCreate branch, so only that network's objects are released; StartApp has
        // nothing to release here.
        if (adsName.equals("admob")){

            if (mInterstitialAd!=null){

                // Only the reference to the AdMob interstitial is cleared; there is no destroy
                // call for it.
                mInterstitialAd=null;
            }
        }else if (adsName.equals("facebook")){

            if (fbadView!=null){
                fbadView.destroy();
            }
            if (interstitialAd!=null){
                interstitialAd.destroy();
            }
        }

        super.onDestroy();
    }

}
