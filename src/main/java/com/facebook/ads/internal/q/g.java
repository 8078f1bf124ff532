/*
 * Always marks itself with status f.a.c and adds the ads array, which f() returns as the field it
 * was given.
 */
package com.facebook.ads.internal.q;

import org.json.JSONArray;

/**
 * Success response, carrying the ads.
 */
public class g extends f {
    private final JSONArray a_4;

    public g(com.facebook.ads.internal.j.c meta, JSONArray ads, String customSegment, String segmentDigest,
            String extra) {
        super(f.a.c, meta, customSegment, segmentDigest, extra);
        this.a_4 = ads;
    }

    public JSONArray f() {
        return a_4;
    }
}
