/*
 * Holds one request's settings and builds the parameter map sent to the server once, in the
 * constructor. The getters return the stored values and that same mutable map. Nested a is a width
 * and height pair. Nested c wraps a preloaded response string and checks that it belongs to the
 * app before use.
 */
package com.facebook.ads.internal.q;

import com.facebook.ads.internal.protocol.AdErrorType;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * One ad request: placement, ad type, template, size, count, an optional preloaded response, and
 * the parameters sent to the ad server (which include all of these).
 */
public class b {
    private final String a;
    private final com.facebook.ads.internal.protocol.c b;
    /**
     * Unlike the other fields, this one is package-private and not final, so code in this package
     * can replace the template; the TEMPLATE parameter keeps the value given at construction.
     */
    com.facebook.ads.internal.protocol.e c_3;
    private final a c;
    private final int d;
    private final c e;
    private final Map<String, String> f;

    public b(String placementId, com.facebook.ads.internal.protocol.c adType,
            com.facebook.ads.internal.protocol.e template, a size, int count, c payload, Map<String, String> params) {
        this.a = placementId;
        this.b = adType;
        this.c_3 = template;
        this.c = size;
        this.d = count;
        this.e = payload;
        // Copies the caller's map, so additions made here don't reach it and the caller's later
        // changes aren't seen; the fixed keys below overwrite any same-named entries the caller
        // passed.
        this.f = new HashMap<>(params);
        f.put("PLACEMENT_ID", placementId);
        // String.valueOf turns a null ad type or template into the text "null" rather than
        // throwing.
        f.put("AD_TYPE", String.valueOf(adType));
        f.put("TEMPLATE", String.valueOf(template));
        f.put("COUNT", String.valueOf(count));
        // Without a size, WIDTH and HEIGHT come only from the caller's params, if it put them
        // there.
        if (size != null) {
            f.put("WIDTH", String.valueOf(size.a()));
            f.put("HEIGHT", String.valueOf(size.b()));
        }
    }

    public String a() {
        return a;
    }

    public com.facebook.ads.internal.protocol.c b() {
        return b;
    }

    public a c() {
        return c;
    }

    public int d() {
        return d;
    }

    public c e() {
        return e;
    }

    /**
     * Returns the internal map, not a copy, so changes made through it alter what is sent.
     */
    public Map<String, String> f() {
        return f;
    }

    /** The ad size in dp. */
    public static class a {
        private final int a;
        private final int b;

        public a(int width, int height) {
            this.a = width;
            this.b = height;
        }

        public int a() {
            return a;
        }

        public int b() {
            return b;
        }
    }

    /** A response the app already holds; the request then needs no network. */
    public static class c {
        private final String a;

        /** A null response means the request goes to the ad server. */
        public c(String response) {
            this.a = response;
        }

        /**
         * Only a non-null response counts as preloaded.
         */
        public boolean a() {
            return a != null;
        }

        /** Refuses a response whose "app" names another app than the given package. */
        public void a(String packageName) throws com.facebook.ads.internal.protocol.b {
            try {
                // A missing "app" key defaults to the package name itself, so a response that
                // names no app passes. Example: {"app":"x.y"} checked against "x.y" passes, but
                // against "z" it throws AD_REQUEST_FAILED.
                String app = new JSONObject(a).optString("app", packageName);
                if (!app.equals(packageName)) {
                    throw new com.facebook.ads.internal.protocol.b(AdErrorType.AD_REQUEST_FAILED,
                            "Preloaded response is for " + app);
                }
            } catch (JSONException e) {
                // Text that is not a JSON object is reported as a parser failure, not as a
                // mismatch.
                throw new com.facebook.ads.internal.protocol.b(AdErrorType.PARSER_FAILURE, e.getMessage());
            }
        }

        public String b() {
            return a;
        }
    }
}
