// Stand-in for the Facebook Audience Network SDK, which is not served from Maven here.
// What the listeners are told about: an interstitial or native ad.
package com.facebook.ads;

public interface Ad {
}
