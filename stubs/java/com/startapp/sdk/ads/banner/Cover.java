// Stand-in for the StartApp SDK, which is not served from Maven here.
// An empty cover banner. Its load starts when it is created and reports failure to the listener
// set by then (posted on the main looper); it is never filled.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class Cover extends FrameLayout {
    private BannerListener listener;

    public Cover(Context context) {
        super(context);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onFailedToReceiveAd(this);
            }
        });
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }
}
