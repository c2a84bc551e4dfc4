/*
 * Drives both spin wheel screens through Robolectric against the shared preferences. A turn must
 * hide the button, answer back with a toast instead of leaving, add the won item to "points" and
 * bump the "spin" string that both wheels share. Each win dialog's button must start nothing until
 * it reads "Done", then reopen its own screen. A wheel whose counters are at their limit must
 * refuse to turn and leave the preferences untouched.
 */
package com.selrabex.livemaxdiamondff;

import static com.selrabex.livemaxdiamondff.AppTestSupport.dialogText;
import static com.selrabex.livemaxdiamondff.AppTestSupport.idleFor;
import static com.selrabex.livemaxdiamondff.AppTestSupport.latestDialog;
import static com.selrabex.livemaxdiamondff.AppTestSupport.prefs;
import static com.selrabex.livemaxdiamondff.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SpinTest {

    /**
     * Reads a TextView's text by id; the cast fails if the id names any other kind of view.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Spins the wheel to its stop and returns the dialog that tells the win. */
    private static Dialog spin(Activity wheel, int items, int pointsBefore, int spinsUsed) {
        // While the wheel turns, the button must be gone and back must only toast, so the screen
        // keeps running until the turn ends.
        wheel.findViewById(R.id.rotate).performClick();
        assertEquals(View.GONE, wheel.findViewById(R.id.rotate).getVisibility());
        wheel.onBackPressed();
        assertEquals("Please Wait...", ShadowToast.getTextOfLatestToast());
        assertFalse(wheel.isFinishing());

        // Four seconds of main-looper time are given for the turn to stop and its win dialog to
        // become the latest one.
        idleFor(4_000);
        Dialog won = latestDialog();
        // The regex keeps only the number: "You won 20 Diamonds in this spin" gives "20", which
        // must be one of the wheel's items and must have been added to the points.
        String prize = dialogText(won).replaceAll("You won (\\d+) Diamonds in this spin", "$1");
        List<String> wheelItems = Arrays.asList(wheel.getResources().getStringArray(items));
        assertTrue(prize, wheelItems.contains(prize));
        assertEquals(pointsBefore + Integer.parseInt(prize), prefs().getInt("points", 0));
        // The counter is stored as a string, so after the day's first spin "0" becomes "1".
        assertEquals(String.valueOf(spinsUsed + 1), prefs().getString("spin", "null"));
        assertEquals(View.VISIBLE, wheel.findViewById(R.id.rotate).getVisibility());
        return won;
    }

    @Test
    public void eachWheelCreditsItsItemThenWaitsBeforeTheNextTurn() throws Exception {
        prefs().edit().putString("spin", "0").putInt("points", 100).commit();
        SpinActivity spin = Robolectric.buildActivity(SpinActivity.class).setup().get();
        // With "0" spins used, the screen shows 10 left.
        assertEquals("10", text(spin, R.id.rt));
        Dialog spinWon = spin(spin, R.array.dummy2, 100, 0);

        int points = prefs().getInt("points", 0);
        Spin_Lite_Activity lite = Robolectric.buildActivity(Spin_Lite_Activity.class).setup().get();
        assertEquals(String.valueOf(points), text(lite, R.id.pt));
        // The lite wheel passes 1 as spins used because it reads the same "spin" counter the first
        // wheel just moved to "1".
        Dialog liteWon = spin(lite, R.array.dummy3, points, 1);

        Button spinOk = spinWon.findViewById(R.id.button);
        Button liteOk = liteWon.findViewById(R.id.button);
        // Clicks before the buttons read "Done" must start nothing, even after the looper has
        // idled once.
        spinOk.performClick();
        liteOk.performClick();
        idleFor(0);
        spinOk.performClick();
        assertNull(shadowOf(spin).getNextStartedActivity());
        // waitFor keeps idling until both buttons have switched to "Done".
        waitFor(() -> spinOk.getText().equals("Done") && liteOk.getText().equals("Done"));
        assertEquals("Done", liteOk.getText().toString());

        // Once done, each button reopens its own screen and finishes the current one.
        spinOk.performClick();
        assertEquals(SpinActivity.class.getName(), shadowOf(spin).getNextStartedActivity().getComponent().getClassName());
        liteOk.performClick();
        assertEquals(Spin_Lite_Activity.class.getName(), shadowOf(lite).getNextStartedActivity().getComponent().getClassName());
        assertTrue(spin.isFinishing() && lite.isFinishing());
        // A fresh screen shows 8 left: 10 minus the two spins recorded in the shared counter.
        assertEquals("8", text(Robolectric.buildActivity(SpinActivity.class).setup().get(), R.id.rt));
    }

    @Test
    public void aWheelAtItsLimitRefusesToTurn() {
        // Both counters are set to 12, so the lite wheel has no turns left and shows 0.
        prefs().edit().putString("spin", "12").putString("spin22", "12").putInt("points", 100).commit();
        Spin_Lite_Activity lite = Robolectric.buildActivity(Spin_Lite_Activity.class).setup().get();
        assertEquals("0", text(lite, R.id.rt));
        lite.findViewById(R.id.rotate).performClick();
        assertEquals("No spins left for today. Please come back tommorrow", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, lite.findViewById(R.id.rotate).getVisibility());
        // Even after the time a full turn would take, the refused click has changed neither the
        // counter nor the points.
        idleFor(4_000);
        assertEquals("12", prefs().getString("spin", "null"));
        assertEquals(100, prefs().getInt("points", 0));

        // With no turn running, back leaves for the main screen instead of toasting.
        lite.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(lite).getNextStartedActivity().getComponent().getClassName());
    }
}
