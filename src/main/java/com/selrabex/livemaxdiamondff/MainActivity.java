package com.selrabex.livemaxdiamondff;

import app.rewards.MultiActionClickListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import common.AppPrefs;

/** Home: the balance, the way to every screen, and the daily website check-in. */
public class MainActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        ((TextView) findViewById(R.id.pt)).setText(String.valueOf(AppPrefs.getPoints(this)));
        open(R.id.spin, SpinActivity.class);
        open(R.id.spin_lite, Spin_Lite_Activity.class);
        open(R.id.silver, Silver_Activity.class);
        open(R.id.scratch_pro, Scratch_Pro_Activity.class);
        open(R.id.videos, Bakwass_Activity.class);
        open(R.id.visits, Visiters_Activity.class);
        open(R.id.redeem, Reddem_Home_Activity.class);
        findViewById(R.id.check_in).setOnClickListener(v -> checkIn());
    }

    private void open(int buttonId, Class<?> screen) {
        findViewById(buttonId).setOnClickListener(v -> {
            startActivity(new Intent(this, screen));
            finish();
        });
    }

    /** The website check-in, open while "check_in" is "null" today (CheckActivity resets it). */
    public final void checkIn() {
        if (!getSharedPreferences("AppPreferences", 0).getString("check_in", "null").equals("null")) {
            Toast.makeText(this, "Daily check-in already claimed. Come back tomorrow", Toast.LENGTH_SHORT).show();
            return;
        }
        String bonus = randomBonus();
        Dialog dialog = bonusDialog(this, "Visit the website for 60 seconds and get " + bonus + " diamonds");
        dialog.findViewById(R.id.button).setOnClickListener(new MultiActionClickListener(this, dialog, bonus, 0));
        dialog.show();
    }

    /** A visit's bonus: 5 to 20 diamonds, as a silver scratch gives. */
    static String randomBonus() {
        return String.valueOf((int) (Math.random() * 16 + 5));
    }

    /** The dailycustom dialog that offers a visit; the caller sets its button's listener and shows it. */
    static Dialog bonusDialog(Activity activity, String text) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dailycustom);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ((TextView) dialog.findViewById(R.id.text_view)).setText(text);
        ((Button) dialog.findViewById(R.id.button)).setText("Visit");
        return dialog;
    }
}
