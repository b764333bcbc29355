// Stand-in for the Facebook Audience Network SDK, which is not served from Maven here.
// Banner sizes the app asks for.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
