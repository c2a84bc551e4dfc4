/*
 * Dismisses the clicked dialog; the button index passed in is ignored.
 */
package app.rewards;

import android.content.DialogInterface;

public final class DialogDismissListener2 implements DialogInterface.OnClickListener {
	
	@Override
	public void onClick(DialogInterface dialog, int i) {
		dialog.dismiss();
	}
	
}
