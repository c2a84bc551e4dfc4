/*
 * Handles taps on buttons inside dialogs, with kind deciding what target, dialog and data are cast
 * to. Kind 0 and the default branch cancel the dialog, pass data on as the "bonus" extra to the
 * next screen (WebsiteActivity or V6_Activity) and finish the current one. Kind 1 drives a
 * scratch-card claim: when waitState equals waitOver it restarts Scratch_Pro_Activity and shows an
 * interstitial if one is ready; from state 0 it starts a one-second repeating timer task instead.
 */
package app.rewards;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.selrabex.livemaxdiamondff.MainActivity;
import com.selrabex.livemaxdiamondff.Scratch_Pro_Activity;
import com.selrabex.livemaxdiamondff.Scratch_Pro_Activity.ScratchProCallback;
import com.selrabex.livemaxdiamondff.ScratchTimerTask;
import com.selrabex.livemaxdiamondff.V6_Activity;
import com.selrabex.livemaxdiamondff.Visiters_Activity;
import com.selrabex.livemaxdiamondff.WebsiteActivity;
import com.safedk.android.utils.Logger;

import java.util.Timer;

public final class MultiActionClickListener implements View.OnClickListener {
    // 0: MainActivity, 1: scratch card callback, anything else: Visiters_Activity
    public final int kind;
    /**
     * target, dialog and data are loosely typed, and each kind casts them differently, so a wrong
     * combination fails with ClassCastException only when the button is tapped.
     */
    public final Object target;
    public final Dialog dialog;
    public final Object data;

    public MultiActionClickListener(Object target, Dialog dialog, Object data, int kind) {
        this.kind = kind;
        this.target = target;
        this.dialog = dialog;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                Dialog dialog = this.dialog;
                String url = (String) this.data;

                dialog.cancel();
                Intent intent = new Intent(mainActivity, WebsiteActivity.class);
                intent.putExtra("bonus", url);
                safeStartActivity(mainActivity, intent);
                mainActivity.finish();
                return;
            case 1:
                ScratchProCallback callback = (ScratchProCallback) this.target;
                Dialog dialog1 = this.dialog;
                Button btnClaim = (Button) this.data;
                Scratch_Pro_Activity scratchActivity = callback.activity;
                // A value of 0 starts the timer and moves the state to waiting, and only a value
                // equal to waitOver goes ahead with the claim. Any other value, such as waiting,
                // makes the tap do nothing, so repeated taps never start a second timer.
                if (scratchActivity.waitState == scratchActivity.waitOver) {
                    dialog1.cancel();
                    Intent intent1 = new Intent(callback.activity, Scratch_Pro_Activity.class);
                    // A fresh instance is started before this one finishes. The ad is shown only
                    // when it is ready; otherwise the restart goes ahead without it.
                    safeStartActivity(callback.activity, intent1);
                    Scratch_Pro_Activity activity = callback.activity;
                    if (activity.interstitialAd.isReady()) {
                        activity.interstitialAd.showAd();
                    }
                    callback.activity.finish();
                } else if (scratchActivity.waitState == 0) {
                    scratchActivity.waitState = scratchActivity.waiting;
                    Timer timer = new Timer();
                    // Runs the task immediately and then every 1000 ms; the task receives this
                    // Timer and the claim button.
                    timer.scheduleAtFixedRate(new ScratchTimerTask(callback, timer, btnClaim), 0L, 1000L);
                }
                return;
            default:
                Visiters_Activity visitersActivity = (Visiters_Activity) this.target;
                Dialog dialog2 = this.dialog;
                String url1 = (String) this.data;
                dialog2.cancel();
                Intent visitIntent = new Intent(visitersActivity, V6_Activity.class);
                visitIntent.putExtra("bonus", url1);
                safeStartActivity(visitersActivity, visitIntent);
                visitersActivity.finish();
                // finish() only schedules the activity's end, so handleExit still runs on this
                // same instance afterwards.
                visitersActivity.handleExit();
        }
    }

    // Logs the call first; a null intent is ignored.
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
