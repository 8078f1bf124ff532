package com.facebook.ads.internal.view.g.b;

/**
 * Playback started or resumed.
 */
public class j extends com.facebook.ads.internal.l.d {
}
