package com.tellerel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in Robolectric, its host here: the Activity named by the first argument
 * (MainActivity when none is named) is started as Android starts it, the main looper runs past
 * the splash timers, the window is written to target/&lt;Activity&gt;.png, and the screen it shows
 * and any screen it started are printed. Kept out of the test suite (not named *Test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Runs only the start method under JUnit in this JVM. The screen name therefore goes through a
     * system property, which start reads back.
     */
    public static void main(String[] args) {
        // An empty first argument counts as none, so MainActivity is used.
        System.setProperty("start.screen", args.length > 0 && !args[0].isEmpty() ? args[0] : "MainActivity");
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        org.junit.runner.Result result = new JUnitCore().run(Request.method(StartApp.class, "start"));
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The exit status is 0 only when start passed. Failures are printed above first.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        String name = System.getProperty("start.screen");
        // The name is taken as a class in com.tellerel. An unknown name, or a class that is not an
        // Activity, fails the test, and main prints the trace.
        Class<? extends Activity> screen = Class.forName("com.tellerel." + name).asSubclass(Activity.class);
        // ACTION_MAIN makes the activity start as it does from the launcher.
        Activity activity = Robolectric.buildActivity(screen, new Intent(Intent.ACTION_MAIN)).setup().get();
        // Five seconds runs the looper well past the 3 s splash seen in the tests.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);

        View window = activity.getWindow().getDecorView();
        // Bitmap.createBitmap throws if the window has a width or height of 0. Native graphics
        // mode is what makes draw produce real pixels.
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        // The target folder must already exist, or FileOutputStream throws FileNotFoundException.
        File png = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + screen.getName() + " (" + activity.getTitle() + "), window written to " + png);
        print(activity, activity.findViewById(android.R.id.content), "  ");
        // Drains every intent the screen started during setup and the 5 s of idling.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            System.out.println("Started: " + started);
        }
    }

    /** Prints the views that show, with their ids and texts. */
    private static void print(Activity activity, View view, String indent) {
        // A view that is not VISIBLE is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id (View.NO_ID, -1) print no name.
        String id = view.getId() > 0 ? " " + activity.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(activity, ((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
