package com.facebook.ads.internal.l;

/**
 * An event published on an event bus.
 */
public abstract class d {
}
