/*
 * Button handler shared by two dialogs, chosen by mode. In mode 0, target is a
 * SilverScratchCallback and data is the countdown button. The first click starts a one-second
 * Timer that runs SilverScratchTimerTask, and a click once waitState equals waitOver reopens
 * Silver_Activity, showing the interstitial if it is ready. Any other mode treats target as a
 * Visiters_Activity and passes data as the bonus string to V2_Activity.
 */
package app.rewards;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.selrabex.livemaxdiamondff.SilverScratchTimerTask;
import com.selrabex.livemaxdiamondff.Silver_Activity;
import com.selrabex.livemaxdiamondff.V2_Activity;
import com.selrabex.livemaxdiamondff.Visiters_Activity;

import java.util.Timer;

public final class SilverActionListener implements View.OnClickListener {
	public final int mode;
	public final Object target;
	public final Dialog dialog;
	public final Object data;

	public SilverActionListener(Object target, Dialog dialog, Object data, int mode) {
		this.mode = mode;
		this.target = target;
		this.dialog = dialog;
		this.data = data;
	}

	@Override
	public void onClick(final View view) {
		switch (mode) {
			case 0: {
				Silver_Activity.SilverScratchCallback callback = (Silver_Activity.SilverScratchCallback)target;
				Dialog dialog2 = dialog;
				Button button = (Button)data;
				Silver_Activity silverActivity = callback.activity;
				// If waitState is neither waitOver nor 0, the click does nothing, so taps during
				// the wait start no extra timer.
				if (silverActivity.waitState == silverActivity.waitOver) {
					dialog2.cancel();
					// A fresh Silver_Activity is started before this one finishes, so the screen
					// reloads instead of closing.
					Intent intent = new Intent(callback.activity, Silver_Activity.class);
					callback.activity.startActivity(intent);
					Silver_Activity silverActivity2 = callback.activity;
					if (silverActivity2.interstitialAd.isReady()) {
						silverActivity2.interstitialAd.showAd();
					}
					callback.activity.finish();
				} else if (silverActivity.waitState == 0) {
					// Start the wait countdown shown on the button
					silverActivity.waitState = silverActivity.waiting;
					Timer timer = new Timer();
					// The first run is immediate, then one run every 1000 ms; the timer itself is
					// handed to the task.
					timer.scheduleAtFixedRate(new SilverScratchTimerTask(callback, timer, button), 0, 1000);
				}
				return;
			}

			default: {
				Visiters_Activity v2 = (Visiters_Activity)target;
				// The dialog is cancelled before the activity finishes, so its window is not left
				// attached to a finished activity.
				dialog.cancel();
				Intent intent = new Intent(v2, V2_Activity.class);
				intent.putExtra("bonus", (String)data);
				v2.startActivity(intent);
				// handleExit runs before finish here.
				v2.handleExit();
				v2.finish();
				return;
			}
		}
	}
}
