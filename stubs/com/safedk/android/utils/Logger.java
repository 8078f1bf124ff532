// Stand-in for the SafeDK instrumentation runtime: its debug log goes to Android's log.
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
