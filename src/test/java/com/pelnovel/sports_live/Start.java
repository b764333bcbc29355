/*
 * Runs the app from SplashActivity to MainActivity's home screen, prints the texts shown there and
 * saves a PNG of the window. The intent that SplashActivity starts is caught by polling, and
 * MainActivity is built from it, so the home screen gets whatever extras the splash screen sends.
 * The test then waits for at least four filled lists, plus a fixed second, before reading or
 * drawing. Native graphics mode makes drawing into the Bitmap render through native graphics.
 */
package com.pelnovel.sports_live;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnovel.sports_live.Activity.MainActivity;
import com.pelnovel.sports_live.Activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start (README): runs the backend stand-in, launches SplashActivity as a device would, follows
 * it to MainActivity's home screen, prints the texts on screen and writes target/home-screen.png.
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class Start {

    @Test
    public void run() throws IOException {
        Host.start();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A one-element array, because the lambda can only capture an effectively final variable;
        // the assignment inside the condition keeps the intent once one appears.
        Intent[] next = new Intent[1];
        if (!Host.idleUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null)) {
            throw new AssertionError("SplashActivity did not open MainActivity");
        }
        Activity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        View screen = main.getWindow().getDecorView();
        // The result is ignored, so the screen is still printed if fewer than four lists fill.
        Host.idleUntil(() -> lists(screen) >= 4);
        Host.idleFor(1000);

        StringBuilder texts = new StringBuilder();
        collect(screen, texts);
        System.out.println("== Sports Live, home screen ==\n" + texts);

        // Sized from the decor view after layout.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target directory does not exist.
        File png = new File(System.getProperty("basedir", "."), "target/home-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /** How many lists on screen hold rows. */
    private static int lists(View view) {
        // Counts this view if it is a shown RecyclerView with at least one item, then adds the
        // count for every child, nested lists included.
        int filled = view instanceof RecyclerView && view.isShown()
                && ((RecyclerView) view).getAdapter() != null
                && ((RecyclerView) view).getAdapter().getItemCount() > 0 ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                filled += lists(((ViewGroup) view).getChildAt(i));
            }
        }
        return filled;
    }

    private static void collect(View view, StringBuilder texts) {
        // isShown is false when this view or any ancestor is hidden, so returning here skips the
        // whole hidden subtree.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines are replaced so that each text takes one printed line.
            texts.append(((TextView) view).getText().toString().replace('\n', ' ')).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
