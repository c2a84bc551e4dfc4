package app.rewards;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.DatabaseReference;
import common.AppPrefs;

import com.selrabex.livemaxdiamondff.MainActivity;
import com.selrabex.livemaxdiamondff.Reddem_Home_Activity;

public final class RedeemClickListener2 implements View.OnClickListener {
	public final Reddem_Home_Activity activity;
	public final EditText emailField;
	public final int points;
	public final int rupees;

	public RedeemClickListener2(Reddem_Home_Activity activity, EditText emailField, int points, int rupees) {
		this.activity = activity;
		this.emailField = emailField;
		this.points = points;
		this.rupees = rupees;
	}

	@Override
	public void onClick(final View view) {
		final Reddem_Home_Activity a = activity;
		final EditText editText2 = emailField;
		final int point = points;
		final int rupee = rupees;
		String email = editText2.getText().toString();
		if (TextUtils.isEmpty(email)) {
			final Context applicationContext = (Context)a.getApplicationContext();
			Toast.makeText(applicationContext, (CharSequence)"Please enter correct mail id", Toast.LENGTH_SHORT).show();
		}
		else {
			final Context applicationContext2 = (Context)a.getApplicationContext();
			AppPrefs.setPoints((Context)applicationContext2, a.points - point);
			a.points -= point;
			final DatabaseReference database = FirebaseDatabase.getInstance().getReference();
			final DatabaseReference child = database.child("redeem_info").child(a.deviceId).child(AppPrefs.getUserKey());
			child.child("Point").setValue((Object)String.valueOf(point));
			child.child("Rupees").setValue((Object)String.valueOf(rupee));
			child.child("Upi").setValue((Object)email);
			final Context applicationContext3 = (Context)a.getApplicationContext();
			StringBuilder sb = new StringBuilder();
			sb.append("");
			sb.append(String.valueOf(rupee));
			sb.append(" Points Withdrawl Successfull");
			Toast.makeText(applicationContext3, (CharSequence)sb.toString(), Toast.LENGTH_SHORT).show();
			a.startActivity(new Intent((Context)a, (Class)MainActivity.class));
			a.finish();
		}
	}
}
