// Stand-in for Google Mobile Ads (play-services-ads), which is not served from Maven here.
// Callback of MobileAds.initialize.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
