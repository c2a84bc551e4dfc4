/*
 * Listens to the Spin Lite screen's interstitial ad. It asks that ad to load again when a load or
 * a display fails, and ignores the other four events.
 */
package app.rewards;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.selrabex.livemaxdiamondff.Spin_Lite_Activity;

public final class SpinLiteAdListener implements MaxAdListener {
	public final Spin_Lite_Activity activity;

	public SpinLiteAdListener(Spin_Lite_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded(MaxAd maxAd) {
	}

	@Override
	public void onAdDisplayed(MaxAd maxAd) {
	}

	@Override
	public void onAdHidden(MaxAd maxAd) {
	}

	@Override
	public void onAdClicked(MaxAd maxAd) {
	}

	@Override
	public void onAdLoadFailed(String s, MaxError maxError) {
		// Reloads through the activity's interstitialAd field, which must already be set when the
		// first event arrives.
		activity.interstitialAd.loadAd();
	}

	@Override
	public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
		activity.interstitialAd.loadAd();
	}
	
}
