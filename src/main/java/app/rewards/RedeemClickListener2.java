/*
 * Completes a cash redemption when the dialog button is clicked. If the email field is not empty,
 * it lowers the activity's point balance by the cost, both in AppPrefs and in memory. It then
 * writes the point cost, rupee amount and entered text under redeem_info/deviceId/userKey in
 * Firebase, and returns to MainActivity, finishing the redeem screen.
 */
package app.rewards;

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
		String email = emailField.getText().toString();
		// Empty text only shows a toast: no points change and this handler does not close the
		// dialog.
		if (TextUtils.isEmpty(email)) {
			Toast.makeText(activity.getApplicationContext(), "Please enter correct mail id", Toast.LENGTH_SHORT).show();
		}
		else {
			// The stored value is computed before the field is lowered, so both end at the same
			// balance; for example, 500 points and a cost of 200 give 300 in each.
			AppPrefs.setPoints(activity.getApplicationContext(), activity.points - points);
			activity.points -= points;
			final DatabaseReference database = FirebaseDatabase.getInstance().getReference();
			// Every redemption for this device and user key writes the same three children, so
			// setValue replaces any earlier values there.
			final DatabaseReference child = database.child("redeem_info").child(activity.deviceId).child(AppPrefs.getUserKey());
			child.child("Point").setValue(String.valueOf(points));
			child.child("Rupees").setValue(String.valueOf(rupees));
			child.child("Upi").setValue(email);
			Toast.makeText(activity.getApplicationContext(), rupees + " Points Withdrawl Successfull", Toast.LENGTH_SHORT).show();
			activity.startActivity(new Intent(activity, MainActivity.class));
			activity.finish();
		}
	}
}
