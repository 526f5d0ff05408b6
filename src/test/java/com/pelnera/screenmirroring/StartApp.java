/*
 * Finds the launcher page from the package manager's launch intent, builds it through
 * Robolectric's setup and runs queued main-looper work. It then lists the visible view tree and
 * draws the decor view to a PNG. It asserts nothing; its results are the console listing and the
 * image.
 */
package com.pelnera.screenmirroring;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as the manifest declares it, under Robolectric: prints the launcher page's
 * visible views and writes its screenshot to target/start-screen.png.
 * Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Null when the package declares no launcher activity, and the test then fails on
        // getComponent.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> page =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(page, launch).setup().get();
        // Work queued during setup, such as ad callbacks, runs before the screen is captured.
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        System.out.println("Screen of " + page.getSimpleName() + ":");
        print(root);
        // With w360dp-h640dp at xhdpi, two pixels per dp, the screen is 720 by 1280 pixels, about
        // 3.7 MB at ARGB_8888's four bytes per pixel.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, where target must already
        // exist; PNG is lossless, so the quality of 100 is ignored.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start-screen.png");
    }

    /** Prints each visible view that the app names by id, and each text on the screen. */
    private static void print(View view) {
        // A view that is not visible is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        int id = view.getId();
        // Only ids from the app's own package are printed by name, which leaves out framework ids.
        boolean own = id != View.NO_ID
                && view.getResources().getResourcePackageName(id).equals(view.getContext().getPackageName());
        // Other views offer their content description, which is printed only when they have an app
        // id.
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        if (own || view instanceof TextView) {
            System.out.println("  " + view.getClass().getSimpleName()
                    + (own ? " " + view.getResources().getResourceEntryName(id) : "")
                    + (text == null ? "" : " \"" + text + "\""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
