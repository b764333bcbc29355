// Stand-in for Google Mobile Ads (play-services-ads), which is not served from Maven here.
// An empty banner view: loadAd never fills it (no listener is registered by the app, so nothing
// is reported).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void destroy() {
    }
}
