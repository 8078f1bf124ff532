/*
 * Immutable pair of d colour sets, one per screen orientation. It is serializable together with
 * the ad objects that hold it.
 */
package com.facebook.ads.internal.adapters.a;

import java.io.Serializable;

/**
 * The colours of an ad: a() in portrait, b() in landscape.
 */
public class a implements Serializable {
    private final d a;
    private final d b;

    public a(d portrait, d landscape) {
        this.a = portrait;
        this.b = landscape;
    }

    public d a() {
        return a;
    }

    public d b() {
        return b;
    }
}
