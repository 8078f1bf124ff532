/*
 * Fixes the event type to v, so subclasses only implement the handler.
 */
package com.facebook.ads.internal.view.g.b;

import com.facebook.ads.internal.l.f;

/**
 * Listens to v events.
 */
public abstract class w implements f<v> {
    @Override
    public final Class<v> a() {
        return v.class;
    }
}
