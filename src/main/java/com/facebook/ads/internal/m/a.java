/*
 * Holds one request's id and value until a() stores them in the "ad_request_extras" preferences. A
 * later value for the same id replaces the earlier one.
 */
package com.facebook.ads.internal.m;

import android.content.Context;

/**
 * The extra value a response carried for one request, kept under the request id by a().
 */
public class a {
    private final Context a;
    private final String b;
    private final String c;

    public a(Context context, String requestId, String value) {
        this.a = context;
        this.b = requestId;
        this.c = value;
    }

    public void a() {
        a.getSharedPreferences("ad_request_extras", Context.MODE_PRIVATE).edit().putString(b, c).apply();
    }
}
