/*
 * Process-wide singleton over the "ad_settings" preferences. a(JSONObject) stores each meta entry
 * as text, and the static boolean readers parse those entries back, using a fallback for absent
 * keys. G(Context) creates the singleton lazily on the application context.
 */
package com.facebook.ads.internal.n;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * Settings that the ad server sends in a response's meta, kept on the device.
 */
public class a {
    private static a a;
    private final SharedPreferences b;

    private a(Context context) {
        this.b = context.getApplicationContext().getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
    }

    public static synchronized a G(Context context) {
        if (a == null) {
            a = new a(context);
        }
        return a;
    }

    /** Keeps each setting of the meta as a string. */
    public void a(JSONObject settings) {
        SharedPreferences.Editor editor = b.edit();
        for (Iterator<String> keys = settings.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // optString stores every value as text, so a JSON true is kept as "true". Keys absent
            // from this meta keep their old values.
            editor.putString(key, settings.optString(key));
        }
        editor.apply();
    }

    private static boolean a(Context context, String key, boolean fallback) {
        String value = G(context).b.getString(key, null);
        // Only a case-insensitive "true" gives true. Any other stored text, such as "1", gives
        // false rather than the fallback.
        return value == null ? fallback : Boolean.parseBoolean(value);
    }

    /** Video plays through the ExoPlayer-based player unless "video_exo_player" is false. */
    public static boolean a(Context context) {
        return a(context, "video_exo_player", true);
    }

    /** Whether successful loads are counted ("count_loads"). */
    public static boolean h(Context context) {
        return a(context, "count_loads", false);
    }
}
