/*
 * Two-method callback for a batch's outcome, full or partial.
 */
package com.facebook.ads.internal.f;

/**
 * Called once a batch of downloads has ended: a() when every item was cached, b() otherwise.
 */
public interface a {
    void a();

    void b();
}
