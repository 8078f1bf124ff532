/*
 * An immutable progress event carrying one position in milliseconds, read through a().
 */
package com.facebook.ads.internal.view.g.b;


/**
 * A progress tick while playing, with the position (ms).
 */
public class n extends com.facebook.ads.internal.l.d {
    private final int a;

    public n(int positionMs) {
        this.a = positionMs;
    }

    public int a() {
        return a;
    }
}
