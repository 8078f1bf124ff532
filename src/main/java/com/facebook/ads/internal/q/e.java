/*
 * Turns a response body into an f through one shared instance: type "ads" gives a g holding meta,
 * the ads array and the optional segment fields, "error" gives an h, and any other type gives an
 * anonymous f. Meta is parsed only when present.
 */
package com.facebook.ads.internal.q;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses ad server responses: {"type": "ads" | "error", "meta": {...}, "ads": [...],
 * "code": int, "message": "...", "segment": "...", "segment_digest": "...", "extra": "..."}.
 */
public class e {
    private static final e a = new e();

    public static e a() {
        return a;
    }

    public f a(String json) throws JSONException {
        if (json == null) {
            throw new JSONException("No response body");
        }
        JSONObject response = new JSONObject(json);
        JSONObject metaJson = response.optJSONObject("meta");
        com.facebook.ads.internal.j.c meta = metaJson == null ? null : new com.facebook.ads.internal.j.c(metaJson);
        // Unlike the opt reads, getString throws JSONException when "type" is missing.
        String type = response.getString("type");
        if ("ads".equals(type)) {
            JSONArray ads = response.optJSONArray("ads");
            // A missing "ads" becomes an empty array, never null.
            return new g(meta, ads == null ? new JSONArray() : ads, response.optString("segment", null),
                    response.optString("segment_digest", null), response.optString("extra", null));
        }
        if ("error".equals(type)) {
            // Code defaults to -1 when absent.
            return new h(response.optString("message", null), response.optInt("code", -1), meta);
        }
        return new f(f.a.a, meta, null, null, null) {
        };
    }
}
