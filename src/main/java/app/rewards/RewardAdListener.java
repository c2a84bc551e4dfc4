/*
 * Listens to Bakwass_Activity's interstitial ad, and closing a shown ad pays the reward for the
 * row the user picked. onAdHidden requests the next ad, adds selectedRow to the "watch_videos" set
 * so that BakwassCallback refuses that row, adds 25 points, then starts a new Bakwass_Activity and
 * finishes this one. Load and display failures grant nothing: they only request a new ad and set
 * sessionStep to 1.
 */
package app.rewards;

import android.content.Context;
import android.content.Intent;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.selrabex.livemaxdiamondff.Bakwass_Activity;
import com.safedk.android.utils.Logger;

import java.util.Set;

import common.AppPrefs;

public final class RewardAdListener implements MaxAdListener {
    public final Bakwass_Activity activity;

    public RewardAdListener(Bakwass_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        activity.interstitialAd.loadAd();
        Set<String> watchedVideos = activity.getApplicationContext().getSharedPreferences("AppPreferences", Context.MODE_PRIVATE)
                .getStringSet("watch_videos", null);
        // The row number is stored as a string, matching the form BakwassCallback looks it up in.
        watchedVideos.add(String.valueOf(activity.selectedRow));
        AppPrefs.saveStringSet(activity.getApplicationContext(), watchedVideos);
        int points = AppPrefs.getPoints(activity.getApplicationContext());
        // The reward is fixed per ad; for example, 100 stored points become 125.
        int total = points + 25;
        AppPrefs.setPoints(activity.getApplicationContext(), total);
        Intent intent = new Intent(activity.getApplicationContext(), Bakwass_Activity.class);
        safeStartActivity(activity, intent);
        activity.finish();
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        activity.interstitialAd.loadAd();
        activity.sessionStep = 1;
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        activity.interstitialAd.loadAd();
        activity.sessionStep = 1;
    }

    // Logs the call first; a null intent is ignored.
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
