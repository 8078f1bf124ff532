/*
 * An ImageView whose CENTER_CROP keeps the image's aspect ratio, fills the view and crops whatever
 * overflows.
 */
package com.facebook.ads.internal.view;

import android.content.Context;
import android.widget.ImageView;

/**
 * The media image of a carousel card: it fills its box, cropping what does not fit.
 */
public class s extends ImageView {
    public s(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }
}
