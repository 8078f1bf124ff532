/*
 * Immutable, serializable holder whose getters start at b(). Their letters don't match the fields:
 * the tracking id comes from e() and the ad list from d().
 */
package com.facebook.ads.internal.adapters.a;

import java.io.Serializable;
import java.util.List;

/**
 * The ads of one full-screen placement, as the app hands them to the ad screen: colours, placement
 * and tracking ids, the viewability needed for an impression (percent and ms), and the ads.
 */
public class g implements Serializable {
    private final a a;
    private final String b;
    private final String c;
    private final int d;
    private final int e;
    /**
     * The list is kept by reference, so changes the caller later makes to it show through d().
     */
    private final List<h> f;

    public g(a colors, String placementId, String trackingId, int minViewablePercent, int minViewableMs, List<h> ads) {
        this.a = colors;
        this.b = placementId;
        this.c = trackingId;
        // Stored as given; nothing here checks that the percent lies in 0..100 or that the ms is
        // non-negative.
        this.d = minViewablePercent;
        this.e = minViewableMs;
        this.f = ads;
    }

    public a b() {
        return a;
    }

    public String c() {
        return b;
    }

    public List<h> d() {
        return f;
    }

    public String e() {
        return c;
    }

    public int f() {
        return d;
    }

    public int g() {
        return e;
    }
}
