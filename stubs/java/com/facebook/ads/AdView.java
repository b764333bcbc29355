// Stand-in for the Facebook Audience Network SDK, which is not served from Maven here.
// An empty banner view: loadAd() registers no listener and never fills it.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
