/*
 * Runs at launch to prepare the "AppPreferences" store, then hands off to MainActivity and
 * finishes itself so it never stays on screen. A device id read as the string "null" marks a first
 * run: the Android ID is saved, points and the daily spin and silver scratch counters are zeroed,
 * today's date goes under "daily" and a set holding "1000" is stored. On later runs, a stored date
 * that differs from today zeroes the same daily counters but not points. It then saves the new
 * date, sets the check_in keys to "null" and stores the set again.
 */
package com.selrabex.livemaxdiamondff;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import app.rewards.LookupNames;

import common.AppPrefs;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;

public class CheckActivity extends AppCompatActivity {

    public String android_id = "";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_check);
        // The Settings.Secure ANDROID_ID of the device; it is written to preferences only on a
        // first run.
        this.android_id = Settings.Secure.getString(getContentResolver(), "android_id");
        // The same one-entry set is stored in both branches, so a first run and each new day leave
        // equal content.
        HashSet<String> hashSet = new HashSet<>();
        hashSet.add("1000");
        if (AppPrefs.getDeviceId(this).equals("null")) {
            // The arguments name the preference file, mode 0 (private), the key device_id and the
            // id just read.
            LookupNames.putStringPreference(getApplicationContext(), "AppPreferences", 0, "device_id", this.android_id);
            // Points are zeroed only on a first run, so a new day keeps the earned balance.
            AppPrefs.setPoints(getApplicationContext(), 0);
            AppPrefs.saveSpinsUsed(getApplicationContext(), 0);
            AppPrefs.saveSilverScratches(getApplicationContext(), 0);
            AppPrefs.setSilverScratchCount(getApplicationContext(), 0);
            // Stores the whole date, e.g. "2026-12-07".
            String format = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            Context applicationContext = getApplicationContext();
            getApplicationContext();
            LookupNames.putStringPreference(applicationContext, "AppPreferences", 0, "daily", format);
            AppPrefs.saveStringSet(getApplicationContext(), hashSet);
        } else {
            getApplicationContext();
            // The whole date is compared, so the 7th of one month does not match the 7th of the
            // next. A missing value reads as "null", which never matches, so the counters reset.
            String format2 = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            // reset the daily counters once the stored date differs from today
            if (!format2.equals(getApplicationContext().getSharedPreferences("AppPreferences", 0).getString("daily", "null"))) {
                AppPrefs.saveSpinsUsed(getApplicationContext(), 0);
                AppPrefs.saveSilverScratches(getApplicationContext(), 0);
                AppPrefs.setSilverScratchCount(getApplicationContext(), 0);
                // apply() updates the in-memory preferences at once and writes the file in the
                // background.
                SharedPreferences.Editor edit = getApplicationContext().getSharedPreferences("AppPreferences", 0).edit();
                edit.putString("daily", format2);
                edit.apply();
                // Keys check_in and check_in1 to check_in6 all become "null", alternating between
                // the helper and direct editors on the same file.
                LookupNames.putStringPreference(getApplicationContext(), "AppPreferences", 0, "check_in", "null");
                SharedPreferences.Editor edit2 = getApplicationContext().getSharedPreferences("AppPreferences", 0).edit();
                edit2.putString("check_in1", "null");
                edit2.apply();
                LookupNames.putStringPreference(getApplicationContext(), "AppPreferences", 0, "check_in2", "null");
                SharedPreferences.Editor edit3 = getApplicationContext().getSharedPreferences("AppPreferences", 0).edit();
                edit3.putString("check_in3", "null");
                edit3.apply();
                LookupNames.putStringPreference(getApplicationContext(), "AppPreferences", 0, "check_in4", "null");
                SharedPreferences.Editor edit4 = getApplicationContext().getSharedPreferences("AppPreferences", 0).edit();
                edit4.putString("check_in5", "null");
                edit4.apply();
                LookupNames.putStringPreference(getApplicationContext(), "AppPreferences", 0, "check_in6", "null");
                AppPrefs.saveStringSet(getApplicationContext(), hashSet);
            }
        }
        // Reached after either branch and also when the date matches, so every launch ends in
        // MainActivity.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }
}
