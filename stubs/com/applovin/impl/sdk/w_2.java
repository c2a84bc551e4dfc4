// Stand-in for the ad SDK's logger (com.applovin), an ad service that is not rebuilt here: it
// writes the line to the Android log.
package com.applovin.impl.sdk;

import android.util.Log;

public class w_2 {

    public void b(String tag, String message) {
        Log.i(tag, message);
    }
}
