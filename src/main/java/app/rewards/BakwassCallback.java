/*
 * Decides what a tap on a row of Bakwass_Activity's list does, using the "watch_videos" string set
 * in shared preferences as the record of rows that have already been rewarded.
 */
package app.rewards;

import android.widget.Toast;

import com.selrabex.livemaxdiamondff.Bakwass_Activity;

import java.util.Collections;
import java.util.Set;

import helpers.Callbacks;

public final class BakwassCallback implements Callbacks.ActivityCallback {
    public final Bakwass_Activity activity;

    public BakwassCallback(Bakwass_Activity activity) {
        this.activity = activity;
    }

    // A row not yet watched today shows the ad, once it is ready; RewardAdListener then credits it
    @Override
    public void onItemClick(int position) {
        // Positions are stored as decimal strings, so row 3 matches the entry "3". A missing set
        // reads as empty, so no row counts as watched.
        Set<String> watchedVideos = activity.getSharedPreferences("AppPreferences", 0).getStringSet("watch_videos", Collections.<String>emptySet());
        if (watchedVideos.contains(String.valueOf(position))) {
            Toast.makeText(activity, "You have already watched this video today", Toast.LENGTH_SHORT).show();
        } else if (activity.interstitialAd.isReady()) {
            // The row is saved before the ad is shown because RewardAdListener reads selectedRow
            // when the ad closes.
            activity.selectedRow = position;
            activity.interstitialAd.showAd();
        } else {
            Toast.makeText(activity, "Video is not ready yet, please try again", Toast.LENGTH_SHORT).show();
        }
    }
}
