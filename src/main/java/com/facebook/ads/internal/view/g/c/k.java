/*
 * Shows a white, indeterminate spinner centered in a video view and hides it when the video view's
 * event bus delivers an event of type l. Attaching through a() makes the spinner visible and
 * registers bufferingListener on the bus. Detaching through b() removes that listener, hides the
 * view and then calls super.b(). Every public constructor ends in the private four-argument one,
 * which builds the spinner only when the SDK check passes. a(), b() and onMeasure repeat that
 * check at run time and fall back to the base behaviour or a zero size.
 */
package com.facebook.ads.internal.view.g.c;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/** An indeterminate progress indicator that hides itself once the listened event arrives. */
public class k extends com.facebook.ads.internal.view.g.a.c {
    /** Hides the progress indicator when the event arrives. */
    private com.facebook.ads.internal.l.f<com.facebook.ads.internal.view.g.b.l> bufferingListener =
            new com.facebook.ads.internal.l.f<com.facebook.ads.internal.view.g.b.l>() {
                @Override
                public Class<com.facebook.ads.internal.view.g.b.l> a() {
                    return com.facebook.ads.internal.view.g.b.l.class;
                }

                @Override
                public void a(com.facebook.ads.internal.view.g.b.l event) {
                    // GONE also takes the view out of layout, and it stays hidden until
                    // onVideoViewAttached sets it visible on a later attach.
                    setVisibility(GONE);
                }
            };

    // Each constructor hands on to the next one first; SafeDK logging and measuring follow that call.
    public k(final Context context) {
        this(context, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/k;-><init>(Landroid/content/Context;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/g/c/k;-><init>(Landroid/content/Context;)V");
    }

    public k(final Context context, AttributeSet attrs) {
        this(context, attrs, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/k;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/g/c/k;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    public k(final Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/k;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/g/c/k;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    /**
     * Does the real setup. The StartTimeStats argument is never read; it only gives this overload
     * its own signature, so the public constructors can route through it without clashing.
     */
    private k(final Context context, AttributeSet attrs, int defStyleAttr, StartTimeStats stats) {
        super(context, attrs, defStyleAttr);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/k;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        // When this call returns false the constructor stops here, leaving a view with no spinner
        // child.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/g/c/k;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
            return;
        }
        // The spinner is a square of 18 * 2 + 4 = 40 dp; at a density of 2.0 that is 80 px, and
        // the int cast truncates any fraction.
        final int size = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                18 * 2 + 4,
                getResources().getDisplayMetrics()
        );

        ProgressBar progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminate(true);
        // SRC_IN keeps the drawable's shape and alpha but replaces its colour with white.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        if (progressBar != null) {
            addView(progressBar, layoutParams);
        }
    }

    /**
     * Supplies a defStyleAttr of 0 and hands on to the public three-argument constructor, which
     * continues the chain.
     */
    private k(final Context context, AttributeSet attrs, StartTimeStats stats) {
        this(context, attrs, 0);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/k;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/g/c/k;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    /**
     * Passes a null AttributeSet to the public two-argument constructor, so views created in code
     * end in the same setup as inflated ones.
     */
    private k(final Context context, StartTimeStats stats) {
        this(context, (AttributeSet) null);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/k;-><init>(Landroid/content/Context;)V");
        DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/g/c/k;-><init>(Landroid/content/Context;)V");
    }

    @Override
    protected void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/k;->a()V");
        // When the SDK is disabled only super.a() runs, so no listener is registered and
        // visibility is left unchanged; otherwise onVideoViewAttached runs between a start and a
        // stop measurement.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.a();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/c/k;->a()V");
        onVideoViewAttached();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/c/k;->a()V");
    }

    @Override
    protected void b() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/k;->b()V");
        // Mirrors a(): when disabled only super.b() runs, and the listener is not removed.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.b();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/c/k;->b()V");
        onVideoViewDetached();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/c/k;->b()V");
    }

    /** Takes no space while the SDK is disabled. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    protected void onVideoViewAttached() {
        // super.a() runs before getVideoView() is read; if no video view is returned, the spinner
        // is still made visible but no listener is registered, so only a later detach hides it.
        super.a();
        setVisibility(VISIBLE);
        if (getVideoView() != null) {
            getVideoView().getEventBus().a(bufferingListener);
        }
    }

    protected void onVideoViewDetached() {
        // Undoes onVideoViewAttached in reverse order: the listener comes off the bus before
        // super.b() runs, and the view is hidden whether or not a video view is present.
        if (getVideoView() != null) {
            getVideoView().getEventBus().b(bufferingListener);
        }
        setVisibility(GONE);
        super.b();
    }
}
