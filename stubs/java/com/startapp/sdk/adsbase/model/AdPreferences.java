// Stand-in for the StartApp SDK, which is not served from Maven here.
// Options of a full-page ad request.
package com.startapp.sdk.adsbase.model;

import com.startapp.sdk.adsbase.Ad;

public class AdPreferences {
    public void setHardwareAccelerated(boolean hardwareAccelerated) {
    }

    public void setType(Ad.AdType type) {
    }
}
