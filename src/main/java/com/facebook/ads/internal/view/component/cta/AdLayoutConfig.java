/*
 * Holds everything an ad layout needs, set once in the constructor and read back through getters;
 * nothing can change afterwards. Any reference may be null: the carousel adapter, for example,
 * passes null for the ad response, the progress bar and both views, and 0 for the icon offset, so
 * layouts built from it must check before use.
 */
package com.facebook.ads.internal.view.component.cta;

import android.content.Context;
import android.view.View;

import com.facebook.ads.internal.adapters.a.g;
import com.facebook.ads.internal.o.c;
import com.facebook.ads.internal.t.a;
import com.facebook.ads.internal.util.w;
import com.facebook.ads.internal.view.g.c.o;

/**
 * What an ad layout is built from: where it shows, the ads, the views it places (the ad's media,
 * its AdChoices icon, a progress bar under the call to action), and the parts its call to action
 * reports through.
 */
public class AdLayoutConfig {
    private final Context a;
    /**
     * The carousel passes its own orientation value here unchanged.
     */
    private final int b;
    private final g c;
    private final int d;
    private final c e;
    private final com.facebook.ads.internal.view.a_2.a f;
    private final a g;
    private final w h;
    private final o i;
    private final View j;
    private final View k;

    public AdLayoutConfig(Context context, int orientation, g adResponse, int iconTopOffset, c adEventManager,
            com.facebook.ads.internal.view.a_2.a adClickListener, a adViewListener, w touchRecorder,
            o progressBar, View adView, View iconView) {
        this.a = context;
        this.b = orientation;
        this.c = adResponse;
        this.d = iconTopOffset;
        this.e = adEventManager;
        this.f = adClickListener;
        this.g = adViewListener;
        this.h = touchRecorder;
        this.i = progressBar;
        this.j = adView;
        this.k = iconView;
    }

    public Context getContext() {
        return a;
    }

    public int getOrientation() {
        return b;
    }

    public g getAdResponse() {
        return c;
    }

    /**
     * Returns iconTopOffset exactly as given, with no unit conversion.
     */
    public int getIconTopOffset() {
        return d;
    }

    public c getAdEventManager() {
        return e;
    }

    public com.facebook.ads.internal.view.a_2.a getAdClickListener() {
        return f;
    }

    /**
     * Returns the t.a passed as adViewListener.
     */
    public a getAdViewListener() {
        return g;
    }

    /**
     * Returns the touchRecorder passed to the constructor.
     */
    public w getAdCallback() {
        return h;
    }

    public o getProgressBar() {
        return i;
    }

    public View getAdView() {
        return j;
    }

    public View getIconView() {
        return k;
    }
}
