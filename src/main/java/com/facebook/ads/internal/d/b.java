/*
 * Static holder filled by a(Context). It is volatile, so a value written on one thread is seen by
 * readers on other threads.
 */
package com.facebook.ads.internal.d;

import android.content.Context;

/**
 * The app the ads are requested for: b_3 is its package name once a(Context) has run.
 */
public class b {
    public static volatile String b_3;

    public static void a(Context context) {
        b_3 = context.getPackageName();
    }
}
