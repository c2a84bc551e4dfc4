/*
 * Claim button handler for V3_Activity. It adds the launching intent's numeric "bonus" extra to
 * the points kept by AppPrefs, records the "check_in3" flag in shared preferences, then moves on
 * to Visiters_Activity and finishes the V3 screen.
 */
package app.rewards;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.selrabex.livemaxdiamondff.V3_Activity;
import com.selrabex.livemaxdiamondff.Visiters_Activity;
import com.safedk.android.utils.Logger;

import common.AppPrefs;

public final class RewardClaimClickListenerV3 implements View.OnClickListener {
    public final V3_Activity activity;

    public RewardClaimClickListenerV3(V3_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        V3_Activity v3Activity = this.activity;
        String bonus = v3Activity.getIntent().getStringExtra("bonus");
        Toast.makeText(v3Activity, "Congratulations on getting " + bonus + " diamonds", Toast.LENGTH_SHORT).show();
        SharedPreferences.Editor editor = v3Activity.getApplicationContext()
                .getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit();
        // The flag is applied before the bonus is parsed. A missing or non-numeric bonus therefore
        // still marks the check-in done, and then parseInt throws NumberFormatException and no
        // points are added.
        editor.putString("check_in3", "india");
        editor.apply();
        int oldPoints = AppPrefs.getPoints(v3Activity.getApplicationContext());
        // For example, 40 stored points and bonus "10" store 50; a sum beyond Integer.MAX_VALUE
        // wraps around to a negative total.
        int newPoints = oldPoints + Integer.parseInt(bonus);
        AppPrefs.setPoints(v3Activity.getApplicationContext(), newPoints);
        Intent intent = new Intent(v3Activity, Visiters_Activity.class);
        safeStartActivity(v3Activity, intent);
        v3Activity.finish();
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
