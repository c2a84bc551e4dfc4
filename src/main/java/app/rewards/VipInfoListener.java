package app.rewards;

import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Copies the limits and links of "vip_info" into the settings, as strings. A setting that the
 * snapshot lacks keeps its stored value.
 */
public final class VipInfoListener implements ValueEventListener {
    private static final String[] KEYS = {"spin1", "spin22", "silver1", "silver22", "vbdge", "qureka"};
    public final AppCompatActivity activity;

    public VipInfoListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("AppPreferences", 0).edit();
        for (String key : KEYS) {
            if (snapshot.hasChild(key)) {
                editor.putString(key, String.valueOf(snapshot.child(key).getValue()));
            }
        }
        editor.apply();
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }
}
