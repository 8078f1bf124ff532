package com.facebook.ads.internal.view.g.b;

/**
 * The video view was detached from its window.
 */
public class y extends com.facebook.ads.internal.l.d {
}
