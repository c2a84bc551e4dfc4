/*
 * Handles a tap on a diamond redeem card. It reads the diamond amount and the point cost at the
 * tapped position. If the user has enough points, it opens a payment dialog whose button passes
 * both values to RedeemClickListener; otherwise it shows a toast.
 */
package app.rewards;

import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import common.CardAdapter;

import com.selrabex.livemaxdiamondff.R;
import com.selrabex.livemaxdiamondff.Reddem_Home_Activity;

public final class DiamondRedeemItemListener implements CardAdapter.OptionSelectedListener {
	public final Reddem_Home_Activity activity;
	
	public DiamondRedeemItemListener(Reddem_Home_Activity a) {
		activity = a;
	}
	
	@Override
	public void onOptionSelected(int pos) {
        // diamondAmounts and diamondCoinCosts are read as parallel arrays, so pos must be a valid
        // index in both.
        int diamonds = activity.diamondAmounts[pos];
        int coins = activity.diamondCoinCosts[pos];
		// A balance equal to the cost is enough; no points are taken off at this step.
		if (activity.points >= coins) {
        	Dialog di = new Dialog(activity);
            di.setContentView(R.layout.paycustom);
            di.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
			Button buttonPaylib = di.findViewById(R.id.button);
			EditText editTextPaylib = di.findViewById(R.id.edit_text);
			buttonPaylib.setOnClickListener(new RedeemClickListener(activity, editTextPaylib, coins, diamonds));
            di.show();
            } else {
        		Toast.makeText(activity, "You don't have enough points to reddem diamonds", Toast.LENGTH_SHORT).show();
        	}
    }
}
