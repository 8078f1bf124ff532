package com.facebook.ads.internal.view.g.b;

/**
 * The video is loaded and ready to play.
 */
public class l extends com.facebook.ads.internal.l.d {
}
