/*
 * Handles the end of a Spin Lite wheel rotation. It counts the spin and stores the count, and
 * undoes the spinning flag and the hidden rotateLayout that SpinLiteClickListener set. It then
 * either says no spins are left or credits the landed value as diamonds and shows a result dialog.
 */
package app.rewards;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import common.AppPrefs;

import com.adefruandta.spinningwheel.SpinningWheelView;
import com.selrabex.livemaxdiamondff.R;
import com.selrabex.livemaxdiamondff.Spin_Lite_Activity;

public final class SpinLiteResultListener implements SpinningWheelView.OnRotationListener {
	public final Spin_Lite_Activity activity;

	public SpinLiteResultListener(final Spin_Lite_Activity spinLiteActivity) {
		activity = spinLiteActivity;
	}

	@Override
	public void onRotation() {
	}

	@Override
	public void onStopRotation(final Object object) {
		// Every wheel item must be a numeric string, since it is cast to String here and parsed
		// with parseInt below, which throws otherwise.
		final String item = (String)object;
        ++activity.spinsUsed;
        AppPrefs.saveSpinsUsed(activity.getApplicationContext(), activity.spinsUsed);
        activity.spinning = 0;
        activity.rotateLayout.setVisibility(View.VISIBLE);
        // When spinsLeft is 0 the landed value is not credited; only the spin count was saved.
        if (activity.spinsLeft == 0) {
        	final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        	builder.setTitle("No Spins Left Today");
            builder.setMessage("No active spins left today.\nCome back tomorrow and spin again");
            builder.setCancelable(false);
            builder.setPositiveButton("OK", new DismissClickListener());
            builder.create().show();
        }
        else {
            final int won = Integer.parseInt(item);
            // The balance changes in memory and is then written with AppPrefs.setPoints, so both
            // agree, e.g. 100 diamonds plus a landed 45 stores 145.
            activity.diamonds += won;
            AppPrefs.setPoints(activity.getApplicationContext(), activity.diamonds);
            final String message = "You won " + won + " Diamonds in this spin";
            final Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.dailycustom);
            // A transparent window background leaves only the dailycustom layout's own drawing
            // visible.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            final Button button = dialog.findViewById(R.id.button);
            ((TextView)dialog.findViewById(R.id.text_view)).setText(message);
            button.setText("OK");
            dialog.setCancelable(false);
            button.setOnClickListener(new SpinLiteActionListener(this, dialog, button, 2));
            dialog.show();
        }
    }
}
