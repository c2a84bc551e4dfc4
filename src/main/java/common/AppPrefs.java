package common;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Set;
import java.util.UUID;

/**
 * The app's settings, kept in the SharedPreferences file "AppPreferences". Daily counters are
 * stored as strings, since the screens read them back with Integer.parseInt.
 */
public final class AppPrefs {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("AppPreferences", 0);
    }

    private static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The stored device id, or the string "null" before the first run. */
    public static String getDeviceId(Context context) {
        return prefs(context).getString("device_id", "null");
    }

    /** The one balance (diamonds, coins, points) that every screen shows, earns and spends. */
    public static int getPoints(Context context) {
        return prefs(context).getInt("points", 0);
    }

    public static void setPoints(Context context, int points) {
        prefs(context).edit().putInt("points", points).apply();
    }

    /** Spins used today on either wheel ("spin"). */
    public static void saveSpinsUsed(Context context, int count) {
        putString(context, "spin", String.valueOf(count));
    }

    /** Silver scratches used today ("silver"). */
    public static void saveSilverScratches(Context context, int count) {
        putString(context, "silver", String.valueOf(count));
    }

    /** Scratch Pro scratches used today ("silver2"). */
    public static void setSilverScratchCount(Context context, int count) {
        putString(context, "silver2", String.valueOf(count));
    }

    /** The watched video rows ("watch_videos"). */
    public static void saveStringSet(Context context, Set<String> watched) {
        prefs(context).edit().putStringSet("watch_videos", watched).apply();
    }

    /** A new key for one redeem request under redeem_info/<device id>/. */
    public static String getUserKey() {
        return UUID.randomUUID().toString();
    }
}
