package com.selrabex.livemaxdiamondff;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the screen tests share: the settings, the main thread's clock, the latest dialog. */
final class AppTestSupport {

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("AppPreferences", 0);
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits in real time for work on other threads (the splash, the 7 s waits) to reach the main thread. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 120 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String dialogText(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.text_view)).getText().toString();
    }
}
