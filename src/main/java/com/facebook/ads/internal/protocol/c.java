/*
 * Two constants; a request stores one's name as its AD_TYPE parameter.
 */
package com.facebook.ads.internal.protocol;

/**
 * Ad types: a inline, b full-screen (throttled for 15 s by default).
 */
public enum c {
    a,
    b
}
