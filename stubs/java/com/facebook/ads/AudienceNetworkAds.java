// Stand-in for the Facebook Audience Network SDK, which is not served from Maven here.
// Initialisation has nothing to do here.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
