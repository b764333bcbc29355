/*
 * Shows a tabbed ranking screen for one of three series formats and runs whichever ad network a
 * stored preference names. onCreate reads that network name once into adsName and sets up the
 * matching banner and interstitial. It then uses the "type" extra to choose the first tab's
 * fragment and fills a HomeTabAdapter with that fragment plus batsman, bowler and team tabs.
 * onBackPressed and onDestroy branch on the same adsName, so the network chosen at creation also
 * governs exit and cleanup. The AdMob and Facebook interstitials load asynchronously in onCreate
 * and are shown on back only if loading has finished by then.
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
import com.pelnovel.sports_live.Fragment.BatsmanFragment;
import com.pelnovel.sports_live.Fragment.BowlersFragment;
import com.pelnovel.sports_live.Fragment.OdiFragment;
import com.pelnovel.sports_live.Fragment.T20Fragment;
import com.pelnovel.sports_live.Fragment.TeamsFragment;
import com.pelnovel.sports_live.Fragment.TestSeriesFragment;
import com.pelnovel.sports_live.R;
import com.pelnovel.sports_live.HomeAdapter.HomeTabAdapter;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.model.AdPreferences;

public class TopRankingSerise extends AppCompatActivity {

    /**
     * Static, so it holds the pager of the most recently created instance and can be reached from
     * other classes without a reference to this activity.
     */
    public static ViewPager viewpager;
    public TabLayout tablayout;
    /**
     * Read from the "type" extra in onCreate; 0, 1 and 2 select the T20, ODI and Test first tab.
     */
    private int seriesType;
    ImageView mainlogo,rating;

    /////////// StartApp ///////////
    StartAppAd startAppAd;
    /////////// Facebook ///////////
    InterstitialAd interstitialAd;
    InterstitialAdListener interstitialAdListener;
    private AdView fbadView;

    private com.google.android.gms.ads.AdView mAdView;
    /**
     * Empty until onCreate reads AdsPref. An empty or unknown value matches none of the three
     * branches, so no ads are set up and onDestroy releases nothing.
     */
    private String adsName = "";
    /**
     * Null until the AdMob load callback delivers an ad, and set back to null if the load fails;
     * onBackPressed shows it only when it is non-null.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    private AdsPref adsPref;
    /**
     * Container that the StartApp and Facebook banners are added to at runtime; the AdMob banner
     * is the separate adView from the layout.
     */
    private RelativeLayout bannerads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_ranking_serise);
        viewpager=findViewById(R.id.viewpager);
        tablayout=findViewById(R.id.tablayout);
        mainlogo=findViewById(R.id.mainlogo);
        rating=findViewById(R.id.rating);
        bannerads=findViewById(R.id.bannerads);
        mAdView=findViewById(R.id.adView);

        ///////////// Admod //////////////
        adsPref=new AdsPref(this);
        // The branches below exclude each other; whichever one matches decides which banner and
        // interstitial exist for the life of this activity.
        adsName = adsPref.getString();
        if (adsName.equals("admob")){
            mAdView.setVisibility(View.VISIBLE);
            // Initialisation is requested first, but its listener does nothing and the loads below
            // are issued straight after, without waiting for it.
            AdmobAdsInt();

            // Starts the interstitial load now, so the ad may be ready by the time back is
            // pressed.
            AdmobAdsLoad();

            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            Log.d("AdmobAdsLoad", "admob ads load");
        }

        ///////////// StartApp //////////////
        else if(adsName.equals("startapp")){

            // The layout's AdMob banner is hidden, and a StartApp banner is added to bannerads
            // instead, centred horizontally.
            mAdView.setVisibility(View.GONE);

            Banner banner = new Banner(this);
            RelativeLayout.LayoutParams bannerParameters =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bannerads.addView(banner,bannerParameters);


            // Limits the full-page ad to non-video creatives.
            AdPreferences adPreferences=new AdPreferences();
            adPreferences.setHardwareAccelerated(true);
            adPreferences.setType(Ad.AdType.NON_VIDEO);

            startAppAd=new StartAppAd(this);
            // Unlike the other networks, this full-page ad is shown as soon as it arrives, while
            // the screen is still open; a failed load is ignored.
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

            // Audience Network is initialised before the banner and the interstitial are created
            // from their string-resource placement ids.
            AudienceNetworkAds.initialize(this);
            fbadView = new AdView(this, getString(R.string.fb_banner),AdSize.BANNER_HEIGHT_50);
            bannerads.addView(fbadView);


            fbadView.loadAd();
            interstitialAd=new InterstitialAd(this,getString(R.string.fb_interstitial));

            // Only dismissal navigates. onError just logs, and a later back press then finds
            // isAdLoaded false and leaves directly.
            interstitialAdListener=new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                    // Completes the exit to MainActivity once the interstitial shown on back is
                    // closed.
                    startActivity(new Intent(TopRankingSerise.this,MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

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

            // The listener is attached through the load config, so it receives both load and
            // display events for this ad.
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

        }

        // Defaults to 0 (T20) when the extra is missing. Example: type 1 gives the tabs ODI
        // Series, Batsman, Bowlers and Teams Ranking. A value other than 0, 1 or 2 matches none of
        // the blocks, so no adapter is set.
        seriesType=getIntent().getIntExtra("type",0);
        if (seriesType==0){
            // setupWithViewPager follows adapter changes on the pager, so the tab titles appear
            // once setAdapter runs below.
            tablayout.setupWithViewPager(viewpager);
            viewpager.setCurrentItem(0);
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed; the
            // neighbouring pages stay merely started.
            HomeTabAdapter adapter=new HomeTabAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            // Tabs appear in the order of the addFragmenttab calls; only this first tab differs
            // between the three series types.
            adapter.addFragmenttab(new T20Fragment(),"T20 Series");
            adapter.addFragmenttab(new BatsmanFragment(),"Batsman");
            adapter.addFragmenttab(new BowlersFragment(),"Bowlers");
            adapter.addFragmenttab(new TeamsFragment(),"Teams Ranking");
            viewpager.setAdapter(adapter);

        }
        if (seriesType==1){
            tablayout.setupWithViewPager(viewpager);
            viewpager.setCurrentItem(0);
            HomeTabAdapter adapter=new HomeTabAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            adapter.addFragmenttab(new OdiFragment(),"ODI Series");
            adapter.addFragmenttab(new BatsmanFragment(),"Batsman");
            adapter.addFragmenttab(new BowlersFragment(),"Bowlers");
            adapter.addFragmenttab(new TeamsFragment(),"Teams Ranking");
            viewpager.setAdapter(adapter);

        }
        if (seriesType==2){
            tablayout.setupWithViewPager(viewpager);
            viewpager.setCurrentItem(0);
            HomeTabAdapter adapter=new HomeTabAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            adapter.addFragmenttab(new TestSeriesFragment(),"Test Series");
            adapter.addFragmenttab(new BatsmanFragment(),"Batsman");
            adapter.addFragmenttab(new BowlersFragment(),"Bowlers");
            adapter.addFragmenttab(new TeamsFragment(),"Teams Ranking");
            viewpager.setAdapter(adapter);

        }
        // The logo acts as a back button, so it goes through the same ad-and-exit logic as the
        // system back key.
        mainlogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        rating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the App_Link string with whatever app handles ACTION_VIEW for it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.App_Link))));
            }
        });
    }


    /////////////////////// admob interstitial ads load //////////////////////

    private void AdmobAdsLoad() {
        AdRequest adRequest=new AdRequest.Builder().build();
        // Loads asynchronously. A back press before the callback fires finds mInterstitialAd null
        // and exits without this ad.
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
     * Starts Mobile Ads SDK initialisation; the completion listener is empty, so nothing waits for
     * or reacts to the status.
     */
    private void AdmobAdsInt() {


        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
    }

    /**
     * Leaving goes back to MainActivity, whose CLEAR_TOP finishes this activity. For an adsName
     * outside the three known values back takes its plain course.
     */
    @Override
    public void onBackPressed() {
        if (adsName.equals("admob")){
            if (mInterstitialAd!=null){
                mInterstitialAd.show(this);
                // The callback is attached after show is called. Its dismissal and failure
                // handlers carry out the navigation that showing the ad delays.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        startActivity(new Intent(TopRankingSerise.this,MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);

                        startActivity(new Intent(TopRankingSerise.this,MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        // When the AdMob ad cannot be shown, MainActivity is started and a
                        // StartApp ad is shown in its place.
                        StartAppAd.showAd(TopRankingSerise.this);
                    }
                });

            }
            else {
                startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                // No AdMob ad is ready, so the screen exits at once and falls back to a StartApp
                // ad.
                StartAppAd.showAd(this);
            }
        }else if (adsName.equals("startapp")){
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            StartAppAd.showAd(this);

        }else if (adsName.equals("facebook")){

            // isAdLoaded is false both while the load is pending and after onError, so either case
            // exits directly.
            if (interstitialAd!=null && interstitialAd.isAdLoaded()){

                // Navigation waits for onInterstitialDismissed in the listener set up in onCreate.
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
        // Cleanup follows the same adsName branch as onCreate, so only objects that branch created
        // are touched; the StartApp branch releases nothing here.
        if (adsName.equals("admob")){

            if (mInterstitialAd!=null){

                // The AdMob interstitial has no destroy call here; the reference is only dropped.
                mInterstitialAd=null;
            }
        }else if (adsName.equals("facebook")){

            if (fbadView!=null){
                // Releases the Facebook banner and interstitial created in onCreate.
                fbadView.destroy();
            }
            if (interstitialAd!=null){
                interstitialAd.destroy();
            }
        }

        super.onDestroy();
    }
}
