/*
 * VisitActivity.onCreate calls start() once. It keeps the claim view as claimButton, starts
 * ClaimCountdownTimerV3, and returns RewardClaimClickListenerV3 for the claim.
 */
package com.selrabex.livemaxdiamondff;

import android.view.View;

import app.rewards.ClaimCountdownTimerV3;
import app.rewards.RewardClaimClickListenerV3;

public class V3_Activity extends VisitActivity {

    public View claimButton;

    @Override
    protected View.OnClickListener start(View claim) {
        this.claimButton = claim;
        new ClaimCountdownTimerV3(this).start();
        return new RewardClaimClickListenerV3(this);
    }
}
