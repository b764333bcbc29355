// Stand-in for Animatoo (com.github.AtifSayings:Animatoo), which is not served from Maven here.
// Its three transitions are done with the framework's own animations; the framework has no
// right-to-left slide, so a swipe left and a slide up fade.
package com.blogspot.atifsoftwares.animatoolib;

import android.app.Activity;
import android.content.Context;

public class Animatoo {
    public static void animateSwipeLeft(Context context) {
        transition(context, android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void animateSwipeRight(Context context) {
        transition(context, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    public static void animateSlideUp(Context context) {
        transition(context, android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private static void transition(Context context, int enter, int exit) {
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(enter, exit);
        }
    }
}
