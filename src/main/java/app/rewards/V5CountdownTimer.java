/*
 * Runs a 60-second countdown for V5_Activity. Each one-second tick lowers the activity's
 * secondsLeft and shows it, and when time is up the text reads 00 and continueView becomes
 * visible.
 */
package app.rewards;

import android.os.CountDownTimer;
import android.view.View;

import com.selrabex.livemaxdiamondff.V5_Activity;

public final class V5CountdownTimer extends CountDownTimer {
	public final V5_Activity activity;

	public V5CountdownTimer(final V5_Activity activity) {
		super(/*millisInFuture=*/60000L, /*countDownInterval=*/1000L);
		this.activity = activity;
	}

	@Override
	public void onTick(final long millisUntilFinished) {
		activity.secondsLeft--;
		activity.timerText.setText(String.valueOf(activity.secondsLeft));
	}

	@Override
	public void onFinish() {
		activity.timerText.setText("00");
		activity.continueView.setVisibility(View.VISIBLE);
	}
}
