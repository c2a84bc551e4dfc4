/*
 * VisitActivity.onCreate calls start() once. It keeps the claim view as continueView, starts
 * V5CountdownTimer, and claims through RewardClaimClickListener with mode 1.
 */
package com.selrabex.livemaxdiamondff;

import android.view.View;

import app.rewards.V5CountdownTimer;
import app.rewards.RewardClaimClickListener;

public class V5_Activity extends VisitActivity {

    public View continueView;

    @Override
    protected View.OnClickListener start(View claim) {
        this.continueView = claim;
        new V5CountdownTimer(this).start();
        return new RewardClaimClickListener(this, 1);
    }
}
