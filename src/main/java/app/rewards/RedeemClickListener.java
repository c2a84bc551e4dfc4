/*
 * Withdraws a fixed diamond package. Given the id the player entered, it deducts the package's
 * point cost locally, records the request in the Firebase Realtime Database and then returns to
 * MainActivity. points and diamonds are fixed when the listener is built, so each package needs
 * its own instance.
 */
package app.rewards;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.selrabex.livemaxdiamondff.MainActivity;
import com.selrabex.livemaxdiamondff.Reddem_Home_Activity;
import com.safedk.android.utils.Logger;

import common.AppPrefs;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public final class RedeemClickListener implements View.OnClickListener {
    public final Reddem_Home_Activity activity;
    public final EditText idInput;
    public final int points;
    public final int diamonds;

    public RedeemClickListener(Reddem_Home_Activity activity, EditText idInput, int points, int diamonds) {
        this.activity = activity;
        this.idInput = idInput;
        this.points = points;
        this.diamonds = diamonds;
    }

    @Override
    public final void onClick(View v) {
        Reddem_Home_Activity redeemActivity = this.activity;
        EditText editText = this.idInput;
        int cost = this.points;
        int diamondCount = this.diamonds;
        String freefireId = editText.getText().toString();
        // An empty id stops here with a toast, before anything is deducted or written.
        if (TextUtils.isEmpty(freefireId)) {
            Toast.makeText(redeemActivity.getApplicationContext(), "Please enter correct id", Toast.LENGTH_SHORT).show();
            return;
        }
        int currentPoints = redeemActivity.points;
        // Points are deducted from both the stored value and the activity field before the
        // database writes; for example, 500 minus a cost of 100 leaves 400 in both.
        AppPrefs.setPoints(redeemActivity.getApplicationContext(), currentPoints - cost);
        redeemActivity.points -= cost;
        // The record lives at redeem_info/deviceId/user key, with cost, diamond count and id
        // stored as strings under three child keys. If AppPrefs.getUserKey returns the same key
        // again, a later redeem overwrites these values.
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference().child("redeem_info").child(redeemActivity.deviceId);
        String userKey = AppPrefs.getUserKey();
        DatabaseReference redeemRef = databaseReference.child(userKey);
        // The setValue calls are not awaited; the toast and the screen change follow at once,
        // whatever their outcome.
        redeemRef.child("points").setValue(String.valueOf(cost));
        redeemRef.child("diamonds").setValue(String.valueOf(diamondCount));
        redeemRef.child("freefire id").setValue(freefireId);
        Toast.makeText(redeemActivity.getApplicationContext(), diamondCount + " Diamonds Withdrawl Successfull", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(redeemActivity, MainActivity.class);
        safeStartActivity(redeemActivity, intent);
        redeemActivity.finish();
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
