package com.talvalix.weather;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvalix.weather.utils.OnMultiClickListener;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import weatherserver.WeatherServer;

/** Starts the server stand-in on 127.0.0.1 and points the app at it; helpers for waiting and reading screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static WeatherServer server;

    @BeforeClass
    public static void startServer() {
        server = WeatherServer.start(0);
        System.setProperty("weather.server", "http://127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper, its clock going on with real time, until the condition holds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            waitFor(20);
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Moves the main looper's clock, running what was posted with a delay. */
    public static void waitFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps a view, clearing OnMultiClickListener's one-second guard first. */
    public static void tap(Activity on, int id) throws Exception {
        Field f = OnMultiClickListener.class.getDeclaredField("lastClickTime");
        f.setAccessible(true);
        f.setLong(null, 0);
        on.findViewById(id).performClick();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of the visible TextViews under a view, in screen order, one a line. */
    public static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
