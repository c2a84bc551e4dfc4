/*
 * Runs a 60-second countdown for WebsiteActivity. Each tick lowers secondsLeft and shows it; at
 * the end the text reads 00 and continueView is shown.
 */
package app.rewards;

import android.os.CountDownTimer;
import android.view.View;

import com.selrabex.livemaxdiamondff.WebsiteActivity;

public final class WebsiteCountdownTimer extends CountDownTimer {
	public final WebsiteActivity activity;

	public WebsiteCountdownTimer(final WebsiteActivity activity) {
		// 60000 ms total with a 1000 ms interval, so one tick per second.
		super(60000L,1000L);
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
