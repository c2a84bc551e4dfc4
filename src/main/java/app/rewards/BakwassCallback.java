package app.rewards;

import com.selrabex.livemaxdiamondff.Bakwass_Activity;

import helpers.Callbacks;

public final class BakwassCallback implements Callbacks.ActivityCallback {
    public final Bakwass_Activity activity;

    public BakwassCallback(Bakwass_Activity activity) {
        this.activity = activity;
    }

}
