/*
 * Checks the video list screen with Robolectric. A row click before the interstitial has loaded
 * only toasts. Once the ad is ready, a click shows it, and after it closes the screen credits 25
 * points, records the row in "watch_videos" and restarts itself. A row already in that set gets a
 * toast and no credit, while an unwatched row still pays.
 */
package com.selrabex.livemaxdiamondff;

import static com.selrabex.livemaxdiamondff.AppTestSupport.idleFor;
import static com.selrabex.livemaxdiamondff.AppTestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    /**
     * The row must already be laid out, or the view holder lookup returns null.
     */
    private static void clickRow(Bakwass_Activity list, int row) {
        list.recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    @Test
    public void aWatchedVideoCreditsTwentyFiveOnceADay() {
        prefs().edit().putInt("points", 100).putStringSet("watch_videos", new HashSet<>(Arrays.asList("1000"))).commit();
        Bakwass_Activity list = Robolectric.buildActivity(Bakwass_Activity.class).setup().get();
        assertEquals(10, list.recyclerView.getAdapter().getItemCount());
        clickRow(list, 3);
        assertEquals("Video is not ready yet, please try again", ShadowToast.getTextOfLatestToast());
        assertFalse(list.isFinishing());

        // One second lets the interstitial finish loading; the idle after the click runs the ad's
        // posted close.
        idleFor(1_000);
        clickRow(list, 3);
        idleFor(0);
        assertEquals(125, prefs().getInt("points", 0));
        assertTrue(prefs().getStringSet("watch_videos", null).contains("3"));
        assertTrue(list.isFinishing());
        Intent reopened = shadowOf(list).getNextStartedActivity();
        assertEquals(Bakwass_Activity.class.getName(), reopened.getComponent().getClassName());

        // Building the screen from the returned intent shows the updated total of 125.
        Bakwass_Activity again = Robolectric.buildActivity(Bakwass_Activity.class, reopened).setup().get();
        assertEquals("125", ((TextView) again.findViewById(R.id.pt)).getText().toString());
        idleFor(1_000);
        clickRow(again, 3);
        idleFor(0);
        assertEquals("You have already watched this video today", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals(125, prefs().getInt("points", 0));

        // An unwatched row still pays: 125 plus 25 gives 150.
        clickRow(again, 4);
        idleFor(0);
        assertEquals(150, prefs().getInt("points", 0));
    }
}
