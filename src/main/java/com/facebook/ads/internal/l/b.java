/*
 * Writes one debug line per record, with the elapsed ms computed as end minus start.
 */
package com.facebook.ads.internal.l;

import android.util.Log;

/**
 * Logs the end records of the full-screen ads.
 */
public class b {
    public static synchronized void a(a record) {
        Log.d("AdSessions", "ad " + record.c + " ended " + record.b + " after " + (record.d - record.a) + " ms");
    }
}
