package com.facebook.ads.internal.protocol;

/**
 * Ad templates whose requests may use the HTTP cache.
 */
public enum e {
    j,
    k,
    l
}
