/*
 * Declares nothing beyond a context constructor; its subclasses inherit all behaviour from
 * view.g.a.c.
 */
package com.facebook.ads.internal.view.controls;

import android.content.Context;

/**
 * A plugin that sits inside the player's frame, over the video itself, rather than over the whole
 * video view.
 */
public abstract class g extends com.facebook.ads.internal.view.g.a.c {
    public g(Context context) {
        super(context);
    }
}
