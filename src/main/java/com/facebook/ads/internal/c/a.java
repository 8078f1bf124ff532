package com.facebook.ads.internal.c;

import android.content.Context;

import org.json.JSONObject;

/**
 * The config that the ad server sends in a response's meta, kept on the device.
 */
public final class a {
    public static void a(Context context, JSONObject config) {
        context.getSharedPreferences("ad_config", Context.MODE_PRIVATE).edit()
                .putString("config", config.toString()).apply();
    }
}
