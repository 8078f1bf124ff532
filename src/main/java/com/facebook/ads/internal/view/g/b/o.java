/*
 * Fixes the event type to n, so subclasses only implement the handler.
 */
package com.facebook.ads.internal.view.g.b;

import com.facebook.ads.internal.l.f;

/**
 * Listens to n events.
 */
public abstract class o implements f<n> {
    @Override
    public final Class<n> a() {
        return n.class;
    }
}
