/*
 * Sleeps for 1.5 seconds on its own thread so the main thread stays free. The screen change is
 * then posted back to the main thread with runOnUiThread.
 */
package app.rewards;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.selrabex.livemaxdiamondff.CheckActivity;

/** Waits out the splash, then opens CheckActivity and finishes the splash. */
public final class SplashDelayThread extends Thread {
    public static final long SPLASH_MILLIS = 1500L;
    public final AppCompatActivity activity;

    public SplashDelayThread(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            sleep(SPLASH_MILLIS);
        } catch (InterruptedException e) {
            // An interrupt during the sleep ends the thread without opening CheckActivity, so the
            // splash stays on screen.
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.startActivity(new Intent(activity, CheckActivity.class));
                // Finishing the splash removes it from the back stack, so back from CheckActivity
                // does not return to it.
                activity.finish();
            }
        });
    }
}
