/*
 * Called once from VisitActivity.onCreate, start() stores the claim view as claimButton, runs
 * ClaimCountdownTimerV2, and claims with ActionClickListener mode 1.
 */
package com.selrabex.livemaxdiamondff;

import android.view.View;

import app.rewards.ClaimCountdownTimerV2;
import app.rewards.ActionClickListener;

public class V2_Activity extends VisitActivity {

    public View claimButton;

    @Override
    protected View.OnClickListener start(View claim) {
        this.claimButton = claim;
        new ClaimCountdownTimerV2(this).start();
        return new ActionClickListener(this, 1);
    }
}
