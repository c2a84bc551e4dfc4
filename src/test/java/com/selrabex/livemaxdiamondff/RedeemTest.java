/*
 * Checks the redeem screen's two card lists and its badge button against the balance in "points".
 * A card the balance covers opens a dialog that asks for an id. An empty id is refused with a
 * toast. A filled id deducts the card's cost, writes a request under the database node
 * "redeem_info" and the device id, and returns home. A card or badge that costs more than the
 * balance only shows a toast. requests() reads that node back so that stored requests can be
 * compared field by field.
 */
package com.selrabex.livemaxdiamondff;

import static com.selrabex.livemaxdiamondff.AppTestSupport.idleFor;
import static com.selrabex.livemaxdiamondff.AppTestSupport.latestDialog;
import static com.selrabex.livemaxdiamondff.AppTestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RedeemTest {

    private static Reddem_Home_Activity open(int points) {
        // "dev1" becomes the device id that the requests are filed under.
        prefs().edit().putString("device_id", "dev1").putInt("points", points).commit();
        return Robolectric.buildActivity(Reddem_Home_Activity.class).setup().get();
    }

    private static void clickCard(RecyclerView cards, int position) {
        // Needs the RecyclerView laid out, which setup() provides; a position with no bound row
        // gives null.
        cards.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Types the id into the latest redeem dialog and taps its button. */
    private static Dialog redeemWith(String id) {
        Dialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText(id);
        dialog.findViewById(R.id.button).performClick();
        return dialog;
    }

    /** The requests stored under redeem_info/dev1, in the order they came. */
    private static List<Map<String, Object>> requests() {
        List<Map<String, Object>> requests = new ArrayList<>();
        // The listener fills the list when its callback runs on the main looper, so the idleFor(0)
        // below must come before the list is read.
        FirebaseDatabase.getInstance().getReference().child("redeem_info").child("dev1").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                requests.clear();
                // Each child of the device's node is one request: a map from field name to value.
                for (Object request : ((Map<?, ?>) snapshot.getValue()).values()) {
                    requests.add((Map<String, Object>) request);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idleFor(0);
        return requests;
    }

    @Test
    public void rupeesThenDiamondsAreRequestedAndPaidFor() {
        Reddem_Home_Activity redeem = open(70000);
        clickCard(redeem.payCardRecycler, 1);
        redeemWith("");
        assertEquals("Please enter correct mail id", ShadowToast.getTextOfLatestToast());
        // A refused id leaves the balance and the screen as they were.
        assertEquals(70000, prefs().getInt("points", 0));
        assertFalse(redeem.isFinishing());

        redeemWith("me@upi");
        // The rupee card at position 1 costs 30000: 70000 less 30000 leaves 40000, which matches
        // the stored "Point".
        assertEquals(40000, prefs().getInt("points", 0));
        assertEquals(MainActivity.class.getName(), shadowOf(redeem).getNextStartedActivity().getComponent().getClassName());
        List<Map<String, Object>> stored = requests();
        assertEquals(1, stored.size());
        assertEquals("30000", stored.get(0).get("Point"));
        assertEquals("15000", stored.get(0).get("Rupees"));
        assertEquals("me@upi", stored.get(0).get("Upi"));

        Reddem_Home_Activity again = open(40000);
        // Diamond cards sit in payRecycler and rupee cards in payCardRecycler.
        clickCard(again.payRecycler, 0);
        redeemWith("");
        assertEquals("Please enter correct id", ShadowToast.getTextOfLatestToast());
        redeemWith("player42");
        // The diamond card at position 0 costs 36000: 40000 less 36000 leaves 4000.
        assertEquals(4000, prefs().getInt("points", 0));
        stored = requests();
        assertEquals(2, stored.size());
        assertEquals("30000", stored.get(0).get("Point"));
        // Diamond requests use field names that differ from rupee ones, values are stored as text,
        // and the first request is still there.
        assertEquals("36000", stored.get(1).get("points"));
        assertEquals("20000", stored.get(1).get("diamonds"));
        assertEquals("player42", stored.get(1).get("freefire id"));
    }

    @Test
    public void aCardAboveTheBalanceOpensNoDialog() {
        Reddem_Home_Activity redeem = open(19999);
        Dialog before = latestDialog();
        // 19999 is below the cost of the position-0 card in both lists, so each tap only shows its
        // own toast.
        clickCard(redeem.payCardRecycler, 0);
        assertEquals("You don't have enough points to claim", ShadowToast.getTextOfLatestToast());
        clickCard(redeem.payRecycler, 0);
        assertEquals("You don't have enough points to reddem diamonds", ShadowToast.getTextOfLatestToast());
        assertSame(before, latestDialog());
        assertEquals(19999, prefs().getInt("points", 0));
    }

    @Test
    public void theBadgeOpensItsLinkForFifteenThousand() {
        prefs().edit().putString("vbdge", "https://badge.example.com").commit();
        Reddem_Home_Activity poor = open(14999);
        poor.findViewById(R.id.vBadge).performClick();
        assertEquals("You Have Minimum 15000 Coins To Claim", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(poor).getNextStartedActivity());

        Reddem_Home_Activity redeem = open(15000);
        redeem.findViewById(R.id.vBadge).performClick();
        // The badge costs 15000, so a balance of exactly 15000 is enough and leaves 0.
        assertEquals(0, prefs().getInt("points", 0));
        assertEquals(MainActivity.class.getName(), shadowOf(redeem).getNextStartedActivity().getComponent().getClassName());
        // Started Intents come out in the order they were started: home first, then the link.
        Intent badge = shadowOf(redeem).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, badge.getAction());
        assertEquals("https://badge.example.com", badge.getDataString());
        assertTrue(redeem.isFinishing());
    }
}
