/*
 * Timer task behind the Scratch Pro wait. Each run raises the activity's shared secondsWaited and
 * posts the count still to go onto the button. When it reaches 7, the task cancels its timer and
 * sets waitState to waitOver.
 */
package com.selrabex.livemaxdiamondff;

import android.widget.Button;

import java.util.Timer;
import java.util.TimerTask;

public final class ScratchTimerTask extends TimerTask {
	public final Scratch_Pro_Activity.ScratchProCallback callback;
	public final Timer timer;
	public final Button button;

	public ScratchTimerTask(Scratch_Pro_Activity.ScratchProCallback callback, Timer timer, Button button) {
		this.callback = callback;
		this.timer = timer;
		this.button = button;
	}

	// Counts seven seconds down on the button, then marks the wait as done
	@Override
	public void run() {
		Scratch_Pro_Activity scratchActivity = callback.activity;
		scratchActivity.secondsWaited++;
		// A one-element array lets the posted Runnable capture the text that may still change to
		// Done, e.g. secondsWaited 5 shows 2.
		String[] strArr = {String.valueOf(7 - scratchActivity.secondsWaited)};
		// Only an exact 7 stops the timer, so secondsWaited must start below 7.
		if (scratchActivity.secondsWaited == 7) {
			timer.cancel();
			scratchActivity.waitState = scratchActivity.waitOver;
			strArr[0] = "Done";
		}
		// The button is changed on the UI thread, since this runs on the Timer's thread.
		scratchActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				button.setText(strArr[0]);
			}
		});
	}
}
