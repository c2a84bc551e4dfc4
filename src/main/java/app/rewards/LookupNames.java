/*
 * Static helpers for building strings, writing one shared preferences value in a single call and
 * passing text to a logger, plus converters that turn small integer codes starting at 1 into fixed
 * label strings. Each converter maps 1, 2, 3 and so on to its names in order.
 */
package app.rewards;

import android.content.Context;
import android.content.SharedPreferences;

public final class LookupNames {

    /**
     * size only sets the builder's initial capacity. The result is prefix followed by the decimal
     * index, so ("row", 4) gives "row4".
     */
    public static String buildKey(int size, String prefix, int index) {
        return new StringBuilder(size).append(prefix).append(index).toString();
    }

    /**
     * Appends to the caller's own builder, so both strings stay in it after the call. The return
     * value is the builder's whole content, including anything already in it.
     */
    public static String appendPair(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk asynchronously, so the
     * method returns before the value is persisted.
     */
    public static void putStringPreference(Context context, String fileName, int mode, String key, String value) {
        SharedPreferences.Editor edit = context.getSharedPreferences(fileName, mode).edit();
        edit.putString(key, value);
        edit.apply();
    }

    public static void logConcat(String first, String second, com.applovin.impl.sdk.w_2 logger, String tag) {
        logger.b(tag, first + second);
    }

    public static String destinationName(int value) {
        if (value == 1) {
            return "webview";
        }
        if (value == 2) {
            return "browser";
        }
        // Codes outside 1 to 3 reach throw null, which raises a NullPointerException.
        if (value != 3) {
            throw null;
        }
        return "replacement";
    }

    public static String schemeName(int value) {
        if (value == 1) {
            return "data";
        }
        if (value == 2) {
            return "https";
        }
        // Codes outside 1 to 3 reach throw null, which raises a NullPointerException.
        if (value != 3) {
            throw null;
        }
        return "http";
    }

    public static String stageName(int value) {
        if (value == 1) {
            return "INITIALIZE";
        }
        if (value == 2) {
            return "RESOURCE_CACHE";
        }
        if (value == 3) {
            return "DATA_CACHE";
        }
        if (value == 4) {
            return "SOURCE";
        }
        if (value == 5) {
            return "ENCODE";
        }
        if (value == 6) {
            return "FINISHED";
        }
        // Unlike the two converters above, this one does not throw for an out-of-range code such
        // as 0 or 7; it returns the four-letter text "null".
        return "null";
    }

    public static String operationTypeName(int value) {
        if (value == 1) {
            return "Overwrite";
        }
        if (value == 2) {
            return "Merge";
        }
        if (value == 3) {
            return "AckUserWrite";
        }
        if (value == 4) {
            return "ListenComplete";
        }
        // Any code outside 1 to 4 returns the text "null" rather than throwing.
        return "null";
    }

    public static String anchorTypeName(int value) {
        if (value == 1) {
            return "UNKNOWN";
        }
        if (value == 2) {
            return "HORIZONTAL_DIMENSION";
        }
        if (value == 3) {
            return "VERTICAL_DIMENSION";
        }
        if (value == 4) {
            return "LEFT";
        }
        if (value == 5) {
            return "RIGHT";
        }
        if (value == 6) {
            return "TOP";
        }
        if (value == 7) {
            return "BOTTOM";
        }
        if (value == 8) {
            return "BASELINE";
        }
        // Any code outside 1 to 8 returns the text "null" rather than throwing.
        return "null";
    }
}
