/*
 * Base of the parsed responses: a subclass fixes the status constant and adds its payload. The
 * shared fields keep the metadata, the custom segment with its digest, and one further string.
 */
package com.facebook.ads.internal.q;

/**
 * A parsed ad server response.
 */
public abstract class f {
    /**
     * Three bare constants, with their meaning given at b(); g always passes c.
     */
    public enum a {
        a,
        b,
        c
    }

    private final a a;
    private final com.facebook.ads.internal.j.c b;
    private final String c;
    private final String d;
    private final String e;

    public f(a type, com.facebook.ads.internal.j.c meta, String customSegment, String segmentDigest, String extra) {
        this.a = type;
        this.b = meta;
        this.c = customSegment;
        this.d = segmentDigest;
        this.e = extra;
    }

    public com.facebook.ads.internal.j.c a() {
        return b;
    }

    /** a unknown, b error, c success. */
    public a b() {
        return a;
    }

    public String c() {
        return c;
    }

    public String d() {
        return d;
    }

    public String e() {
        return e;
    }
}
