package com.facebook.ads.internal.view.g.b;

/**
 * The video was skipped to its end.
 */
public class r extends com.facebook.ads.internal.l.d {
}
