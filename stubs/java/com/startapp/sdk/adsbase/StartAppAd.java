// Stand-in for the StartApp SDK, which is not served from Maven here.
// Every load reports failure to the listener (posted on the main looper); showAd shows nothing.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.model.AdPreferences;

public class StartAppAd extends Ad {
    public enum AdMode {
        FULLPAGE
    }

    public StartAppAd(Context context) {
    }

    public void loadAd(AdMode mode, AdPreferences preferences, AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailedToReceiveAd(this));
    }

    public boolean showAd() {
        return false;
    }

    public static boolean showAd(Context context) {
        return false;
    }

    public static void disableSplash() {
    }
}
