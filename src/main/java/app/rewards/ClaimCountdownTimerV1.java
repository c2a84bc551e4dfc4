/*
 * Counts down one minute in one-second ticks for V1_Activity, decrementing its secondsLeft and
 * showing it in timerText, then shows "00" and reveals claimButton.
 */
package app.rewards;

import android.os.CountDownTimer;
import android.view.View;

import com.selrabex.livemaxdiamondff.V1_Activity;

public final class ClaimCountdownTimerV1 extends CountDownTimer {
    public final V1_Activity activity;

    public ClaimCountdownTimerV1(V1_Activity activity) {
        super(60000L, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        V1_Activity current = activity;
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
