/*
 * Checks only the active network through ConnectivityManager. A missing service and the lack of an
 * active, connected network both give b, so an unknown state counts as offline.
 */
package com.facebook.ads.internal.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the device has a network connection.
 */
public class u {
    public enum a {
        a,
        b
    }

    /** a when a network is connected, b when none is. */
    public static a a(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? a.a : a.b;
    }
}
