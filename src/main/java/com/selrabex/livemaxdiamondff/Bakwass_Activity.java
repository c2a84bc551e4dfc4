/*
 * Builds a screen that shows the stored point total above a list of ten placeholder rows, each
 * handled through a BakwassCallback bound to this activity. On creation it starts loading an
 * AppLovin interstitial whose events go to a RewardAdListener. It warns with a blocking dialog
 * when AppPrefs reports no connection, and back always leads to a new MainActivity.
 */
package com.selrabex.livemaxdiamondff;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.rewards.BakwassCallback;
import app.rewards.RewardAdListener;

import common.AppPrefs;
import common.ItemAdapter;
import common.PlaceholderItem;

import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.ArrayList;

public class Bakwass_Activity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public TextView pointsText;
    /**
     * Raw list handed to ItemAdapter; onCreate fills it with ten PlaceholderItem objects.
     */
    public ArrayList items = new ArrayList<>();
    public int selectedRow = 0;
    public MaxInterstitialAd interstitialAd;
    public int sessionStep = 1;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_bakwass);
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclevideo);
        this.interstitialAd = new MaxInterstitialAd(getResources().getString(R.string.app_lovin_inter), this);
        this.interstitialAd.setListener(new RewardAdListener(this));
        // loadAd only starts a request, so the isReady check below shows an ad only if one is
        // already loaded at this moment; later ad events reach the RewardAdListener.
        this.interstitialAd.loadAd();
        this.sessionStep = 1;
        if (this.interstitialAd.isReady()) {
            this.interstitialAd.showAd();
        }
        if (!AppPrefs.isConnected(getApplicationContext())) {
            // Back presses and outside taps cannot close the dialog; OK cancels it and opens
            // MainActivity, while this activity is not finished and stays beneath it.
            new AlertDialog.Builder(this).setTitle("No Connection").setMessage(getResources().getString(R.string.internet_connection)).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                    Bakwass_Activity.this.startActivity(new Intent(Bakwass_Activity.this, MainActivity.class));
                }
            }).create().show();
        }
        this.pointsText = (TextView) findViewById(R.id.pt);
        AppPrefs.getDeviceId(getApplicationContext());
        // Points are read once here, so the label does not follow later changes to the stored
        // value unless other code sets it again.
        int p = AppPrefs.getPoints(getApplicationContext());
        this.pointsText.setText(String.valueOf(p));
        this.items.add(new PlaceholderItem());
        this.items.add(new PlaceholderItem());
        this.items.add(new PlaceholderItem());
        this.items.add(new PlaceholderItem());
        this.items.add(new PlaceholderItem());
        this.items.add(new PlaceholderItem());
        this.items.add(new PlaceholderItem());
        this.items.add(new PlaceholderItem());
        this.items.add(new PlaceholderItem());
        this.items.add(new PlaceholderItem());
        // The adapter gets the activity, the list and a callback bound to this screen, so row
        // events reach back into it.
        this.recyclerView.setAdapter(new ItemAdapter(this, this.items, new BakwassCallback(this)));
    }

    @Override
    public final void onBackPressed() {
        // After the default back handling, MainActivity is started explicitly so back lands there,
        // and finish() makes sure this screen ends.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }
}
