/*
 * Handles taps on claim buttons in three screens, with kind deciding which activity class the
 * stored activity is cast to. Kind 0 spends coins on the redeem screen: it opens a link read from
 * shared preferences, deducts the cost from both the stored points and the activity's copy, and
 * then returns to MainActivity. The other kinds add the launching intent's numeric "bonus" extra
 * to the stored points, set a per-screen check-in flag and move on to Visiters_Activity. Every
 * screen change goes through safeStartActivity and is followed by finish(), so the claiming screen
 * does not stay on the back stack.
 */
package app.rewards;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.selrabex.livemaxdiamondff.MainActivity;
import com.selrabex.livemaxdiamondff.Reddem_Home_Activity;
import com.selrabex.livemaxdiamondff.V2_Activity;
import com.selrabex.livemaxdiamondff.V6_Activity;
import com.selrabex.livemaxdiamondff.Visiters_Activity;
import com.safedk.android.utils.Logger;

import common.AppPrefs;

public final class ActionClickListener implements View.OnClickListener {
    // 0: Reddem_Home_Activity, 1: V2_Activity, anything else: V6_Activity
    public final int kind;
    /**
     * Must be the activity class that matches kind, because onClick casts it without checking; a
     * mismatch throws ClassCastException on the tap.
     */
    public final AppCompatActivity activity;

    public ActionClickListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                Reddem_Home_Activity redeemActivity = (Reddem_Home_Activity) this.activity;
                // The cost is the first entry of badgeCoinCost. The test is strictly less-than, so
                // equal points are enough: 15000 points against a cost of 15000 passes and leaves
                // 0.
                int needCoins = redeemActivity.badgeCoinCost[0];
                if (redeemActivity.points < needCoins) {
                    Toast.makeText(redeemActivity, "You Have Minimum 15000 Coins To Claim", Toast.LENGTH_SHORT).show();
                } else {
                    // When no "vbdge" entry is stored, the hard-coded default address is opened
                    // instead.
                    redeemActivity.uri = Uri.parse(redeemActivity.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).getString("vbdge", "https://www.google.com"));
                    Intent intent = new Intent(Intent.ACTION_VIEW, redeemActivity.uri);
                    safeStartActivity(redeemActivity, intent);
                    // The stored total is computed from the field before the field is decremented,
                    // so both end at the same value; for example, 20000 minus 15000 leaves 5000 in
                    // each.
                    AppPrefs.setPoints(redeemActivity.getApplicationContext(), redeemActivity.points - needCoins);
                    redeemActivity.points -= needCoins;
                    Toast.makeText(redeemActivity.getApplicationContext(), "" + needCoins + " Points Withdrawl Successfull", Toast.LENGTH_SHORT).show();
                    Intent intent2 = new Intent(redeemActivity, MainActivity.class);
                    safeStartActivity(redeemActivity, intent2);
                    redeemActivity.finish();
                }
                return;
            case 1:
                V2_Activity v2Activity = (V2_Activity) this.activity;
                // The bonus arrives as a string. parseInt below throws NumberFormatException when
                // it is missing or not a whole number, and by then the toast has shown and the
                // check-in flag has been applied.
                String v2Bonus = v2Activity.getIntent().getStringExtra("bonus");
                Toast.makeText(v2Activity, "Congratulations on getting " + v2Bonus + " diamonds", Toast.LENGTH_SHORT).show();
                SharedPreferences.Editor v2Editor = v2Activity.getApplicationContext()
                        .getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit();
                // Marks this screen's check-in under check_in2; the default branch uses check_in6
                // instead.
                v2Editor.putString("check_in2", "india");
                v2Editor.apply();
                int v2Points = AppPrefs.getPoints(v2Activity.getApplicationContext());
                // Adds to the points re-read from AppPrefs rather than to a field of the activity;
                // for example, 100 stored plus bonus "50" stores 150.
                int v2Total = v2Points + Integer.parseInt(v2Bonus);
                AppPrefs.setPoints(v2Activity.getApplicationContext(), v2Total);
                Intent v2Intent = new Intent(v2Activity, Visiters_Activity.class);
                safeStartActivity(v2Activity, v2Intent);
                v2Activity.finish();
                return;
            default:
                // Any kind other than 0 or 1 lands here, so the activity must be a V6_Activity.
                V6_Activity v6Activity = (V6_Activity) this.activity;
                String v6Bonus = v6Activity.getIntent().getStringExtra("bonus");
                Toast.makeText(v6Activity, "Congratulations on getting " + v6Bonus + " diamonds", Toast.LENGTH_SHORT).show();
                SharedPreferences.Editor v6Editor = v6Activity.getApplicationContext()
                        .getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit();
                v6Editor.putString("check_in6", "india");
                v6Editor.apply();
                int v6Points = AppPrefs.getPoints(v6Activity.getApplicationContext());
                int v6Total = v6Points + Integer.parseInt(v6Bonus);
                AppPrefs.setPoints(v6Activity.getApplicationContext(), v6Total);
                Intent v6Intent = new Intent(v6Activity, Visiters_Activity.class);
                safeStartActivity(v6Activity, v6Intent);
                v6Activity.finish();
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
