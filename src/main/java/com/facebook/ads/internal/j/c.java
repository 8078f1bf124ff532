/*
 * Parses a response's meta once, in the constructor, into a throttle pair and two JSON objects.
 * Defaults stand in for anything missing, so the getters never return null.
 */
package com.facebook.ads.internal.j;

import org.json.JSONObject;

/**
 * The meta block of an ad server response: throttling, settings and config.
 */
public class c {
    private final a a;
    private final JSONObject b;
    private final JSONObject c;

    public c(JSONObject meta) {
        // A missing "throttle_ms" gives -1000, and a missing "keep_response" gives false.
        this.a = new a(meta.optLong("throttle_ms", -1000L), meta.optBoolean("keep_response", false));
        // optJSONObject gives null for an absent or non-object entry, which is replaced by an
        // empty object.
        this.b = meta.optJSONObject("settings") != null ? meta.optJSONObject("settings") : new JSONObject();
        this.c = meta.optJSONObject("config") != null ? meta.optJSONObject("config") : new JSONObject();
    }

    public a a() {
        return a;
    }

    /** The settings that n.a keeps. */
    public JSONObject b() {
        return b;
    }

    /** The config that c.a keeps. */
    public JSONObject c() {
        return c;
    }

    /**
     * The constructor is package-private, so instances are built within this package, here from
     * the meta.
     */
    public static class a {
        private final long a;
        private final boolean b;

        a(long throttleMs, boolean keepResponse) {
            this.a = throttleMs;
            this.b = keepResponse;
        }

        /** How long after a load the same request is throttled, in ms. */
        public long d() {
            return a;
        }

        /** Whether the response may be replayed to a throttled request. */
        public boolean e() {
            return b;
        }
    }
}
