package com.alronix.camera;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alronix.camera.server.StandInServer;

import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** The server stand-in on the port of R.string.server_url, and waits for its answers. */
public final class ServerTestSupport {
    public static StandInServer server;

    public static void startServer() {
        server = new StandInServer().start(StandInServer.DEFAULT_PORT);
    }

    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, while requests run in the background. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The text of the latest toast, whether a plain one or one with its own view. */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : findText(toast.getView());
    }

    private static String findText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = findText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
