/*
 * Shows the stored point total and two card lists of redeem offers: rupee offers in one
 * RecyclerView and diamond offers in the other, each with its own item listener built on this
 * activity. The badge view gets an ActionClickListener. The point total and device id are read
 * once in onCreate into fields. Back leads to a new MainActivity.
 */
package com.selrabex.livemaxdiamondff;

import app.rewards.ActionClickListener;
import app.rewards.DiamondRedeemItemListener;
import app.rewards.RedeemItemListener;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import common.AppPrefs;
import common.CardAdapter;
import common.RewardCard;

import java.util.ArrayList;

public class Reddem_Home_Activity extends AppCompatActivity {

    public RecyclerView payRecycler;
    public RecyclerView payCardRecycler;
    public TextView pointsText;
    public int points = 0;
    public String deviceId = "";
    public Uri uri;
    public ArrayList diamondItems = new ArrayList<>();
    public ArrayList coinItems = new ArrayList<>();
    /**
     * These arrays repeat figures from the card labels below. Editing a label does not update
     * them.
     */
    public int[] badgeCoinCost = new int[]{15000};
    /**
     * Entries pair with rupeeCoinCosts by index: index 1 is 15000 for 30000 coins, matching the
     * second rupee card.
     */
    public int[] rupeeAmounts = new int[]{10000, 15000, 30000};
    public int[] rupeeCoinCosts = new int[]{20000, 30000, 60000};
    /**
     * Same pairing by index with diamondCoinCosts: index 0 is 20000 diamonds for 36000 coins.
     */
    public int[] diamondAmounts = new int[]{20000, 50000};
    public int[] diamondCoinCosts = new int[]{36000, 60000};
    public static final int NO_VALUE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_reddem_home);
        findViewById(R.id.vBadge).setOnClickListener(new ActionClickListener(this, 0));
        this.deviceId = AppPrefs.getDeviceId(this);
        this.pointsText = (TextView) findViewById(R.id.pt);
        // Read once here; the label is not refreshed while the screen stays open unless other code
        // sets it.
        this.points = AppPrefs.getPoints(this);
        this.pointsText.setText(String.valueOf(this.points));
        this.payCardRecycler = (RecyclerView) findViewById(R.id.recyclepaycard);
        this.payRecycler = (RecyclerView) findViewById(R.id.recyclepay);
        // Card order here follows the index order of rupeeAmounts and rupeeCoinCosts.
        this.coinItems.add(new RewardCard(R.drawable.drt, "Get Rs.10000", "in 20000 Coins"));
        this.coinItems.add(new RewardCard(R.drawable.drt, "Get Rs.15000", "in 30000 Coins"));
        this.coinItems.add(new RewardCard(R.drawable.drt, "Get Rs.30000", "in 60000 Coins"));
        CardAdapter cardAdapter = new CardAdapter(this, this.coinItems, new RedeemItemListener(this));
        this.payCardRecycler.setAdapter(cardAdapter);
        // Card order follows diamondAmounts and diamondCoinCosts; the first title starts with a
        // space.
        this.diamondItems.add(new RewardCard(R.drawable.logodimn, " 💎 20000 Diamonds", "In 36000 Coins "));
        this.diamondItems.add(new RewardCard(R.drawable.logodimn, "💎 50000 Diamonds", "In 60000 Coins"));
        CardAdapter cardAdapter2 = new CardAdapter(this, this.diamondItems, new DiamondRedeemItemListener(this));
        this.payRecycler.setAdapter(cardAdapter2);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
