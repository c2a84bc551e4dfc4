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
		SpinResultListener t = listener;
		Timer timer2 = timer;
		SpinActivity spinActivity = t.activity;
        spinActivity.stateFour++;
        String[] strArr = {String.valueOf(7 - t.activity.stateFour)};
        if (t.activity.stateFour == 7) {
            timer2.cancel();
            SpinActivity spinActivity2 = t.activity;
            spinActivity2.stateThree = spinActivity2.stateTwo;
            strArr[0] = "Done";
        }
        t.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				button.setText(strArr[0]);
			}
		});
	}
}
