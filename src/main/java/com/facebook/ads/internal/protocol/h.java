/*
 * Carries only a fixed message and no fields describing the mismatch.
 */
package com.facebook.ads.internal.protocol;

/**
 * The custom segment of a response did not match its digest.
 */
public class h extends Exception {
    public h() {
        super("Custom segment digest mismatch");
    }
}
