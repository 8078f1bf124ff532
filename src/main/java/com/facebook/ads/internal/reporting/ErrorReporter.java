/*
 * Logs at error level under the fixed tag "AdErrors", using the context as the message and
 * including the throwable's stack.
 */
package com.facebook.ads.internal.reporting;

import android.util.Log;

/**
 * Reports errors to Android's log.
 */
public class ErrorReporter {
    public static void report(ErrorInfo info) {
        Log.e("AdErrors", info.b, info.a);
    }
}
