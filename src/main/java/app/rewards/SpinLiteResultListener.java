package app.rewards;

import android.app.Dialog;
import android.content.Context;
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
		final String excitingText = (String)object;
		final Spin_Lite_Activity activity = this.activity;
        ++activity.spinsUsed;
        AppPrefs.setFirstDailyCount((Context)activity.getApplicationContext(), this.activity.spinsUsed);
        this.activity.spinning = 0;
        this.activity.rotateLayout.setVisibility(View.VISIBLE);
        Spin_Lite_Activity activity2 = this.activity;
        if (activity2.spinsLeft == 0) {
        	final AlertDialog.Builder builder = new AlertDialog.Builder((Context)activity2);
        	builder.setTitle("No Spins Left Today");
            builder.setMessage((CharSequence)"No active spins left today.\nCome back tomorrow and spin again");
            builder.setCancelable(false);
            builder.setPositiveButton("OK", new DismissClickListener());
            builder.create().show();
        }
        else {
            final int int1 = Integer.parseInt(excitingText);
            final Spin_Lite_Activity activity3 = this.activity;
            activity3.diamonds += int1;
            AppPrefs.setPoints((Context)activity3.getApplicationContext(), this.activity.diamonds);
            final StringBuilder sb = new StringBuilder();
            sb.append("You won ");
            sb.append(String.valueOf(int1));
            sb.append(" Diamonds in this spin");
            final String string = sb.toString();
            final Dialog dialog = new Dialog((Context)this.activity);
            dialog.setContentView(R.layout.dailycustom);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            final Button button = dialog.findViewById(R.id.button);
            ((TextView)dialog.findViewById(R.id.text_view)).setText((CharSequence)string);
            button.setText((CharSequence)"OK");
            dialog.setCancelable(false);
            button.setOnClickListener(new SpinLiteActionListener(this, dialog, button, 2));
            dialog.show();
        }
    }
}
