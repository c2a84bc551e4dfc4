/*
 * Runs on a java.util.Timer thread for the Spin Lite screen. Each run raises the activity's shared
 * secondsWaited and posts the remaining count to the UI thread. Once the count is spent, it sets
 * waitState to waitOver.
 */
package app.rewards;

import android.widget.Button;

import com.selrabex.livemaxdiamondff.Spin_Lite_Activity;

import java.util.Timer;
import java.util.TimerTask;

public final class SpinLiteTimerTask extends TimerTask {
	public final SpinLiteResultListener listener;
	public final Timer timer;
	public final Button button;

	public SpinLiteTimerTask(SpinLiteResultListener listener, Timer timer, Button button) {
		this.listener = listener;
		this.timer = timer;
		this.button = button;
	}

	// Counts seven seconds down on the button, then marks the wait as done
	@Override
	public void run() {
		Spin_Lite_Activity spinLiteActivity = listener.activity;
        spinLiteActivity.secondsWaited++;
        // The text sits in a one-element array so the Runnable can capture it while it is still
        // changed below, e.g. secondsWaited 3 shows 4.
        String[] strArr = {String.valueOf(7 - spinLiteActivity.secondsWaited)};
        // Only an exact 7 ends the countdown, so secondsWaited has to be below 7 when the timer
        // starts.
        if (spinLiteActivity.secondsWaited == 7) {
            timer.cancel();
            spinLiteActivity.waitState = spinLiteActivity.waitOver;
            strArr[0] = "Done";
        }
        // Views may only be changed on the UI thread, while this run() executes on the Timer's
        // thread.
        spinLiteActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				button.setText(strArr[0]);
			}
		});
	}
}
