/*
 * Checks the two scratch screens: Silver_Activity, which counts in "silver", and
 * Scratch_Pro_Activity, which counts in "silver2". scratch() sends touch moves to the card.
 * scratchToPrize shows that a few touches do nothing and one more ends the card: a prize dialog
 * appears, the prize is added to "points", the counter rises by one, and the card hides and
 * ignores later touches. Each prize dialog's button then waits on another thread before it reads
 * "Done" and reopens its screen. At a stored limit, the card shows a plain dialog instead.
 */
package com.selrabex.livemaxdiamondff;

import static com.selrabex.livemaxdiamondff.AppTestSupport.dialogText;
import static com.selrabex.livemaxdiamondff.AppTestSupport.idleFor;
import static com.selrabex.livemaxdiamondff.AppTestSupport.latestDialog;
import static com.selrabex.livemaxdiamondff.AppTestSupport.prefs;
import static com.selrabex.livemaxdiamondff.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {

    /** Touches the card at the centres of the given cells of its 10 x 10 grid. */
    private static void scratch(Activity screen, int... cells) {
        View card = screen.findViewById(R.id.scratchCard);
        for (int cell : cells) {
            // Cells run row by row, with column cell % 10 and row cell / 10, so cell 41 is column
            // 1, row 4, touched at 1.5/10 of the width and 4.5/10 of the height.
            float x = (cell % 10 + 0.5f) * card.getWidth() / 10;
            float y = (cell / 10 + 0.5f) * card.getHeight() / 10;
            // Only ACTION_MOVE events are sent, with no DOWN first; each event is recycled once
            // dispatched.
            MotionEvent touch = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0);
            card.dispatchTouchEvent(touch);
            touch.recycle();
        }
    }

    /** Scratches lightly (9%, nothing happens), then past 30%; returns the dialog that tells the prize. */
    private static Dialog scratchToPrize(Activity screen, String counter, int pointsBefore, int max) {
        Dialog before = latestDialog();
        scratch(screen, 11, 14, 17);
        assertSame(before, latestDialog());
        assertEquals("0", prefs().getString(counter, "null"));

        scratch(screen, 41);
        Dialog won = latestDialog();
        // The text is replaced by its number, so "You won 12 Diamonds in this scratch" gives "12".
        String prize = dialogText(won).replaceAll("You won (\\d+) Diamonds in this scratch", "$1");
        int amount = Integer.parseInt(prize);
        assertTrue(prize, amount >= 5 && amount <= max);
        assertEquals(prize, ((TextView) screen.findViewById(R.id.tvScratchText)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.scratchCard).getVisibility());
        assertEquals(pointsBefore + amount, prefs().getInt("points", 0));
        assertEquals("1", prefs().getString(counter, "null"));

        // A touch after the card is done brings no second dialog and no second count.
        scratch(screen, 77);
        assertSame(won, latestDialog());
        assertEquals("1", prefs().getString(counter, "null"));
        return won;
    }

    @Test
    public void eachCardCreditsItsPrizeThenWaitsBeforeTheNextScratch() throws Exception {
        prefs().edit().putString("silver", "0").putString("silver2", "0").putInt("points", 100).commit();
        Silver_Activity silver = Robolectric.buildActivity(Silver_Activity.class).setup().get();
        // The silver card pays 5 to 20 and the pro card 5 to 30; the pro card starts from the
        // points the silver card left.
        Button silverOk = scratchToPrize(silver, "silver", 100, 20).findViewById(R.id.button);
        int points = prefs().getInt("points", 0);
        Scratch_Pro_Activity pro = Robolectric.buildActivity(Scratch_Pro_Activity.class).setup().get();
        Button proOk = scratchToPrize(pro, "silver2", points, 30).findViewById(R.id.button);

        silverOk.performClick();
        proOk.performClick();
        // Runs the taps' posted work; a second tap on proOk during its wait starts nothing.
        idleFor(0);
        proOk.performClick();
        assertNull(shadowOf(pro).getNextStartedActivity());
        // The waits run on other threads, so waitFor polls in real time, up to 120 rounds of 100
        // ms, until both buttons read "Done".
        waitFor(() -> silverOk.getText().equals("Done") && proOk.getText().equals("Done"));
        assertEquals("Done", proOk.getText().toString());

        silverOk.performClick();
        assertEquals(Silver_Activity.class.getName(), shadowOf(silver).getNextStartedActivity().getComponent().getClassName());
        proOk.performClick();
        assertEquals(Scratch_Pro_Activity.class.getName(), shadowOf(pro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(silver.isFinishing() && pro.isFinishing());
        Scratch_Pro_Activity next = Robolectric.buildActivity(Scratch_Pro_Activity.class).setup().get();
        assertEquals("9", ((TextView) next.findViewById(R.id.rt)).getText().toString());
    }

    @Test
    public void aCardAtItsLimitOnlySaysSoAndHides() {
        // Each pair of keys holds the same 4; with these values the silver screen shows "0" in rt,
        // and neither card pays.
        prefs().edit().putString("silver1", "4").putString("silver", "4").putString("silver22", "4").putString("silver2", "4").putInt("points", 100).commit();
        Silver_Activity silver = Robolectric.buildActivity(Silver_Activity.class).setup().get();
        assertEquals("0", ((TextView) silver.findViewById(R.id.rt)).getText().toString());
        scratch(silver, 11, 14, 17, 41);
        AlertDialog none = (AlertDialog) latestDialog();
        assertTrue(none.isShowing());
        assertEquals(View.GONE, silver.findViewById(R.id.scratchCard).getVisibility());
        // The positive button dismisses the dialog once the main looper runs and leaves the
        // counter and points unchanged.
        none.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
        assertFalse(none.isShowing());
        assertEquals("4", prefs().getString("silver", "null"));
        assertEquals(100, prefs().getInt("points", 0));

        Scratch_Pro_Activity pro = Robolectric.buildActivity(Scratch_Pro_Activity.class).setup().get();
        scratch(pro, 11, 14, 17, 41);
        // The pro screen shows its own dialog, not the silver one, and it hides its card too.
        assertNotSame(none, latestDialog());
        assertEquals(View.GONE, pro.findViewById(R.id.scratchCard).getVisibility());
        Dialog proNone = latestDialog();
        scratch(pro, 77);
        assertSame(proNone, latestDialog());
        assertEquals("4", prefs().getString("silver2", "null"));
    }
}
