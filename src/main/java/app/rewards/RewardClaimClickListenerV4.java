/*
 * Claim button handler for V4_Activity. It adds the launching intent's numeric "bonus" extra to
 * the points kept by AppPrefs, records the "check_in4" flag in shared preferences, then moves on
 * to Visiters_Activity and finishes the V4 screen.
 */
package app.rewards;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.selrabex.livemaxdiamondff.V4_Activity;
import com.selrabex.livemaxdiamondff.Visiters_Activity;
import com.safedk.android.utils.Logger;

import common.AppPrefs;

public final class RewardClaimClickListenerV4 implements View.OnClickListener {
    public final V4_Activity activity;

    public RewardClaimClickListenerV4(V4_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        V4_Activity v4Activity = this.activity;
        String bonus = v4Activity.getIntent().getStringExtra("bonus");
        Toast.makeText(v4Activity, "Congratulations on getting " + bonus + " diamonds", Toast.LENGTH_SHORT).show();
        SharedPreferences.Editor editor = v4Activity.getApplicationContext()
                .getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit();
        // The flag is applied before the bonus is parsed. A missing or non-numeric bonus therefore
        // still marks the check-in done, and then parseInt throws NumberFormatException and no
        // points are added.
        editor.putString("check_in4", "india");
        editor.apply();
        int oldPoints = AppPrefs.getPoints(v4Activity.getApplicationContext());
        // For example, 40 stored points and bonus "10" store 50; a sum beyond Integer.MAX_VALUE
        // wraps around to a negative total.
        int newPoints = oldPoints + Integer.parseInt(bonus);
        AppPrefs.setPoints(v4Activity.getApplicationContext(), newPoints);
        Intent intent = new Intent(v4Activity, Visiters_Activity.class);
        safeStartActivity(v4Activity, intent);
        v4Activity.finish();
    }

    // Logs the call first; a null intent is ignored.
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
