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
		Reddem_Home_Activity a = activity;
		int pos2 = pos;
		int rupee = a.delaysMedium[pos2];
        int point = a.delaysLong[pos2];
        if (a.points >= point) {
        	Dialog dialog = new Dialog(a);
            dialog.setContentView(R.layout.paycustomcard);
            dialog.getWindow().setBackgroundDrawableResource(17170445);
            Button button = dialog.findViewById(R.id.button);
            EditText editText = dialog.findViewById(R.id.edit_text);
            button.setOnClickListener(new RedeemClickListener2(a, editText, point, rupee));
            dialog.show();
          	return;
            }
        Toast.makeText(a, (CharSequence)"You don't have enough points to claim", Toast.LENGTH_SHORT).show();
	}
}
