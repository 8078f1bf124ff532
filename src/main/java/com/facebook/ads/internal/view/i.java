/*
 * A RelativeLayout base for full-screen ad views that shows one content view at a time, filling
 * the layout. It keeps the event manager and the listener given at construction, and takes the
 * ads' colours from the bundle when a(activity, bundle) is called. On destroy it clears its views.
 */
package com.facebook.ads.internal.view;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.internal.adapters.a.g;
import com.facebook.ads.internal.o.c;
import com.facebook.ads.internal.util.y;

/**
 * The base of the full-screen ad views: it holds the event manager (b_3), the ads' colours (d_3,
 * from the bundle) and the listener of the view's events, and shows one content view at a time.
 */
public abstract class i extends RelativeLayout implements a_2 {
    protected c b_3;
    protected com.facebook.ads.internal.adapters.a.a d_3;
    private final a_2.a a;

    public i(Context context, c eventManager, a_2.a listener) {
        super(context);
        this.b_3 = eventManager;
        this.a = listener;
    }

    /** Takes the ads' colours from the bundle the activity was started with. */
    protected void a(AudienceNetworkActivity activity, g bundle) {
        // d_3 stays null until this is called.
        d_3 = bundle.b();
    }

    /** Shows the content in place of what was shown before; animate fades the change. */
    protected void a(View content, boolean animate, int orientation) {
        if (animate) {
            // y.a runs before the views change, so the swap below is what it covers.
            y.a(this);
        }
        // Earlier content is removed first, so at most one content view is ever shown.
        removeAllViews();
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public a_2.a getAudienceNetworkListener() {
        return a;
    }

    @Override
    public void onDestroy() {
        // Drops the content views and everything they hold.
        removeAllViews();
    }
}
