/*
 * Immutable record made only through the static a(), which stamps the end time from the wall
 * clock. Its fields are package-visible for the logger.
 */
package com.facebook.ads.internal.l;

/**
 * A record of how a full-screen ad ended: when it started, how it ended and its tracking id.
 */
public class a {
    /** How a full-screen ad ended: a clicked through, b skipped, c closed. */
    public enum a_2 {
        a,
        b,
        c
    }

    final long a;
    final a_2 b;
    final String c;
    final long d;

    private a(long startTimeMs, a_2 kind, String trackingId) {
        this.a = startTimeMs;
        this.b = kind;
        this.c = trackingId;
        // The end time is the construction time, so d - a is how long the ad ran: a start of 1000
        // and a creation at 4500 give 3500 ms.
        this.d = System.currentTimeMillis();
    }

    public static a a(long startTimeMs, a_2 kind, String trackingId) {
        return new a(startTimeMs, kind, trackingId);
    }
}
