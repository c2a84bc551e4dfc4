/*
 * Handles claim-button taps on three reward screens, with kind choosing the activity class. Each
 * branch reads the launching intent's "bonus" string, shows it in a toast, stores a per-screen
 * check-in flag, adds the bonus to the points kept by AppPrefs and finishes the current screen.
 * The V1 and V5 branches go on to Visiters_Activity, while the WebsiteActivity branch returns to
 * MainActivity.
 */
package app.rewards;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.selrabex.livemaxdiamondff.MainActivity;
import com.selrabex.livemaxdiamondff.V1_Activity;
import com.selrabex.livemaxdiamondff.V5_Activity;
import com.selrabex.livemaxdiamondff.Visiters_Activity;
import com.selrabex.livemaxdiamondff.WebsiteActivity;
import com.safedk.android.utils.Logger;

import common.AppPrefs;

public final class RewardClaimClickListener implements View.OnClickListener {
    // 0: V1_Activity, 1: V5_Activity, anything else: WebsiteActivity
    public final int kind;
    /**
     * Must match kind, because onClick casts it without checking; a mismatch throws
     * ClassCastException.
     */
    public final AppCompatActivity activity;

    public RewardClaimClickListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                V1_Activity v1Activity = (V1_Activity) this.activity;
                // parseInt runs only after the toast and the flag have been applied. A missing or
                // non-numeric bonus therefore still shows the toast, with "null" for a missing
                // one, and still sets the flag before NumberFormatException stops the credit.
                String v1Bonus = v1Activity.getIntent().getStringExtra("bonus");
                Toast.makeText(v1Activity, "Congratulations on getting " + v1Bonus + " diamonds", Toast.LENGTH_SHORT).show();
                SharedPreferences.Editor v1Editor = v1Activity.getApplicationContext()
                        .getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit();
                v1Editor.putString("check_in1", "india");
                v1Editor.apply();
                int v1Points = AppPrefs.getPoints(v1Activity.getApplicationContext());
                // The total builds on the stored points rather than on any in-memory count; for
                // example, 200 stored plus "30" stores 230.
                int v1Total = v1Points + Integer.parseInt(v1Bonus);
                AppPrefs.setPoints(v1Activity.getApplicationContext(), v1Total);
                Intent v1Intent = new Intent(v1Activity, Visiters_Activity.class);
                safeStartActivity(v1Activity, v1Intent);
                v1Activity.finish();
                return;
            case 1:
                V5_Activity v5Activity = (V5_Activity) this.activity;
                String v5Bonus = v5Activity.getIntent().getStringExtra("bonus");
                Toast.makeText(v5Activity, "Congratulations on getting " + v5Bonus + " diamonds", Toast.LENGTH_SHORT).show();
                SharedPreferences.Editor v5Editor = v5Activity.getApplicationContext()
                        .getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit();
                v5Editor.putString("check_in5", "india");
                v5Editor.apply();
                int v5Points = AppPrefs.getPoints(v5Activity.getApplicationContext());
                int v5Total = v5Points + Integer.parseInt(v5Bonus);
                AppPrefs.setPoints(v5Activity.getApplicationContext(), v5Total);
                Intent v5Intent = new Intent(v5Activity, Visiters_Activity.class);
                safeStartActivity(v5Activity, v5Intent);
                v5Activity.finish();
                return;
            // Every kind other than 0 and 1 lands here, so this activity must be a
            // WebsiteActivity.
            default:
                WebsiteActivity websiteActivity = (WebsiteActivity) this.activity;
                String websiteBonus = websiteActivity.getIntent().getStringExtra("bonus");
                Toast.makeText(websiteActivity, "Congratulations on getting " + websiteBonus + " diamonds", Toast.LENGTH_SHORT).show();
                SharedPreferences.Editor websiteEditor = websiteActivity.getApplicationContext()
                        .getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit();
                // This branch's flag key has no number suffix, unlike check_in1 and check_in5
                // above.
                websiteEditor.putString("check_in", "india");
                websiteEditor.apply();
                int websitePoints = AppPrefs.getPoints(websiteActivity.getApplicationContext());
                int websiteTotal = websitePoints + Integer.parseInt(websiteBonus);
                AppPrefs.setPoints(websiteActivity.getApplicationContext(), websiteTotal);
                // Only this branch returns to MainActivity instead of Visiters_Activity.
                Intent websiteIntent = new Intent(websiteActivity, MainActivity.class);
                safeStartActivity(websiteActivity, websiteIntent);
                websiteActivity.finish();
                return;
        }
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
