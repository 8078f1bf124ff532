/*
 * An immutable playback-complete event; a() returns the position and b() the duration, both in
 * milliseconds as given.
 */
package com.facebook.ads.internal.view.g.b;


/**
 * Playback completed, at a position of a duration (ms).
 */
public class b extends com.facebook.ads.internal.l.d {
    private final int a;
    private final int b;

    public b(int positionMs, int durationMs) {
        this.a = positionMs;
        this.b = durationMs;
    }

    public int a() {
        return a;
    }

    public int b() {
        return b;
    }
}
