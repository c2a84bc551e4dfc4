/*
 * Runs a daily-limited scratch card. onCreate works out how many scratches are left from two
 * stored strings, shows that count and the point total, and attaches a listener to the
 * ScratchCard. Once more than 30% is uncovered, the listener shows a no-scratches dialog or
 * credits a random prize. After a prize it saves the day's scratch count and the new total through
 * AppPrefs and shows a reward dialog. An AppLovin interstitial with a ScratchProAdListener loads
 * alongside, and a blocking dialog warns when AppPrefs reports no connection.
 */
package com.selrabex.livemaxdiamondff;

import app.rewards.DismissClickListener;
import app.rewards.MultiActionClickListener;
import app.rewards.ScratchProAdListener;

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

/**
 * Silver scratch screen. Each reveal adds 5 to 30 diamonds to the stored points and counts one
 * scratch for today, up to maxScratches scratches.
 */
public class Scratch_Pro_Activity extends AppCompatActivity {

    public TextView scratchText;
    public ScratchCard scratchCardView;
    /**
     * Working copy of the stored points; each prize is added here and the sum written back, so it
     * must hold the stored value from onCreate on.
     */
    public int totalDiamonds;
    /**
     * Read from "silver2" in onCreate; incremented and saved once per credited reveal.
     */
    public int scratchesToday;
    /**
     * Computed in onCreate and never below 0 there.
     */
    public int scratchesLeft;
    public MaxInterstitialAd interstitialAd;
    public int waiting = 1;
    public int waitOver = 2;
    /**
     * maxScratches stays 10 unless "silver22" holds a value.
     */
    public int waitState = 0, secondsWaited = 0, maxScratches = 10;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_scratch_pro);
        this.interstitialAd = new MaxInterstitialAd(getResources().getString(R.string.app_lovin_inter), this);
        this.interstitialAd.setListener(new ScratchProAdListener(this));
        this.interstitialAd.loadAd();
        if (this.interstitialAd.isReady()) {
            this.interstitialAd.showAd();
        }
        if (!AppPrefs.isConnected(getApplicationContext())) {
            new AlertDialog.Builder(this).setTitle("No Connection").setMessage(getResources().getString(R.string.internet_connection)).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                    Scratch_Pro_Activity.this.startActivity(new Intent(Scratch_Pro_Activity.this, MainActivity.class));
                }
            }).create().show();
        }
        // Any stored value other than "null" is parsed; non-numeric text makes Integer.parseInt
        // throw NumberFormatException and onCreate fails.
        if (!getSharedPreferences("AppPreferences", 0).getString("silver22", "null").equals("null")) {
            this.maxScratches = Integer.parseInt(getSharedPreferences("AppPreferences", 0).getString("silver22", "null"));
        }
        // With no stored value the default "26" is parsed, which at the default limit of 10 leaves
        // 0 scratches; non-numeric stored text throws here too.
        this.scratchesToday = Integer.parseInt(getApplicationContext().getSharedPreferences("AppPreferences", 0).getString("silver2", "26"));
        // Example: a limit of 10 with 4 used leaves 6, while 12 used gives 0 instead of -2.
        if (this.scratchesToday >= this.maxScratches) {
            this.scratchesLeft = 0;
        } else {
            this.scratchesLeft = this.maxScratches - this.scratchesToday;
        }
        ((TextView) findViewById(R.id.rt)).setText(String.valueOf(this.scratchesLeft));
        this.totalDiamonds = AppPrefs.getPoints(getApplicationContext());
        ((TextView) findViewById(R.id.pt)).setText(String.valueOf(this.totalDiamonds));
        this.scratchText = (TextView) findViewById(R.id.tvScratchText);
        this.scratchCardView = findViewById(R.id.scratchCard);
        this.scratchCardView.setOnScratchListener(new ScratchProCallback() {
            @Override
            public final void a(float visiblePercent) {
                // reveal once more than 30% of the card has been scratched
                if (visiblePercent > 0.3d) {
                    // The card is spent: a hidden card still gets the rest of the stroke, so it
                    // stops reporting here and the card gives one prize or one dialog.
                    Scratch_Pro_Activity.this.scratchCardView.setOnScratchListener(null);
                    // With no scratches left nothing is credited; the card is hidden and the
                    // dialog is shown.
                    if (Scratch_Pro_Activity.this.scratchesLeft == 0) {
                        Scratch_Pro_Activity.this.scratchCardView.setVisibility(View.GONE);
                        AlertDialog.Builder aVar = new AlertDialog.Builder(Scratch_Pro_Activity.this);
                        aVar.setTitle("No Scratches Left Today").setMessage("No active silver scratches left today.\nCome back tomorrow and scratch again").setCancelable(false).setPositiveButton("OK", new DismissClickListener());
                        aVar.create().show();
                        return;
                    }
                    Scratch_Pro_Activity.this.scratchesToday++;
                    // Saved at once, so the count survives leaving the screen.
                    AppPrefs.setSilverScratchCount(Scratch_Pro_Activity.this.getApplicationContext(), Scratch_Pro_Activity.this.scratchesToday);
                    // Math.random() is in [0, 1), so the product is below 26 and the cast gives 0
                    // to 25; adding 5 gives 5 to 30. For example, 0.5 gives 13 + 5 = 18.
                    int random = (int) (Math.random() * 26.0d) + 5;
                    Scratch_Pro_Activity.this.totalDiamonds += random;
                    AppPrefs.setPoints(Scratch_Pro_Activity.this.getApplicationContext(), Scratch_Pro_Activity.this.totalDiamonds);
                    Scratch_Pro_Activity.this.scratchText.setElevation(20.0f);
                    Scratch_Pro_Activity.this.scratchText.setText("" + String.valueOf(random));
                    // GONE removes the card and leaves the raised scratchText showing the amount.
                    Scratch_Pro_Activity.this.scratchCardView.setVisibility(View.GONE);
                    String str = "You won " + String.valueOf(random) + " Diamonds in this scratch";
                    final Dialog dialog = new Dialog(Scratch_Pro_Activity.this);
                    dialog.setContentView(R.layout.dailycustom);
                    // A transparent window background means only the dailycustom layout's own
                    // drawing shows.
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    Button button = (Button) dialog.findViewById(R.id.button);
                    ((TextView) dialog.findViewById(R.id.text_view)).setText(str);
                    button.setText("OK");
                    // Not cancelable, so the dialog closes only through its button.
                    dialog.setCancelable(false);
                    // Here this is the anonymous listener, not the activity; the 1 is passed to
                    // MultiActionClickListener as given.
                    button.setOnClickListener(new MultiActionClickListener(this, dialog, button, 1));
                    dialog.show();
                }
            }
        });
    }

    /** The screen's scratch listener; the reward dialog's button gets it to reach this screen. */
    public abstract class ScratchProCallback implements ScratchCard.OnScratchListener {
        /**
         * Holds the enclosing activity, which code given the listener reads through this field.
         */
        public final Scratch_Pro_Activity activity = Scratch_Pro_Activity.this;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }

}
