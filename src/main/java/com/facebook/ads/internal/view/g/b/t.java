/*
 * An event holding the touched view and its MotionEvent, both kept private without getters.
 */
package com.facebook.ads.internal.view.g.b;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the video view.
 */
public class t extends com.facebook.ads.internal.l.d {
    private final View a;
    private final MotionEvent b;

    public t(View view, MotionEvent event) {
        this.a = view;
        this.b = event;
    }
}
