/*
 * Hosts one of four match or news lists in main_container, picked by the "type" extra, under a
 * title bar and above a banner from the ad network stored in AdsPref. onCreate sets up the ads
 * first, then wires the bottom bar in OnClick, then adds the first fragment. The bottom bar later
 * swaps fragments in place through the shared transaction field, while home and the logo leave the
 * screen. The adsName read in onCreate is kept so that onDestroy can release the Facebook banner
 * that onCreate created.
 */
package com.pelnovel.sports_live.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.pelnovel.sports_live.Constrain.AdsPref;
import com.pelnovel.sports_live.Constrain.MyAdsLoader;
import com.pelnovel.sports_live.Fragment.FinishedFragment;
import com.pelnovel.sports_live.Fragment.LiveFragment;
import com.pelnovel.sports_live.Fragment.NewsFragment;
import com.pelnovel.sports_live.Fragment.ScheduledFragment;
import com.pelnovel.sports_live.R;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.model.AdPreferences;

public class MultipleActivity extends AppCompatActivity {

    /**
     * Bottom-bar views are bound in onCreate before OnClick attaches listeners to them; calling
     * OnClick earlier would find these fields still null.
     */
    public LinearLayout newsbtn,home,recentbtn,morebtn,fixmatch;
    public ImageView tvlogo,newslogo,fixmatchlogo,rating,homelogo;
    public TextView tvtitle,newstitle,fixmatchtitle,homeTitle;

    /**
     * Holds only the most recent transaction, because each fragment change begins its own.
     */
    FragmentTransaction transaction;
    String type;
    TextView title_tv;
    ImageView mainlogo;
    private AdsPref adsPref;
    /**
     * Stays empty until onCreate reads AdsPref, and is kept so that onDestroy can tell whether a
     * Facebook banner exists to destroy.
     */
    private String adsName = "";


    //Banner container (startapp and facebook)
    private RelativeLayout bannerads;


    //Facebook network
    private AdView fbadView;

    //Admob network
    private com.google.android.gms.ads.AdView mAdView;

    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple);
        title_tv = findViewById(R.id.title_tv);
        mainlogo = findViewById(R.id.mainlogo);




        //Main Bottomsheet
        home =findViewById(R.id.home);
        homelogo=findViewById(R.id.homelogo);
        homeTitle = findViewById(R.id.homeTitle);
        fixmatch =findViewById(R.id.fixmatch);


        newsbtn = findViewById(R.id.newsbtn);
        tvlogo = findViewById(R.id.tvlogo);
        tvtitle = findViewById(R.id.tvtitle);

        newslogo = findViewById(R.id.newslogo);
        newstitle = findViewById(R.id.newstitle);

        fixmatchlogo = findViewById(R.id.fixmatchlogo);
        fixmatchtitle = findViewById(R.id.fixmatchtitle);

        morebtn=findViewById(R.id.morebtn);
        rating=findViewById(R.id.rating);
        recentbtn=findViewById(R.id.recentbtn);





        //Ads
        bannerads = findViewById(R.id.bannerads);
        mAdView  = findViewById(R.id.adView);
        // The name is the value SplashActivity stored from its ad-config fetch. The matching below
        // is exact and case-sensitive, and any other value sets up no ads and leaves the AdMob
        // view as the layout has it.
        adsPref=new AdsPref(MultipleActivity.this);
        adsName = adsPref.getString();

        if (adsName.equals("startapp")){
            mAdView.setVisibility(View.GONE);

            // The StartApp banner is added to bannerads, centred horizontally, and the AdMob view
            // is hidden.
            Banner banner = new Banner(this);
            RelativeLayout.LayoutParams bannerParameters =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
            bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);

            //show banner
            bannerads.addView(banner, bannerParameters);

            // The SDK is initialised before the full-page ad is created and loaded.
            StartAppSDK.init(this, getString(R.string.startapp_app_id));

            AdPreferences adPreferences = new AdPreferences();

            adPreferences.setHardwareAccelerated(true);
            adPreferences.setType(Ad.AdType.NON_VIDEO);

            final StartAppAd startAppAd = new StartAppAd(this);

            // The full-page ad is shown as soon as it loads, so it appears over this screen while
            // it opens; if loading fails, nothing is shown.
            startAppAd.loadAd(StartAppAd.AdMode.FULLPAGE,adPreferences, new AdEventListener() {
                @Override
                public void onReceiveAd(Ad ad) {
                    startAppAd.showAd();
                }

                @Override
                public void onFailedToReceiveAd(Ad ad) {

                }
            });



        }else if(adsName.equals("admob")){
            // AdMob is initialised and its banner is loaded, and a StartApp full-page ad is still
            // loaded and shown in this branch, the same way as above.
            AdmobAdsInt();
            mAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);



            StartAppSDK.init(this, getString(R.string.startapp_app_id));

            AdPreferences adPreferences = new AdPreferences();

            adPreferences.setHardwareAccelerated(true);
            adPreferences.setType(Ad.AdType.NON_VIDEO);

            final StartAppAd startAppAd = new StartAppAd(this);

            startAppAd.loadAd(StartAppAd.AdMode.FULLPAGE,adPreferences, new AdEventListener() {
                @Override
                public void onReceiveAd(Ad ad) {
                    startAppAd.showAd();
                }

                @Override
                public void onFailedToReceiveAd(Ad ad) {

                }
            });

        }else if (adsName.equals("facebook")){
            // The Facebook banner is built in code and added to bannerads. fbadView is set only in
            // this branch, which is why onDestroy checks both the network name and null.
            AudienceNetworkAds.initialize(this);
            mAdView.setVisibility(View.GONE);
            fbadView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
            bannerads.addView(fbadView);
            fbadView.loadAd();


            MyAdsLoader.FanAdsShow(MultipleActivity.this);

        }

        OnClick();

        // Matching uses contains and is case-sensitive, and the first branch that matches wins: a
        // type of "recent live" shows FinishedFragment. A type with none of the four substrings
        // leaves the screen at once through onBackPressed.
        type = getIntent().getStringExtra("type");
        transaction = getSupportFragmentManager().beginTransaction();
        if (type.contains("News")){
            title_tv.setText("Fastest News");
            // The bottom bar's buttons later replace this fragment in main_container.
            transaction.add(R.id.main_container, new NewsFragment());
            transaction.commit();
        }else if( type.contains("Fixtures") ){
            title_tv.setText("Fixtures Matches");
            transaction.add(R.id.main_container, new ScheduledFragment());
            transaction.commit();
        }else if ( type.contains("recent") ){
            title_tv.setText("Recent Matches");
            transaction.add(R.id.main_container, new FinishedFragment());
            transaction.commit();
        }else if ( type.contains("live") ){
            title_tv.setText("Live Matches");
            transaction.add(R.id.main_container, new LiveFragment());
            transaction.commit();
        }else {
            onBackPressed();
        }



    }

    /**
     * Starts the AdMob SDK. The completion callback is empty, so the banner request that follows
     * does not wait for it.
     */
    private void AdmobAdsInt() {
        MobileAds.initialize(MultipleActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }
    /**
     * Attaches the header and bottom-bar listeners. The three list buttons change the fragment and
     * the title together; no button here opens LiveFragment, so it appears only when the intent
     * asks for it.
     */
    private void OnClick() {
        recentbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                title_tv.setText("Recent Matches");
                // The previous transaction was already committed, so a new one is needed for this
                // replace.
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.main_container, new FinishedFragment());
                transaction.commit();

            }
        });
        // Opens the App_Link string in whatever app handles ACTION_VIEW for it.
        rating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.App_Link))));
            }
        });
        morebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MenuActivity opens on top with a swipe animation. This screen is not finished,
                // so pressing back returns here.
                startActivity(new Intent(MultipleActivity.this, MenuActivity.class));
                Animatoo.animateSwipeLeft(MultipleActivity.this);

            }
        });
        fixmatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                title_tv.setText("Fixtures Matches");
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.main_container, new ScheduledFragment());
                transaction.commit();


            }
        });
        newsbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                title_tv.setText("Fastest News");
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.main_container, new NewsFragment());
                transaction.commit();

            }
        });
        // Home and the main logo both just go back, which closes this screen.
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mainlogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }


    @Override
    protected void onDestroy() {

        if (adsName.equals("facebook"))
        {
            if (fbadView != null) {
                fbadView.destroy();
            }
        }
        super.onDestroy();
    }
}
