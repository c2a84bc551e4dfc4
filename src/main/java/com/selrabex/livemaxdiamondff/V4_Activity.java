/*
 * Started once by VisitActivity.onCreate, start() stores the claim view as claimButton, runs
 * ClaimCountdownTimerV4, and claims through RewardClaimClickListenerV4.
 */
package com.selrabex.livemaxdiamondff;

import android.view.View;

import app.rewards.ClaimCountdownTimerV4;
import app.rewards.RewardClaimClickListenerV4;

public class V4_Activity extends VisitActivity {

    public View claimButton;

    @Override
    protected View.OnClickListener start(View claim) {
        this.claimButton = claim;
        new ClaimCountdownTimerV4(this).start();
        return new RewardClaimClickListenerV4(this);
    }
}
