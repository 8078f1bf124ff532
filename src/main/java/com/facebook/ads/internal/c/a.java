/*
 * The whole config is stored as one JSON string under "config" in the "ad_config" preferences.
 * Each getter re-reads and re-parses that string on every call; nothing is cached. A missing or
 * unparsable config acts as an empty object, so the text getters give "" and the option getters
 * give a root c with no options. Writing with a(Context, JSONObject) replaces the previous config
 * wholesale.
 */
package com.facebook.ads.internal.c;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The config that the ad server sends in a response's meta, kept on the device, and the texts,
 * links and option trees of the report flow read from it.
 */
public final class a {
    public static void a(Context context, JSONObject config) {
        context.getSharedPreferences("ad_config", Context.MODE_PRIVATE).edit()
                .putString("config", config.toString()).apply();
    }

    private static JSONObject a(Context context) {
        try {
            return new JSONObject(context.getSharedPreferences("ad_config", Context.MODE_PRIVATE)
                    .getString("config", "{}"));
        } catch (JSONException e) {
            // Corrupt stored text is treated like no config instead of throwing.
            return new JSONObject();
        }
    }

    private static String a(Context context, String key) {
        // optString with a "" fallback means an absent key yields "" rather than null.
        return a(context).optString(key, "");
    }

    /** The hide row's title. */
    public static String c(Context context) {
        return a(context, "hide_title");
    }

    /** The hide row's subtitle. */
    public static String d(Context context) {
        return a(context, "hide_subtitle");
    }

    /** The options for hiding an ad. */
    public static c e(Context context) {
        // optJSONObject gives null when the key is absent or is not an object. The c constructor
        // turns null into a root with no options.
        return new c(a(context).optJSONObject("hide_options"), null);
    }

    /** The report row's title. */
    public static String f(Context context) {
        return a(context, "report_title");
    }

    /** The report row's subtitle. */
    public static String g(Context context) {
        return a(context, "report_subtitle");
    }

    /** The options for reporting an ad. */
    public static c h(Context context) {
        return new c(a(context).optJSONObject("report_options"), null);
    }

    /** The closing card's footer text. */
    public static String i(Context context) {
        return a(context, "footer_text");
    }

    /** The closing card's title after hiding. */
    public static String j(Context context) {
        return a(context, "hide_card_title");
    }

    /** The closing card's title after reporting. */
    public static String k(Context context) {
        return a(context, "report_card_title");
    }

    /** The closing card's subtitle. */
    public static String l(Context context) {
        return a(context, "card_subtitle");
    }

    /** The About row's text. */
    public static String m(Context context) {
        return a(context, "about_text");
    }

    /** The About link. */
    public static String n(Context context) {
        // Returned as raw text; nothing here checks that it is a well-formed URL.
        return a(context, "about_url");
    }

    /** The closing card's footer link. */
    public static String o(Context context) {
        return a(context, "footer_url");
    }
}
