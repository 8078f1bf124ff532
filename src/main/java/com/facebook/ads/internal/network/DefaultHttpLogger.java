/*
 * log() writes whenever it is called, so only isEnabled() applies the tag's debug-level check.
 */
package com.facebook.ads.internal.network;

import android.util.Log;

/**
 * Logs to Android's log, only when debug logging is switched on for its tag.
 */
public class DefaultHttpLogger implements HttpLogger {
    private static final String TAG = "HttpClient";

    @Override
    public boolean isEnabled() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    @Override
    public void log(String message) {
        Log.d(TAG, message);
    }
}
