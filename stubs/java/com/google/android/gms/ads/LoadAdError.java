// Stand-in for Google Mobile Ads (play-services-ads), which is not served from Maven here.
// The error an ad load reports; here always "no fill".
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
