/*
 * Runs the spin-wheel screen. It loads an interstitial ad and warns when offline. It then works
 * out today's remaining spins from the stored limit and the used count, and prepares the wheel and
 * a sound player. A tap on the rotate layout goes to SpinClickListener, and the wheel's rotation
 * result goes to SpinResultListener. Both are handed this screen, so its public fields are the
 * state they share with it. The spinning field decides whether back may leave.
 */
package com.selrabex.livemaxdiamondff;

import app.rewards.SpinAdListener;
import app.rewards.SpinClickListener;
import app.rewards.SpinResultListener;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import common.AppPrefs;

import com.adefruandta.spinningwheel.SpinningWheelView;
import com.applovin.mediation.ads.MaxInterstitialAd;

public class SpinActivity extends AppCompatActivity {

    public int spinsUsed, spinsLeft, diamonds, maxSpins;
    public int waiting = 1, waitOver = 2, waitState = 0, secondsWaited = 0, spinning = 0;
    public SpinningWheelView spinningWheel;
    public RelativeLayout rotateLayout;
    public MaxInterstitialAd interstitialAd;
    public MediaPlayer mediaPlayer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin);

        maxSpins = 10;
        // The ad is shown here only if it is already ready at this check; SpinAdListener receives
        // its events.
        interstitialAd = new MaxInterstitialAd(getResources().getString(R.string.app_lovin_inter), this);
        interstitialAd.setListener(new SpinAdListener(this));
        interstitialAd.loadAd();
        if (interstitialAd.isReady()) interstitialAd.showAd();

        // The dialog does not block, so setup continues; it cannot be cancelled, and OK opens the
        // main screen.
        if(!AppPrefs.isConnected(getApplicationContext())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(SpinActivity.this);
            builder.setTitle("No Connection");
            builder.setMessage(getResources().getString(R.string.internet_connection));
            builder.setCancelable(false);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    startActivity(new Intent(SpinActivity.this, MainActivity.class));
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }

        // A stored spin1 value replaces the default limit of 10; non-numeric text would make
        // parseInt throw.
        if (!(getSharedPreferences("AppPreferences", 0).getString("spin1", "null").equals("null")))
            maxSpins = Integer.parseInt(getSharedPreferences("AppPreferences", 0).getString("spin1", "null"));

        // Kept in a field so that onDestroy can release it.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.ringtone);

        // With no stored count the default 26 exceeds the limit of 10 and leaves 0 spins; a stored
        // 7 with limit 10 leaves 3.
        spinsUsed = Integer.parseInt(getApplicationContext().getSharedPreferences("AppPreferences", 0).getString("spin", "26"));
        if (spinsUsed >= maxSpins) spinsLeft = 0;
        else spinsLeft = maxSpins - spinsUsed;

        ((TextView)findViewById(R.id.rt)).setText(String.valueOf(spinsLeft));

        diamonds = AppPrefs.getPoints(getApplicationContext());
        ((TextView)findViewById(R.id.pt)).setText(String.valueOf(diamonds));

        spinningWheel = (SpinningWheelView) findViewById(R.id.wheel);
        rotateLayout = (RelativeLayout) findViewById(R.id.rotate);

        // The entries come from the dummy2 array, and the wheel is disabled, so the rotate
        // layout's click listener is the shown way to start a spin.
        spinningWheel.setItems(R.array.dummy2);
        spinningWheel.setEnabled(false);
        spinningWheel.setOnRotationListener(new SpinResultListener(this));

        rotateLayout.setOnClickListener(new SpinClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player holds native resources until it is released.
        if (mediaPlayer != null) mediaPlayer.release();
    }

    @Override
    public final void onBackPressed()
    {
        // Any nonzero spinning value counts as a spin in progress, and back then only shows a
        // toast.
        if (spinning == 0) {
            super.onBackPressed();
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
        else Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
    }
}
