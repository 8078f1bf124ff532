/*
 * Keeps an int "loads" in the "ad_stats" preferences, starting from 0 and adding one per call.
 */
package com.facebook.ads.internal.e;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the successful ad loads on the device.
 */
public class b {
    public static void a(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("ad_stats", Context.MODE_PRIVATE);
        // Locking on b.class makes the read and the increment one step for callers in this
        // process, so two concurrent calls add 2, not 1.
        synchronized (b.class) {
            preferences.edit().putInt("loads", preferences.getInt("loads", 0) + 1).apply();
        }
    }
}
