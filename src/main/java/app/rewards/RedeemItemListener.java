/*
 * Handles a tap on a rupee redeem card. It reads the rupee amount and the point cost at the tapped
 * position. With enough points it opens the card payment dialog, whose button passes both values
 * to RedeemClickListener2; otherwise a toast reports the shortfall.
 */
package app.rewards;

import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import common.CardAdapter;

import com.selrabex.livemaxdiamondff.R;
import com.selrabex.livemaxdiamondff.Reddem_Home_Activity;

public final class RedeemItemListener implements CardAdapter.OptionSelectedListener {
	public final Reddem_Home_Activity activity;

	public RedeemItemListener(Reddem_Home_Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onOptionSelected(int pos) {
		int rupee = activity.rupeeAmounts[pos];
        int point = activity.rupeeCoinCosts[pos];
        // The check uses greater-or-equal, so a balance exactly equal to the cost can claim;
        // nothing is deducted until the dialog button is used.
        if (activity.points >= point) {
        	Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.paycustomcard);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            Button button = dialog.findViewById(R.id.button);
            EditText editText = dialog.findViewById(R.id.edit_text);
            button.setOnClickListener(new RedeemClickListener2(activity, editText, point, rupee));
            dialog.show();
          	// The early return keeps the shortfall toast from also showing after the dialog opens.
          	return;
            }
        Toast.makeText(activity, "You don't have enough points to claim", Toast.LENGTH_SHORT).show();
	}
}
