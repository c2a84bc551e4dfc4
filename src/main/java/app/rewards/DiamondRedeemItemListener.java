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
		Reddem_Home_Activity a = activity;
		int pos2 = pos;
        int diamonds = a.delaysPair[pos2];
        int rupee = a.delaysLongPair[pos2];
		if (a.points >= rupee) {
        	Dialog di = new Dialog(a);
            di.setContentView(R.layout.paycustom);
            di.getWindow().setBackgroundDrawableResource(17170445);
			Button buttonPaylib = di.findViewById(R.id.button);
			EditText editTextPaylib = di.findViewById(R.id.edit_text);
			buttonPaylib.setOnClickListener(new RedeemClickListener(a, editTextPaylib, rupee, diamonds));
            di.show();
            } else {
        		Toast.makeText(a, (CharSequence)"You don't have enough points to reddem diamonds", Toast.LENGTH_SHORT).show();
        	}
    }
}
