/*
 * Handles a press of the spin button: it starts the wheel while the activity reports spins left,
 * and otherwise shows a toast.
 */
package app.rewards;

import android.view.View;
import android.widget.Toast;

import com.selrabex.livemaxdiamondff.Spin_Lite_Activity;

import java.util.Random;

public final class SpinLiteClickListener implements View.OnClickListener {
    public final Spin_Lite_Activity activity;

    public SpinLiteClickListener(Spin_Lite_Activity spinLiteActivity) {
        activity = spinLiteActivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.spinsLeft > 0) {
            // SpinLiteResultListener sets spinning back to 0 and shows rotateLayout again when the
            // wheel stops.
            activity.spinning = 1;
            activity.rotateLayout.setVisibility(View.GONE);
            // nextInt(31) + 30 passes a value from 30 to 60 inclusive, e.g. a draw of 0 gives 30.
            activity.spinningWheel.d(new Random().nextInt(31) + 30);
            return;
        }
        Toast.makeText(activity.getApplicationContext(), "No spins left for today. Please come back tommorrow", Toast.LENGTH_SHORT).show();
    }
}
