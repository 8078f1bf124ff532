package com.facebook.ads.internal.view.g.b;

/**
 * The volume changed.
 */
public class v extends com.facebook.ads.internal.l.d {
}
