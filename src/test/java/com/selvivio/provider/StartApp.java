/*
 * Launches SplashActivity with a launcher intent and follows at most five screens it starts, each
 * time waiting until the current screen has started another activity or two seconds pass. Earlier
 * screens are left running, with no back stack like the one Phone keeps. It then prints the
 * landing screen's class and visible texts, and draws its window into a PNG.
 */
package com.selvivio.provider;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvivio.provider.activities.SplashActivity;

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
 * The start command (see README): brings up the stand-ins, launches the app from its launcher activity as Android
 * would, follows the screens it opens, prints where it lands (activity and visible texts) and saves a screenshot
 * to target/start/screen.png. Not part of the test run (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws IOException {
        System.out.println("Backend stand-in: " + Backend.server().baseUrl() + "  chat: " + Backend.chat().url());
        Activity screen = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        for (int hops = 0; hops < 5; hops++) {
            Activity current = screen;
            // peekNextStartedActivity only looks, leaving the intent for getNextStartedActivity to
            // take next; a null intent after the wait means the wait ended with nothing started.
            Backend.waitFor(() -> shadowOf(current).peekNextStartedActivity() != null || settled(current));
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) break;
            if (next.getComponent() == null) {
                System.out.println("asked the system for " + next);
                // An intent with no component goes to the system rather than to a screen of the
                // app, so the counter is put back and the same screen is waited on again.
                hops--;
                continue;
            }
            System.out.println("opened " + next.getComponent().getClassName());
            screen = Robolectric.buildActivity(Phone.classOf(next), next).setup().get();
        }
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("The app landed on " + screen.getClass().getName());
        printTexts(screen.getWindow().getDecorView());
        View root = screen.getWindow().getDecorView();
        // At xhdpi one dp is two pixels, so the 360x640dp display is 720x1280 pixels; the class's
        // NATIVE graphics mode makes the draw fill real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/start/screen.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    private static long settledSince;

    /** True once the screen has opened nothing new for two seconds. */
    private static boolean settled(Activity activity) {
        // Timing starts at the first call after a reset and is cleared only when two seconds are
        // reached: a first call at 1000 ms stores 1000 and answers false, and a call at 3000 ms
        // answers true and resets to 0.
        if (settledSince == 0) settledSince = System.currentTimeMillis();
        if (System.currentTimeMillis() - settledSince < 2000) return false;
        settledSince = 0;
        return true;
    }

    private static void printTexts(View view) {
        // This walk is depth first. A view that is not VISIBLE hides its whole subtree, and any
        // TextView subclass with text is printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  text: " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
    }
}
