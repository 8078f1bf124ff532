package com.facebook.ads.internal.view.g.b;

/**
 * Playback failed.
 */
public class s extends com.facebook.ads.internal.l.d {
}
