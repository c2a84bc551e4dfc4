/*
 * Drives the home screen's daily check-in and the six visit tasks end to end. A tap shows a bonus
 * dialog, and accepting it opens a visit screen. Sixty seconds on the main looper's clock then
 * reveal a claim button, and claiming adds the bonus to "points" and marks the task's key "india".
 * acceptBonus and visitAndClaim take each task through those steps in that order. Each test then
 * shows that a second tap on the same day opens no dialog and only shows a toast.
 */
package com.selrabex.livemaxdiamondff;

import static com.selrabex.livemaxdiamondff.AppTestSupport.dialogText;
import static com.selrabex.livemaxdiamondff.AppTestSupport.idleFor;
import static com.selrabex.livemaxdiamondff.AppTestSupport.latestDialog;
import static com.selrabex.livemaxdiamondff.AppTestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeAndVisitTest {

    /** Taps the bonus dialog's button and returns the bonus it told and the screen it opened. */
    private static Intent acceptBonus(Activity from, int[] bonus) {
        Dialog dialog = latestDialog();
        // The whole text is replaced by the number after " get ", so "You get 12 diamonds" gives
        // "12"; the bonus goes out through the one-element array because the method already
        // returns the Intent.
        bonus[0] = Integer.parseInt(dialogText(dialog).replaceAll(".* get (\\d+) diamonds", "$1"));
        dialog.findViewById(R.id.button).performClick();
        assertFalse(dialog.isShowing());
        // Accepting closes the dialog and finishes the screen that showed it; the Intent it
        // started is read next.
        assertTrue(from.isFinishing());
        return shadowOf(from).getNextStartedActivity();
    }

    /** Lets the visit's 60 seconds pass, then claims; returns the screen the claim opened. */
    private static Intent visitAndClaim(Intent visit) {
        // Builds whichever screen the Intent names and passes the Intent itself, so the screen
        // sees what it was started with.
        Activity screen = Robolectric.buildActivity(classOf(visit), visit).setup().get();
        View claim = screen.findViewById(R.id.claim);
        assertEquals(View.GONE, claim.getVisibility());
        // Waiting 59 s and then 2 s more brackets the 60-second deadline: the button is still
        // hidden at 59 s and is shown, with the timer at "00", by 61 s.
        idleFor(59_000);
        assertEquals(View.GONE, claim.getVisibility());
        idleFor(2_000);
        assertEquals("00", ((TextView) screen.findViewById(R.id.timer)).getText().toString());
        assertEquals(View.VISIBLE, claim.getVisibility());
        claim.performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            // The checked exception becomes an AssertionError, so the test fails at once and the
            // helper need not declare it.
            throw new AssertionError(e);
        }
    }

    @Test
    public void dailyCheckInVisitsTheSiteThenCreditsItsBonusOnce() {
        // The text "null" marks today's check-in as not yet claimed.
        prefs().edit().putInt("points", 40).putString("check_in", "null").commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("40", ((TextView) home.findViewById(R.id.pt)).getText().toString());
        home.findViewById(R.id.check_in).performClick();
        int[] bonus = new int[1];
        Intent website = acceptBonus(home, bonus);
        assertEquals(WebsiteActivity.class.getName(), website.getComponent().getClassName());
        assertTrue(bonus[0] >= 5 && bonus[0] <= 20);

        Intent back = visitAndClaim(website);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // The claim adds exactly the bonus the dialog showed: 40 points and a bonus of 12 give 52.
        assertEquals(40 + bonus[0], prefs().getInt("points", 0));
        assertEquals("india", prefs().getString("check_in", "null"));

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog before = latestDialog();
        again.findViewById(R.id.check_in).performClick();
        // An unchanged latest dialog shows that the refused tap opened none.
        assertEquals(before, latestDialog());
        assertEquals("Daily check-in already claimed. Come back tomorrow", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void eachVisitTaskCreditsItsBonusOnceADay() {
        int[] ids = {R.id.v1, R.id.v2, R.id.v3, R.id.v4, R.id.v5, R.id.v6};
        Class<?>[] screens = {V1_Activity.class, V2_Activity.class, V3_Activity.class, V4_Activity.class, V5_Activity.class, V6_Activity.class};
        prefs().edit().putInt("points", 0).commit();
        int total = 0;
        for (int task = 1; task <= 6; task++) {
            // Each task has its own key, "check_in1" to "check_in6", reset just before its turn so
            // that it can be claimed.
            prefs().edit().putString("check_in" + task, "null").commit();
            Visiters_Activity tasks = Robolectric.buildActivity(Visiters_Activity.class).setup().get();
            tasks.findViewById(ids[task - 1]).performClick();
            int[] bonus = new int[1];
            Intent visit = acceptBonus(tasks, bonus);
            assertEquals(screens[task - 1].getName(), visit.getComponent().getClassName());

            Intent back = visitAndClaim(visit);
            total += bonus[0];
            assertEquals(Visiters_Activity.class.getName(), back.getComponent().getClassName());
            // total holds the sum of the bonuses so far, so the points after task n equal the
            // first n bonuses added to the starting 0.
            assertEquals(total, prefs().getInt("points", 0));
            assertEquals("india", prefs().getString("check_in" + task, "null"));
        }

        Visiters_Activity tasks = Robolectric.buildActivity(Visiters_Activity.class).setup().get();
        Dialog before = latestDialog();
        tasks.findViewById(R.id.v3).performClick();
        assertEquals(before, latestDialog());
        assertEquals("Task 3 is done for today. Come back tomorrow", ShadowToast.getTextOfLatestToast());
        assertEquals(total, prefs().getInt("points", 0));
    }
}
