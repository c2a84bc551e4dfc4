// Stand-in for the ad SDK's interstitial (com.applovin), an ad service that is not rebuilt here:
// it fetches and shows no ad. A load makes the ad ready a second later, on the main thread, with
// onAdLoaded; showing a ready ad calls onAdDisplayed, then, posted, onAdHidden as if the user
// closed it at once.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {

    private static final long LOAD_MILLIS = 1000L;

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final MaxAd ad = new MaxAd() {
    };
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        mainThread.postDelayed(() -> {
            ready = true;
            listener.onAdLoaded(ad);
        }, LOAD_MILLIS);
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        listener.onAdDisplayed(ad);
        mainThread.post(() -> listener.onAdHidden(ad));
    }
}
