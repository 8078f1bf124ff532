/*
 * Subclasses RelativeLayout without changes, giving the panes one shared base type.
 */
package com.facebook.ads.internal.view.component;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * The plain RelativeLayout that the full-screen panes build on.
 */
public class g extends RelativeLayout {
    public g(Context context) {
        super(context);
    }
}
