/*
 * VisitActivity.onCreate calls start() once. Here it keeps the claim view as claimButton, starts
 * ClaimCountdownTimerV1, and claims through RewardClaimClickListener with mode 0.
 */
package com.selrabex.livemaxdiamondff;

import android.view.View;

import app.rewards.ClaimCountdownTimerV1;
import app.rewards.RewardClaimClickListener;

public class V1_Activity extends VisitActivity {

    public View claimButton;

    @Override
    protected View.OnClickListener start(View claim) {
        this.claimButton = claim;
        new ClaimCountdownTimerV1(this).start();
        return new RewardClaimClickListener(this, 0);
    }
}
