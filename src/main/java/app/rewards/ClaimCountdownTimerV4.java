/*
 * Counts down one minute in one-second ticks for V4_Activity, decrementing its secondsLeft and
 * showing it in timerText, then shows "00" and reveals claimButton.
 */
package app.rewards;

import android.os.CountDownTimer;
import android.view.View;

import com.selrabex.livemaxdiamondff.V4_Activity;

public final class ClaimCountdownTimerV4 extends CountDownTimer {
    public final V4_Activity activity;

    public ClaimCountdownTimerV4(V4_Activity activity) {
        super(60000L, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        V4_Activity current = activity;
        // The number shown comes from the activity's own counter, not from millisUntilFinished, so
        // it depends on the value secondsLeft starts at; for example, 60 shows 59 after the first
        // tick.
        current.secondsLeft = current.secondsLeft - 1;
        current.timerText.setText(String.valueOf(current.secondsLeft));
    }

    @Override
    public final void onFinish() {
        activity.timerText.setText("00");
        activity.claimButton.setVisibility(View.VISIBLE);
    }
}
