/*
 * Timer task behind the Silver scratch wait. Each run raises the activity's secondsWaited and
 * shows the remaining count on the button. The seventh run cancels the timer and sets waitState to
 * waitOver.
 */
package com.selrabex.livemaxdiamondff;

import android.widget.Button;

import java.util.Timer;
import java.util.TimerTask;

public final class SilverScratchTimerTask extends TimerTask {
	public final Silver_Activity.SilverScratchCallback callback;
	public final Timer timer;
	public final Button button;

	public SilverScratchTimerTask(Silver_Activity.SilverScratchCallback callback, Timer timer, Button button) {
		this.callback = callback;
		this.timer = timer;
		this.button = button;
	}

	// Counts seven seconds down on the button, then marks the wait as done
	@Override
	public void run() {
		Silver_Activity silverActivity = callback.activity;
		silverActivity.secondsWaited++;
		String[] strArr = {String.valueOf(7 - silverActivity.secondsWaited)};
		// The test is for exactly 7, so secondsWaited has to start below 7.
		if (silverActivity.secondsWaited == 7) {
			timer.cancel();
			silverActivity.waitState = silverActivity.waitOver;
			strArr[0] = "Done";
		}
		// The text is posted to the UI thread because the Timer thread must not touch views.
		silverActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				button.setText(strArr[0]);
			}
		});
	}
}
