/*
 * Runs the app under Robolectric as a one-off program rather than as part of the suite. main hands
 * this class to JUnitCore, and its single test starts the in-process server, builds the manifest's
 * launcher activity, then follows each activity the current one starts on its own, for up to five
 * hops. The last screen is measured and laid out at 480 by 800. Its visible view tree is printed
 * with ids and texts, and it is drawn into a bitmap saved as PNG. The process exit code reports
 * whether the test passed.
 */
package com.obbero.yidingds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app under Robolectric from the manifest's launcher, with the replacement
 * server in-process, follows the screens it opens, prints the screen reached with its texts and
 * writes a PNG of it. Not named *Test, so surefire does not run it.
 *   mvn -q test-compile exec:java -Dexec.mainClass=com.obbero.yidingds.AppLauncher -Dexec.classpathScope=test
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    public static void main(String[] args) {
        // Set before runClasses so the property is already in place when the Robolectric runner
        // starts.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        if (args.length > 0) {
            // The optional first argument becomes the output path that launch reads back through
            // this property.
            System.setProperty("launcher.png", args[0]);
        }
        Result result = JUnitCore.runClasses(AppLauncher.class);
        for (Failure f : result.getFailures()) {
            // Failures only print their traces; the summary line and the exit code carry the
            // outcome.
            System.err.println(f.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "APP STARTED OK" : "APP FAILED");
        // Exits with 0 on success and 1 otherwise, so a calling script can test the result.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        // The server comes first: it sets the API address property that the app's HTTP client
        // reads when it loads.
        System.out.println("server " + TestServer.start());
        Context app = RuntimeEnvironment.getApplication();
        // Resolved from the manifest rather than named in code; if the package declares no
        // launcher this is null and the next line throws.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("application " + app.getClass().getName() + ", launching " + intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        // Follow the screens the app opens by itself (the splash fades for 3 s first).
        for (int i = 0; i < 5; i++) {
            Intent next = null;
            for (int t = 0; t < 50 && next == null; t++) {
                // Advancing the main looper's clock lets delayed posts such as the splash timer
                // fire; the short real sleep gives other threads time to deliver.
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                Thread.sleep(10);
                next = shadowOf(activity).getNextStartedActivity();
            }
            // No new activity within the wait ends the chain, and the current activity is the
            // screen reached.
            if (next == null) {
                break;
            }
            System.out.println("-> " + next.getComponent().getClassName());
            // Robolectric only records a started intent, so the next screen is built from it by
            // hand.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        System.out.println("screen reached: " + activity.getClass().getName());
        View decor = activity.getWindow().getDecorView();
        // Measured and laid out explicitly at a fixed 480 by 800 so both the dump and the bitmap
        // work on real sizes.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        dump(decor, "");
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Falls back to target/launcher.png when main got no argument or the test was run some
        // other way.
        String png = System.getProperty("launcher.png", "target/launcher.png");
        try (OutputStream os = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("wrote " + png);
    }

    /**
     * Prints the tree depth first, indenting two more spaces per level; a view that is not VISIBLE
     * is skipped together with its whole subtree.
     */
    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName()
                + (v.getId() > 0 ? " #" + v.getResources().getResourceEntryName(v.getId()) : "") + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
