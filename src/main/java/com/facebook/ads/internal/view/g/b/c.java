/*
 * Fixes the event type to b, so subclasses only implement the handler.
 */
package com.facebook.ads.internal.view.g.b;

import com.facebook.ads.internal.l.f;

/**
 * Listens to b events.
 */
public abstract class c implements f<b> {
    @Override
    public final Class<b> a() {
        return b.class;
    }
}
