/*
 * Pairs one ad with its place in the carousel, an immutable value the adapter reads through c()
 * for the ad.
 */
package com.facebook.ads.internal.view.d.a;

import com.facebook.ads.internal.adapters.a.h;

/**
 * One ad of the carousel: its index among count ads.
 */
public class b {
    private final int a;
    private final int b;
    private final h c;

    public b(int index, int count, h ad) {
        this.a = index;
        this.b = count;
        this.c = ad;
    }

    public int a() {
        return a;
    }

    public int b() {
        return b;
    }

    public h c() {
        return c;
    }
}
