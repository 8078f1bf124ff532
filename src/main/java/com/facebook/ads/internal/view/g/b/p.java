/*
 * An immutable seek event: a() gives the starting position and b() the target, both in
 * milliseconds.
 */
package com.facebook.ads.internal.view.g.b;


/**
 * A seek, from one position to another (ms).
 */
public class p extends com.facebook.ads.internal.l.d {
    private final int a;
    private final int b;

    public p(int fromMs, int toMs) {
        this.a = fromMs;
        this.b = toMs;
    }

    public int a() {
        return a;
    }

    public int b() {
        return b;
    }
}
