/*
 * Click handler shared by three dialogs, chosen by mode. Modes 0 and 1 cancel the dialog, pass
 * data as the "bonus" extra to V1_Activity or V5_Activity, and leave Visiters_Activity. Any other
 * mode, such as 2 from SpinResultListener, handles SpinActivity's reward dialog with data as the
 * button. There the first click starts SpinTimerTask, which counts seven seconds and sets
 * waitState to waitOver. A later click then reopens SpinActivity, showing the interstitial if it
 * is ready.
 */
package app.rewards;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.selrabex.livemaxdiamondff.SpinActivity;
import com.selrabex.livemaxdiamondff.V1_Activity;
import com.selrabex.livemaxdiamondff.V5_Activity;
import com.selrabex.livemaxdiamondff.Visiters_Activity;

import java.util.Timer;

public final class VisitersActionListener implements View.OnClickListener {
	public final int mode;
	public final Object target;
	public final Dialog dialog;
	public final Object data;
	
	public VisitersActionListener(Object target, Dialog dialog, Object data, int mode) {
		this.mode = mode;
		this.target = target;
		this.dialog = dialog;
		this.data = data;
	}
	
	@Override
	public void onClick(final View view) {
		// Values other than 0 and 1 all reach the default branch, which casts target to
		// SpinResultListener and data to Button.
		switch(mode) {
			case 0: {
				Visiters_Activity v1 = (Visiters_Activity)target;
				dialog.cancel();
				Intent intent = new Intent(v1, V1_Activity.class);
				intent.putExtra("bonus", (String)data);
				v1.startActivity(intent);
				v1.handleExit();
				v1.finish();
				return;
			}
			
			case 1: {
				Visiters_Activity v5 = (Visiters_Activity)target;
				dialog.cancel();
				Intent intent = new Intent(v5, V5_Activity.class);
				intent.putExtra("bonus", (String) data);
				v5.startActivity(intent);
				// Here finish runs before handleExit, the reverse of mode 0.
				v5.finish();
				v5.handleExit();
				return;
			}
			
			default: {
				SpinResultListener spinner = (SpinResultListener)target;
				Dialog dialog2 = dialog;
				Button button = (Button)data;
				SpinActivity spinActivity = spinner.activity;
                // Only after SpinTimerTask has set waitOver does a click leave; while waiting,
                // neither branch matches and the click is ignored.
                if (spinActivity.waitState == spinActivity.waitOver) {
                    dialog2.cancel();
                    // A fresh SpinActivity starts before the current one finishes, reloading the
                    // spin screen.
                    Intent intent = new Intent(spinner.activity, SpinActivity.class);
                    spinner.activity.startActivity(intent);
                    SpinActivity spinActivity2 = spinner.activity;
                    if (spinActivity2.interstitialAd.isReady()) {
                    	spinActivity2.interstitialAd.showAd();
                    }
                    spinner.activity.finish();
                } else if (spinActivity.waitState == 0) {
                    // Start the wait countdown shown on the button
                    spinActivity.waitState = spinActivity.waiting;
                    Timer timer = new Timer();
                    // The first run is immediate and then every 1000 ms, so the label shows 6 at
                    // once and Done after about six seconds more.
                    timer.scheduleAtFixedRate(new SpinTimerTask(spinner, timer, button), 0, 1000);
                }
            }
		}
	}
}
