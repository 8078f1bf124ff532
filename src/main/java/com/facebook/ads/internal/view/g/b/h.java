package com.facebook.ads.internal.view.g.b;

/**
 * Playback paused.
 */
public class h extends com.facebook.ads.internal.l.d {
}
