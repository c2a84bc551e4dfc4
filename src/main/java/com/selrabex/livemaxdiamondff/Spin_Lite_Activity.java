/*
 * Runs the lite spin-wheel screen, which follows the regular spin screen without its sound player.
 * It loads an interstitial ad and warns when offline. It reads its limit from spin22 but its used
 * count from the same spin key as the regular screen, so spins on either screen share one count.
 * Taps on the rotate layout go to SpinLiteClickListener and wheel results to
 * SpinLiteResultListener. Both are handed this screen and share its public fields, and spinning
 * gates back navigation.
 */
package com.selrabex.livemaxdiamondff;

import app.rewards.SpinLiteAdListener;
import app.rewards.SpinLiteClickListener;
import app.rewards.SpinLiteResultListener;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import common.AppPrefs;

import com.adefruandta.spinningwheel.SpinningWheelView;
import com.applovin.mediation.ads.MaxInterstitialAd;

public class Spin_Lite_Activity extends AppCompatActivity {

    public int spinsUsed, spinsLeft, diamonds, maxSpins;
    public int waiting = 1, waitOver = 2, waitState = 0, secondsWaited = 0, spinning = 0;
    public SpinningWheelView spinningWheel;
    public RelativeLayout rotateLayout;
    public MaxInterstitialAd interstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin_lite);

        maxSpins = 10;
        interstitialAd = new MaxInterstitialAd(getResources().getString(R.string.app_lovin_inter), this);
        // Showing happens here only if the ad is ready at this check; SpinLiteAdListener receives
        // its events.
        interstitialAd.setListener(new SpinLiteAdListener(this));
        interstitialAd.loadAd();
        if (interstitialAd.isReady()) interstitialAd.showAd();

        // Non-blocking and not cancelable; OK opens the main screen while setup below has already
        // run.
        if(!AppPrefs.isConnected(getApplicationContext())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(Spin_Lite_Activity.this);
            builder.setTitle("No Connection");
            builder.setMessage(getResources().getString(R.string.internet_connection));
            builder.setCancelable(false);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    startActivity(new Intent(Spin_Lite_Activity.this, MainActivity.class));
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }

        // A stored spin22 value overrides the limit of 10 and must parse as an integer.
        if (!(getSharedPreferences("AppPreferences", 0).getString("spin22", "null").equals("null")))
            maxSpins = Integer.parseInt(getSharedPreferences("AppPreferences", 0).getString("spin22", "null"));

        // Missing, the count defaults to 26, which is at least 10 and gives 0 spins left; a count
        // of 2 with limit 10 gives 8.
        spinsUsed = Integer.parseInt(getApplicationContext().getSharedPreferences("AppPreferences", 0).getString("spin", "26"));
        if (spinsUsed >= maxSpins) spinsLeft = 0;
        else spinsLeft = maxSpins - spinsUsed;

        ((TextView)findViewById(R.id.rt)).setText(String.valueOf(spinsLeft));

        diamonds = AppPrefs.getPoints(getApplicationContext());
        ((TextView)findViewById(R.id.pt)).setText(String.valueOf(diamonds));

        spinningWheel = (SpinningWheelView) findViewById(R.id.wheel);
        rotateLayout = (RelativeLayout) findViewById(R.id.rotate);

        // The wheel shows the dummy3 entries and stays disabled, so the rotate layout's listener
        // is the shown way to spin.
        spinningWheel.setItems(R.array.dummy3);
        spinningWheel.setEnabled(false);
        spinningWheel.setOnRotationListener(new SpinLiteResultListener(this));

        rotateLayout.setOnClickListener(new SpinLiteClickListener(this));
    }

    @Override
    public final void onBackPressed()
    {
        // Back leaves only while spinning is 0; otherwise a toast asks the user to wait.
        if (spinning == 0) {
            super.onBackPressed();
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
        else Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
    }
}
