/*
 * Called once from VisitActivity.onCreate, start() stores the claim view as continueView, runs
 * V6CountdownTimer, and claims with ActionClickListener mode 2.
 */
package com.selrabex.livemaxdiamondff;

import android.view.View;

import app.rewards.V6CountdownTimer;
import app.rewards.ActionClickListener;

public class V6_Activity extends VisitActivity {

    public View continueView;

    @Override
    protected View.OnClickListener start(View claim) {
        this.continueView = claim;
        new V6CountdownTimer(this).start();
        return new ActionClickListener(this, 2);
    }
}
