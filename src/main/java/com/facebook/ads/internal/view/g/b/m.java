/*
 * Fixes the event type to l, so subclasses only implement the handler.
 */
package com.facebook.ads.internal.view.g.b;

import com.facebook.ads.internal.l.f;

/**
 * Listens to l events.
 */
public abstract class m implements f<l> {
    @Override
    public final Class<l> a() {
        return l.class;
    }
}
