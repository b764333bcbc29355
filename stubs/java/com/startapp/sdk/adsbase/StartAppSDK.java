// Stand-in for the StartApp SDK, which is not served from Maven here.
// Initialisation has nothing to do here.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    public static void init(Context context, String appId) {
    }
}
