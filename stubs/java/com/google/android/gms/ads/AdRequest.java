// Stand-in for Google Mobile Ads (play-services-ads), which is not served from Maven here.
// An ad request carries nothing here.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
