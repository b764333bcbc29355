// Stand-in for Google Mobile Ads (play-services-ads), which is not served from Maven here.
// The status MobileAds.initialize reports; the app reads nothing from it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
