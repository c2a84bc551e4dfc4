/*
 * Starts a wheel spin on click if the activity still has spins left, otherwise it shows a toast.
 * spinsLeft is only read here and is not changed.
 */
package app.rewards;

import android.view.View;
import android.widget.Toast;

import com.selrabex.livemaxdiamondff.SpinActivity;

import java.util.Random;

public final class SpinClickListener implements View.OnClickListener {
    public final SpinActivity activity;

    public SpinClickListener(SpinActivity spinActivity) {
        activity = spinActivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.spinsLeft > 0) {
            // Sets spinning to 1 and hides rotateLayout; SpinResultListener sets spinning back to
            // 0 and shows rotateLayout again when the wheel stops.
            activity.spinning = 1;
            activity.rotateLayout.setVisibility(View.GONE);
            // nextInt(31) + 30 gives 30 to 60 inclusive; for example, a draw of 0 passes 30 to d
            // and a draw of 30 passes 60.
            activity.spinningWheel.d(new Random().nextInt(31) + 30);
            return;
        }
        Toast.makeText(activity.getApplicationContext(), "No spins left for today. Please come back tommorrow", Toast.LENGTH_SHORT).show();
    }
}
