package com.facebook.ads.internal.view.g.b;

/**
 * The video view was attached to its window.
 */
public class x extends com.facebook.ads.internal.l.d {
}
