/*
 * Each of six task buttons calls openTask with its number from 1 to 6. openTask checks the day's
 * flag, draws a bonus, and wires a dialog to that task's own listener. The screen also loads an
 * interstitial ad when it opens, which handleExit shows if it is ready. Back always leads to
 * MainActivity.
 */
package com.selrabex.livemaxdiamondff;

import app.rewards.MultiActionClickListener;
import app.rewards.SilverActionListener;
import app.rewards.SpinLiteActionListener;
import app.rewards.VisitersActionListener;
import app.rewards.VisitersAdListener;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * Six visit tasks. Task n is open while "check_in" + n is "null" (CheckActivity resets it each
 * day); its dialog tells the bonus and opens the task's visit screen.
 */
public class Visiters_Activity extends AppCompatActivity {

    public MaxInterstitialAd interstitialAd;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_visiters);
        // The ad is built, given its listener and loaded as the screen opens, so it has time to
        // become ready before handleExit asks.
        this.interstitialAd = new MaxInterstitialAd(getResources().getString(R.string.app_lovin_inter), this);
        this.interstitialAd.setListener(new VisitersAdListener(this));
        this.interstitialAd.loadAd();
        int[] taskIds = {R.id.v1, R.id.v2, R.id.v3, R.id.v4, R.id.v5, R.id.v6};
        for (int i = 0; i < taskIds.length; i++) {
            // The index is copied into a final local because a lambda may only capture effectively
            // final values; tasks are 1-based, e.g. index 0 is the v1 button and task 1.
            final int task = i + 1;
            findViewById(taskIds[i]).setOnClickListener(v -> openTask(task));
        }
    }

    public final void openTask(int task) {
        // Any stored value other than "null" marks the task as done; a missing key reads as
        // "null", so a task never done is open.
        if (!getSharedPreferences("AppPreferences", 0).getString("check_in" + task, "null").equals("null")) {
            Toast.makeText(this, "Task " + task + " is done for today. Come back tomorrow", Toast.LENGTH_SHORT).show();
            return;
        }
        // randomBonus gives a value from 5 to 20, drawn afresh on each open, so reopening a task
        // can offer a different bonus.
        String bonus = MainActivity.randomBonus();
        Dialog dialog = MainActivity.bonusDialog(this, "Visit for 60 seconds and get " + bonus + " diamonds");
        // The array is indexed by task minus one, so it must keep six entries in task order, e.g.
        // task 3 uses SpinLiteActionListener with mode 0; all six are built though only one is
        // used.
        View.OnClickListener[] listeners = {
                new VisitersActionListener(this, dialog, bonus, 0),
                new SilverActionListener(this, dialog, bonus, 1),
                new SpinLiteActionListener(this, dialog, bonus, 0),
                new SpinLiteActionListener(this, dialog, bonus, 1),
                new VisitersActionListener(this, dialog, bonus, 1),
                new MultiActionClickListener(this, dialog, bonus, 2)};
        dialog.findViewById(R.id.button).setOnClickListener(listeners[task - 1]);
        dialog.show();
    }

    /** Shows the screen's interstitial on the way out, when it is ready. */
    public final void handleExit() {
        // showAd runs only when the ad is ready; otherwise leaving shows no ad.
        if (this.interstitialAd.isReady()) {
            this.interstitialAd.showAd();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // MainActivity is started and this screen finished, so back leads home instead of to
        // whatever lies beneath.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }
}
