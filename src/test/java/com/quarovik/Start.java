/*
 * Starts the app in the JVM through Robolectric and reports what appears. main runs this class
 * with JUnit, prints each failure's trace to standard error, and exits with 0 on success or 1
 * otherwise. The test advances the main looper together with real time until the splash finishes.
 * It then starts the activity the splash started and prints the label of each card found by
 * walking its view tree.
 */
package com.quarovik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The README's start command: starts the app under Robolectric as Android does, from the launcher
 * activity that the manifest names, lets the splash hand over and prints the screen then showing.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.quarovik");
        // The class name comes from the launch intent, and asSubclass fails if that class is not
        // an Activity.
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Started " + splash.getClass().getSimpleName());
        // This has no time limit: it ends only when the splash calls finish. Advancing both real
        // time and looper time lets a delay measured by either clock run out.
        while (!splash.isFinishing()) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The splash must have started an activity before finishing; otherwise next is null and
        // getComponent throws.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Showing " + screen.getClass().getSimpleName());
        printCards(screen.getWindow().getDecorView());
    }

    private static void printCards(View view) {
        if (view instanceof CardView) {
            // Each CardView's first child must be a TextView; a card built another way throws
            // ClassCastException here.
            System.out.println("  [" + ((TextView) ((ViewGroup) view).getChildAt(0)).getText() + "]");
        } else if (view instanceof ViewGroup) {
            // Non-card groups are searched depth first, so the cards print in the order they sit
            // in the view tree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printCards(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
