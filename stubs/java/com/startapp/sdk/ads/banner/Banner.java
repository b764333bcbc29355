// Stand-in for the StartApp SDK, which is not served from Maven here.
// An empty banner view; the app registers no listener on it and it is never filled.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {
    public Banner(Context context) {
        super(context);
    }
}
