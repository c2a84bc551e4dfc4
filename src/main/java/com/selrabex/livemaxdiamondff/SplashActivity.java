/*
 * Opens the app. On the first run it stores the qureka preference from a string resource, then
 * checks connectivity. While offline, a non-cancelable dialog repeats the check each time OK is
 * pressed. Once online, it subscribes a VipInfoListener to the vip_info node of the Firebase
 * database and starts SplashDelayThread with this screen.
 */
package com.selrabex.livemaxdiamondff;

import app.rewards.LookupNames;
import app.rewards.SplashDelayThread;
import app.rewards.VipInfoListener;

import android.content.DialogInterface;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import common.AppPrefs;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class SplashActivity extends AppCompatActivity {

    public final static int retryCode = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Written only while the key is still absent, so a value stored later is never overwritten
        // here.
        if ((getSharedPreferences("AppPreferences", 0).getString("qureka", "null").equals("null")))
            LookupNames.putStringPreference(this, "AppPreferences", 0, "qureka", getResources().getString(R.string.qurikalink));

        checkConnectionAndFetch();
    }

    public final void checkConnectionAndFetch() {
        if(!AppPrefs.isConnected(getApplicationContext())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
            builder.setTitle("No Connection");
            builder.setMessage(getResources().getString(R.string.internet_connection));
            builder.setCancelable(false);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Re-running the check shows a fresh dialog if still offline, so the user
                    // stays on this screen until a connection appears.
                    checkConnectionAndFetch();
                    dialog.cancel();
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }

        else {
            DatabaseReference reference = FirebaseDatabase.getInstance().getReference().child("vip_info");
            // addValueEventListener keeps delivering later changes to vip_info, not only the
            // current value.
            reference.addValueEventListener(new VipInfoListener(this));
            new SplashDelayThread(this).start();
        }
    }
}
