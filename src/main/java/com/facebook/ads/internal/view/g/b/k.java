/*
 * Fixes the event type to j, so subclasses only implement the handler.
 */
package com.facebook.ads.internal.view.g.b;

import com.facebook.ads.internal.l.f;

/**
 * Listens to j events.
 */
public abstract class k implements f<j> {
    @Override
    public final Class<j> a() {
        return j.class;
    }
}
