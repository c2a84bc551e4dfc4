/*
 * Checks the launch path from the splash screen through the check screen to home. The splash
 * copies values from the database node "vip_info" into "AppPreferences" and then opens the check
 * screen, but it waits while there is no connection. On first run the check screen stores the
 * device. When the stored "daily" date is not today, it resets the day's counters and keeps points
 * and the device id. Splash work done off the main thread is awaited in real time with waitFor,
 * while the dialog steps only need the main looper run.
 */
package com.selrabex.livemaxdiamondff;

import static com.selrabex.livemaxdiamondff.AppTestSupport.idleFor;
import static com.selrabex.livemaxdiamondff.AppTestSupport.latestDialog;
import static com.selrabex.livemaxdiamondff.AppTestSupport.prefs;
import static com.selrabex.livemaxdiamondff.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * The yyyy-MM-dd form that the check screen is expected to write to "daily", taken once when
     * the class loads.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    @Test
    public void onlineLaunchStoresVipInfoAndOpensTheDailyCheck() throws Exception {
        // Seeds the database before launch; no "silver1" child is written, so that key is expected
        // to stay absent.
        FirebaseDatabase.getInstance().getReference().child("vip_info").child("spin1").setValue("12");
        FirebaseDatabase.getInstance().getReference().child("vip_info").child("vbdge").setValue("https://badge.example.com");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);

        assertEquals("12", prefs().getString("spin1", "null"));
        assertEquals("https://badge.example.com", prefs().getString("vbdge", "null"));
        assertEquals("null", prefs().getString("silver1", "null"));
        // "qureka" is expected to hold the app's qurikalink string resource.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.qurikalink), prefs().getString("qureka", "null"));
        assertEquals(CheckActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineLaunchWaitsUntilOkFindsAConnection() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so that the connection can be given back later in the test.
        NetworkInfo online = manager.getActiveNetworkInfo();
        ShadowConnectivityManager connectivity = shadowOf(manager);
        // With no active network, the splash sees the device as offline.
        connectivity.setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog offline = (AlertDialog) latestDialog();
        assertTrue(offline.isShowing());

        offline.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the OK tap posted; while still offline, the splash then shows a new dialog, a
        // different instance from the first.
        idleFor(0);
        AlertDialog again = (AlertDialog) latestDialog();
        assertNotSame(offline, again);
        assertTrue(again.isShowing());

        connectivity.setActiveNetworkInfo(online);
        // With the network back, the same OK tap lets the splash go on to the check screen.
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(splash::isFinishing);
        assertEquals(CheckActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstRunStoresTheDeviceAndZeroesTheCounters() {
        // Robolectric lets the test set ANDROID_ID, which the check screen copies to "device_id".
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        CheckActivity check = Robolectric.buildActivity(CheckActivity.class).setup().get();

        assertEquals("a1b2c3", prefs().getString("device_id", "null"));
        assertEquals(0, prefs().getInt("points", -1));
        for (String counter : new String[]{"spin", "silver", "silver2"}) {
            // The counters are stored as the text "0", while "points" is an int.
            assertEquals(counter, "0", prefs().getString(counter, "null"));
        }
        assertEquals(TODAY, prefs().getString("daily", "null"));
        // A new watched-videos set holds "1000" and nothing else.
        assertEquals(Collections.singleton("1000"), prefs().getStringSet("watch_videos", null));
        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(check.isFinishing());
    }

    @Test
    public void theSameDayKeepsAndANewDayResetsTheCounters() {
        Set<String> watched = new HashSet<>(Collections.singleton("1000"));
        watched.add("3");
        // A stored device id together with today's date makes this a repeat launch on the same
        // day.
        prefs().edit().putString("device_id", "dev1").putString("daily", TODAY).putInt("points", 500)
                .putString("spin", "4").putString("silver", "2").putString("silver2", "7")
                .putString("check_in", "india").putString("check_in3", "india").putStringSet("watch_videos", watched).commit();
        Robolectric.buildActivity(CheckActivity.class).setup();
        assertEquals("4", prefs().getString("spin", "null"));
        assertEquals("india", prefs().getString("check_in3", "null"));
        assertEquals(2, prefs().getStringSet("watch_videos", null).size());

        // Any value other than today's date, here "00", counts as a new day.
        prefs().edit().putString("daily", "00").commit();
        Robolectric.buildActivity(CheckActivity.class).setup();
        assertEquals(TODAY, prefs().getString("daily", "null"));
        for (String counter : new String[]{"spin", "silver", "silver2"}) {
            assertEquals(counter, "0", prefs().getString(counter, "null"));
        }
        for (String checkIn : new String[]{"check_in", "check_in1", "check_in2", "check_in3", "check_in4", "check_in5", "check_in6"}) {
            // The default "missing" shows that the reset writes the text "null" to each check-in
            // key rather than removing it.
            assertEquals(checkIn, "null", prefs().getString(checkIn, "missing"));
        }
        assertEquals(Collections.singleton("1000"), prefs().getStringSet("watch_videos", null));
        assertEquals(500, prefs().getInt("points", 0));
        assertEquals("dev1", prefs().getString("device_id", "null"));
    }
}
