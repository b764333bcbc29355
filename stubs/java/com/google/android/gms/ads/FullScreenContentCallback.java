// Stand-in for Google Mobile Ads (play-services-ads), which is not served from Maven here.
// Callbacks of a shown full-screen ad; never called here since no ad is ever loaded.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
