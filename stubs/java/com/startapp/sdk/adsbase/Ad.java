// Stand-in for the StartApp SDK, which is not served from Maven here.
// Base of StartAppAd, with the ad types the app asks for.
package com.startapp.sdk.adsbase;

public abstract class Ad {
    public enum AdType {
        NON_VIDEO
    }
}
