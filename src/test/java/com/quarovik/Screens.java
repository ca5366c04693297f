package com.quarovik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helpers: follow a screen to the one it started, and read or tap a list as a user sees it.
 */
final class Screens {

    /**
     * Read once at class load, before any test changes it, so switching off restores the JVM's own
     * name.
     */
    private static final String JVM_NAME = System.getProperty("java.vm.name");

    /**
     * Retrofit hands its callbacks to the main thread only on Android's VM, which it knows by this
     * name; a test that calls a server plays that part of the host.
     */
    static void retrofitAsOnAndroid(boolean on) {
        // With on false, the name read at class load comes back.
        System.setProperty("java.vm.name", on ? "Dalvik" : JVM_NAME);
    }

    /** A loopback port that nothing listens on, for a server that is down. */
    static int closedPort() throws IOException {
        // Port 0 lets the system pick a free port. The socket closes when the try ends, so
        // connecting to the port is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        }
    }

    /** Starts the activity that {@code from} started last, with its intent, as Android would. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails with the class that was actually started, instead of building the wrong screen.
        if (!intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static List<String> texts(RecyclerView list, int textId) {
        layout(list);
        List<String> texts = new ArrayList<>();
        // Only attached rows are read, so rows beyond the 5000 px viewport are left out.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    static View row(RecyclerView list, int position) {
        layout(list);
        // Positions count attached children, which match adapter positions only while the list is
        // unscrolled.
        return list.getChildAt(position);
    }

    private static void layout(RecyclerView list) {
        // A fixed 1080x5000 measure and layout makes the list create and bind rows for its current
        // data, for example after a search, before they are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
    }
}
