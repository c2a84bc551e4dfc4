/*
 * VisitActivity.onCreate calls start() once. It keeps the claim view as continueView, starts
 * WebsiteCountdownTimer, and claims through RewardClaimClickListener with mode 2.
 */
package com.selrabex.livemaxdiamondff;

import android.view.View;

import app.rewards.WebsiteCountdownTimer;
import app.rewards.RewardClaimClickListener;

public class WebsiteActivity extends VisitActivity {

    public View continueView;

    @Override
    protected View.OnClickListener start(View claim) {
        this.continueView = claim;
        new WebsiteCountdownTimer(this).start();
        return new RewardClaimClickListener(this, 2);
    }
}
