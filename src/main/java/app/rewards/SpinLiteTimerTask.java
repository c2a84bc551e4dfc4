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
		SpinLiteResultListener t = listener;
		Timer timer2 = timer;
		Spin_Lite_Activity spinLiteActivity = t.activity;
        spinLiteActivity.stateFour++;
        String[] strArr = {String.valueOf(7 - t.activity.stateFour)};
        if (t.activity.stateFour == 7) {
            timer2.cancel();
            Spin_Lite_Activity spinLiteActivity2 = t.activity;
            spinLiteActivity2.stateThree = spinLiteActivity2.stateTwo;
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
