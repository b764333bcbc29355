package com.pelnovel.sports_live.Constrain;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.pelnovel.sports_live.R;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.model.AdPreferences;

/**
 * One static interstitial, reloaded after each dismissal. A StartApp full-page ad is the fallback
 * when it is not ready.
 */
public class MyAdsLoader {

    public static InterstitialAd interstitialAd;
    public static InterstitialAdListener interstitialAdListener;

    /**
     * Initialises the SDK and starts loading a new interstitial, destroying and replacing any
     * earlier one. The listener keeps this context for later reloads.
     */
    public static void FanAdsLoad(Context activitycontext){

        AudienceNetworkAds.initialize(activitycontext);
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(activitycontext, activitycontext.getString(R.string.fb_interstitial));

        interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback: release it and load the next one
                interstitialAd.destroy();
                interstitialAd = null;
                // Reload at once so the next FanAdsShow has an ad ready. The same context is
                // reused.
                FanAdsLoad(activitycontext);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        // Loading is asynchronous. Until it finishes, isAdLoaded is false and FanAdsShow falls
        // back to StartApp.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    public static void FanAdsShow(Context context){

        // The null check covers calls made before any FanAdsLoad and the gap after a dismissal.
        if(interstitialAd != null && interstitialAd.isAdLoaded()){

            interstitialAd.show();

        } else {
            // Starts a reload for the next call, but this call still shows the backup instead of
            // waiting.
            FanAdsLoad(context);
            //show startapp as backup

            StartAppSDK.init(context, context.getString(R.string.startapp_app_id));
            AdPreferences adPreferences = new AdPreferences();
            adPreferences.setHardwareAccelerated(true);
            adPreferences.setType(com.startapp.sdk.adsbase.Ad.AdType.NON_VIDEO);
            StartAppAd startapp = new StartAppAd(context);
            // Shown as soon as it is received. A failure is silently ignored.
            startapp.loadAd(StartAppAd.AdMode.FULLPAGE, adPreferences, new AdEventListener() {
                @Override
                public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                    //show ad when ready ....
                    startapp.showAd(); // show the ad
                }

                @Override
                public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {

                }
            });

            Log.d("adloader", "true");
        }
    }


}
