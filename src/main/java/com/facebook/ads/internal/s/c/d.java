/*
 * Builds a new client on every call; a() always asks for one with caching off.
 */
package com.facebook.ads.internal.s.c;

import android.content.Context;

import com.facebook.ads.internal.r.a.a;

/**
 * Makes the HTTP clients. Each caller gets its own client, since a caller may change its timeouts.
 */
public class d {
    public static a a(Context context) {
        return b(context, false);
    }

    public static a b(Context context, boolean useCache) {
        return new a(useCache);
    }
}
