package com.facebook.ads.internal.view.c;

/**
 * Told whether an image load succeeded.
 */
public interface e {
    void a(boolean success);
}
