/*
 * Callbacks from the option card: a() for the header and b() for the footer.
 */
package com.facebook.ads.internal.view.options;

/**
 * Hears the option card's header (a, close) and footer (b, learn more).
 */
public interface c {
    void a();

    void b();
}
