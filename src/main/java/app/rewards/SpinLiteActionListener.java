/*
 * Button handler shared by three dialogs, chosen by mode. Modes 0 and 1 treat target as a
 * Visiters_Activity. They cancel the dialog, send the data string as the "bonus" extra to
 * V3_Activity or V4_Activity, then call handleExit and finish. Any other mode handles
 * Spin_Lite_Activity's reward dialog. There target is a SpinLiteResultListener and data is the
 * countdown button.
 */
package app.rewards;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.selrabex.livemaxdiamondff.Spin_Lite_Activity;
import com.selrabex.livemaxdiamondff.V3_Activity;
import com.selrabex.livemaxdiamondff.V4_Activity;
import com.selrabex.livemaxdiamondff.Visiters_Activity;

import java.util.Timer;

public final class SpinLiteActionListener implements View.OnClickListener {
	public final int mode;
	public final Object target;
	public final Dialog dialog;
	public final Object data;

	public SpinLiteActionListener(Object target, Dialog dialog, Object data, int mode) {
		this.mode = mode;
		this.target = target;
		this.dialog = dialog;
		this.data = data;
	}

	@Override
	public void onClick(View view) {
		// Only 0 and 1 are matched exactly; every other value, not just 2, falls to the spin-lite
		// branch, so its casts must fit.
		switch (mode) {
			case 0: {
				Visiters_Activity v3 = (Visiters_Activity) target;
				dialog.cancel();
				Intent intent = new Intent(v3, V3_Activity.class);
				intent.putExtra("bonus", (String) data);
				v3.startActivity(intent);
				// handleExit is called before finish, in the same order as mode 1.
				v3.handleExit();
				v3.finish();
				return;
			}
			
			case 1: {
				Visiters_Activity v4 = (Visiters_Activity) target;
				dialog.cancel();
				Intent intent = new Intent(v4, V4_Activity.class);
				intent.putExtra("bonus", (String) data);
				v4.startActivity(intent);
				v4.handleExit();
				v4.finish();
				return;
			}

			default: {
				SpinLiteResultListener spinner = (SpinLiteResultListener) target;
				Dialog dialog2 = dialog;
				Button button = (Button) data;
				Spin_Lite_Activity spinLiteActivity = spinner.activity;
				// A click after the wait ends cancels the dialog and reopens Spin_Lite_Activity; a
				// waitState that is neither waitOver nor 0 ignores the click.
				if (spinLiteActivity.waitState == spinLiteActivity.waitOver) {
					dialog2.cancel();
					// The new Spin_Lite_Activity starts before the current one finishes, reloading
					// the screen.
					Intent intent = new Intent(spinner.activity, Spin_Lite_Activity.class);
					spinner.activity.startActivity(intent);
					Spin_Lite_Activity spinLiteActivity2 = spinner.activity;
					// The interstitial is shown only when it is already loaded; otherwise
					// navigation goes ahead without an ad.
					if (spinLiteActivity2.interstitialAd.isReady()) {
						spinLiteActivity2.interstitialAd.showAd();
					}
					spinner.activity.finish();
				} else if (spinLiteActivity.waitState == 0) {
					// Start the wait countdown shown on the button
					spinLiteActivity.waitState = spinLiteActivity.waiting;
					Timer timer = new Timer();
					// SpinLiteTimerTask runs at once and then every 1000 ms; it receives the timer
					// as well as the button.
					timer.scheduleAtFixedRate(new SpinLiteTimerTask(spinner, timer, button), 0, 1000);
				}
			}
		}
	}
}
