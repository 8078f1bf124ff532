package com.facebook.ads.internal.s.d;

/**
 * Codes of the client's error reports.
 */
public class b {
    /** A response's custom segment did not match its digest. */
    public static final int l = 1301;
}
