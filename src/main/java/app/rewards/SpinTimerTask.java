/*
 * Timer task behind the seven-second wait on SpinActivity's reward dialog. It raises the
 * activity's secondsWaited on each run, and on the seventh run it cancels the timer and sets
 * waitState to waitOver, which lets VisitersActionListener reopen SpinActivity.
 */
package app.rewards;

import android.widget.Button;

import com.selrabex.livemaxdiamondff.SpinActivity;

import java.util.Timer;
import java.util.TimerTask;

public final class SpinTimerTask extends TimerTask {
	public final SpinResultListener listener;
	public final Timer timer;
	public final Button button;

	public SpinTimerTask(SpinResultListener listener, Timer timer, Button button) {
		this.listener = listener;
		this.timer = timer;
		this.button = button;
	}

	// Counts seven seconds down on the button, then marks the wait as done
	@Override
	public void run() {
		SpinActivity spinActivity = listener.activity;
        spinActivity.secondsWaited++;
        // The label is 7 minus the seconds waited; the first run happens at once and shows 6, and
        // the sixth run shows 1.
        String[] strArr = {String.valueOf(7 - spinActivity.secondsWaited)};
        // The seventh run shows Done instead of 0. The check is an exact match, and secondsWaited
        // is not reset here.
        if (spinActivity.secondsWaited == 7) {
            timer.cancel();
            spinActivity.waitState = spinActivity.waitOver;
            strArr[0] = "Done";
        }
        // run executes on the Timer's thread, so the button text is set through runOnUiThread; the
        // one-element array lets the label change while staying capturable.
        spinActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				button.setText(strArr[0]);
			}
		});
	}
}
