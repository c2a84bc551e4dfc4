/*
 * Runs the silver scratch-card screen. It loads an interstitial ad and warns when offline, then
 * works out today's remaining scratches from the stored limit and the used count before wiring up
 * the card. The card's scratch listener settles the card once more than 0.3 of it is visible. It
 * then either records the scratch, adds a random 5 to 20 diamonds to the stored points and shows a
 * reward dialog, or, when none are left, shows a dialog saying so. The reward button's listener is
 * handed the scratch callback, whose activity field leads back to this screen's public fields.
 */
package com.selrabex.livemaxdiamondff;

import app.rewards.DismissClickListener;
import app.rewards.SilverActionListener;
import app.rewards.SilverAdListener;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import common.AppPrefs;

import com.applovin.mediation.ads.MaxInterstitialAd;

import in.myinnos.androidscratchcard.ScratchCard;

public class Silver_Activity extends AppCompatActivity {

    /**
     * The used count and the diamond total are held here and written back through AppPrefs after
     * each paid scratch.
     */
    public int scratchesUsed, scratchesLeft, diamonds, maxScratches;
    public TextView scratchText;
    public ScratchCard scratchCard;
    public int waiting = 1, waitOver = 2, waitState = 0, secondsWaited = 0;
    public MaxInterstitialAd interstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_silver);

        maxScratches = 10;
        // The ad is shown here only if it is already ready at this check; SilverAdListener
        // receives the ad's events.
        interstitialAd = new MaxInterstitialAd(getResources().getString(R.string.app_lovin_inter), this);
        interstitialAd.setListener(new SilverAdListener(this));
        interstitialAd.loadAd();
        if (interstitialAd.isReady()) interstitialAd.showAd();

        // The dialog does not block, so the setup below still runs; it cannot be cancelled, and OK
        // opens the main screen.
        if(!AppPrefs.isConnected(getApplicationContext())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(Silver_Activity.this);
            builder.setTitle("No Connection");
            builder.setMessage(getResources().getString(R.string.internet_connection));
            builder.setCancelable(false);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    startActivity(new Intent(Silver_Activity.this, MainActivity.class));
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }

        // A stored silver1 value replaces the default limit of 10; it must be numeric text or
        // parseInt throws NumberFormatException.
        if (!(getSharedPreferences("AppPreferences", 0).getString("silver1", "null").equals("null")))
            maxScratches = Integer.parseInt(getSharedPreferences("AppPreferences", 0).getString("silver1", "null"));

        // With no stored count the default 26 is used, and 26 ≥ 10 leaves 0 scratches; a stored 4
        // with limit 10 leaves 6.
        scratchesUsed = Integer.parseInt(getApplicationContext().getSharedPreferences("AppPreferences", 0).getString("silver", "26"));
        if (scratchesUsed >= maxScratches) scratchesLeft = 0;
        else scratchesLeft = maxScratches - scratchesUsed;

        ((TextView)findViewById(R.id.rt)).setText(String.valueOf(scratchesLeft));

        diamonds = AppPrefs.getPoints(getApplicationContext());
        ((TextView)findViewById(R.id.pt)).setText(String.valueOf(diamonds));

        scratchText = findViewById(R.id.tvScratchText);
        scratchCard = findViewById(R.id.scratchCard);
        scratchCard.setOnScratchListener(new SilverScratchCallback() {
            @Override
            public void a(float visiblePercent) {
                // Smaller values fall through, so the user keeps scratching until the threshold is
                // crossed.
                if (visiblePercent > 0.3) {
                    // The card is spent: a hidden card still gets the rest of the stroke, so it
                    // stops reporting here and the card gives one prize or one dialog.
                    scratchCard.setOnScratchListener(null);

                    // scratchesLeft is set once in onCreate and is not changed in this callback,
                    // so this branch follows the count worked out when the screen opened.
                    if (scratchesLeft == 0) {
                        // Hidden, as after a prize.
                        scratchCard.setVisibility(View.GONE);
                        AlertDialog.Builder builder = new AlertDialog.Builder(Silver_Activity.this);
                        builder.setTitle("No Scratches Left Today");
                        builder.setMessage("No active silver scratches left today.\nCome back tomorrow and scratch again");
                        builder.setCancelable(false);
                        builder.setPositiveButton("OK", new DismissClickListener());
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    }

                    else {
                        // Saved at once, so reopening the screen starts from the new count.
                        scratchesUsed++;
                        AppPrefs.saveSilverScratches(getApplicationContext(), scratchesUsed);

                        // Math.random() lies in [0,1), so the prize ranges from 5 to 20: 0.0 gives
                        // 5, and 0.99 gives 20.84, which truncates to 20.
                        int random = (int) (Math.random() * 16 + 5);
                        diamonds += random;
                        AppPrefs.setPoints(getApplicationContext(), diamonds);

                        // A higher elevation draws the amount above the neighbouring views.
                        scratchText.setElevation(20);
                        scratchText.setText("" + String.valueOf(random));
                        // The card is hidden, leaving the amount in view.
                        scratchCard.setVisibility(View.GONE);
                        String msg = "You won " + String.valueOf(random) + " Diamonds in this scratch";

                        final Dialog dialog = new Dialog(Silver_Activity.this);
                        dialog.setContentView(R.layout.dailycustom);
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        Button button = (Button) dialog.findViewById(R.id.button);
                        TextView textView = (TextView) dialog.findViewById(R.id.text_view);
                        textView.setText(msg);
                        button.setText("OK");
                        dialog.setCancelable(false);
                        // Inside the anonymous callback, this is the SilverScratchCallback, not
                        // the activity.
                        button.setOnClickListener(new SilverActionListener(this, dialog, button, 0));
                        dialog.show();
                    }
                }
            }
        });
    }

    /** The screen's scratch listener; the reward dialog's button gets it to reach this screen. */
    public abstract class SilverScratchCallback implements ScratchCard.OnScratchListener {
        public final Silver_Activity activity = Silver_Activity.this;
    }

    /**
     * After the normal back handling it also opens the main screen and finishes this one.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }
}
