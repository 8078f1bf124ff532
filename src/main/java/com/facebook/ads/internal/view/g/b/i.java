/*
 * Fixes the event type to h, so subclasses only implement the handler.
 */
package com.facebook.ads.internal.view.g.b;

import com.facebook.ads.internal.l.f;

/**
 * Listens to h events.
 */
public abstract class i implements f<h> {
    @Override
    public final Class<h> a() {
        return h.class;
    }
}
