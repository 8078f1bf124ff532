/*
 * Generic over the event type, so a() returns the class whose events a(T) accepts.
 */
package com.facebook.ads.internal.l;

/**
 * Listens to one class of events on an event bus.
 */
public interface f<T extends d> {
    /** The class of events it listens to. */
    Class<T> a();

    void a(T event);
}
