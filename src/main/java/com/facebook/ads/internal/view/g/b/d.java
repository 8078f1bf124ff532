package com.facebook.ads.internal.view.g.b;

/**
 * Playback became idle.
 */
public class d extends com.facebook.ads.internal.l.d {
}
