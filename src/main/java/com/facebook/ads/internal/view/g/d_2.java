/*
 * Hosts the player control's view and an optional controls view in one layout, lays both out over
 * the full bounds, and sizes itself to the video's aspect ratio. Each public entry point logs
 * first, then runs its safedk_ body between timing calls only when the SDK check passes. When that
 * check fails, a(), b() and the listener setter do nothing, onLayout falls back to the superclass
 * and onMeasure reports 0 by 0. a(...) attaches controls and b(...) detaches them, and after each
 * measure with a known video size the weakly held listener is called.
 */
package com.facebook.ads.internal.view.g;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.util.y;
import com.facebook.ads.internal.view.controls.g;
import com.facebook.ads.internal.view.video.player.VideoPlayerControl;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.lang.ref.WeakReference;

public class d_2 extends RelativeLayout {
    /**
     * The attached controls view, or null when none is attached; onLayout lays it out only while
     * it is set.
     */
    @Nullable
    private g b;
    /**
     * The player control; it is cast to View in onLayout, so it must be one.
     */
    private VideoPlayerControl a;
    /**
     * Holds the listener weakly, so this layout does not keep it alive; the caller must hold its
     * own strong reference.
     */
    private WeakReference<a> c;

    /**
     * The single callback fired from measuring once a size derived from the video has been set.
     */
    public interface a {
        void a();
    }

    public d_2(Context context, VideoPlayerControl videoPlayerControl) {
        // logConstructorStart runs as an argument to this(...), so its log line comes before the
        // superclass constructor.
        this(context, videoPlayerControl, logConstructorStart());
        // Runs after the private constructor returns, even when that constructor left early.
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/g/d;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/view/g/d/c;)V");
    }

    // Logs the constructor entry before delegating, as a this(...) call must come first.
    private static StartTimeStats logConstructorStart() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/view/g/d/c;)V");
        return StartTimeStats.getInstance();
    }

    /**
     * The extra StartTimeStats parameter only sets this constructor apart from the public one; its
     * value is not used.
     */
    private d_2(Context context, VideoPlayerControl videoPlayerControl, StartTimeStats startTimeStats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/view/g/d/c;)V");
        // When this check fails the constructor returns before storing the control, so a stays
        // null and no child view is added.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/g/d;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/view/g/d/c;)V")) {
            return;
        }
        this.a = videoPlayerControl;
        y.b((View) this.a);
        // The view may be null, in which case nothing is added, yet onLayout still lays out the
        // control cast to View.
        View view = this.a.getView();
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (view != null) {
            addView(view, layoutParams);
        }
    }

    public void a(com.facebook.ads.internal.view.g.a.c videoControlsView) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d;->a(Lcom/facebook/ads/internal/view/g/a/c;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/d;->a(Lcom/facebook/ads/internal/view/g/a/c;)V");
        safedk_d_a_53b9fdd6a52288ef5d6ffeffccdac4cd(videoControlsView);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d;->a(Lcom/facebook/ads/internal/view/g/a/c;)V");
    }

    /**
     * A null argument adds nothing and clears b. A non-null argument is added at full size and
     * must also be a g, or the cast throws ClassCastException.
     */
    public void safedk_d_a_53b9fdd6a52288ef5d6ffeffccdac4cd(com.facebook.ads.internal.view.g.a.c videoControlsView) {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (videoControlsView != null) {
            addView(videoControlsView, layoutParams);
        }
        this.b = (g) videoControlsView;
    }

    public void b(com.facebook.ads.internal.view.g.a.c videoControlsView) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d;->b(Lcom/facebook/ads/internal/view/g/a/c;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/d;->b(Lcom/facebook/ads/internal/view/g/a/c;)V");
        safedk_d_b_a25d97c14b6bceb583496f090dc88f64(videoControlsView);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d;->b(Lcom/facebook/ads/internal/view/g/a/c;)V");
    }

    /**
     * Only clears b through this class; removal from the layout depends on y.b, whose code is not
     * in this file.
     */
    public void safedk_d_b_a25d97c14b6bceb583496f090dc88f64(com.facebook.ads.internal.view.g.a.c videoControlsView) {
        y.b(videoControlsView);
        this.b = null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d;->onLayout(ZIIII)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onLayout(changed, left, top, right, bottom);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/d;->onLayout(ZIIII)V");
        safedk_d_onLayout_1d128b7f0694c162960ee8e7c092fa57(changed, left, top, right, bottom);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d;->onLayout(ZIIII)V");
    }

    /**
     * The passed coordinates are ignored: both children always get the full width and height of
     * this layout.
     */
    protected void safedk_d_onLayout_1d128b7f0694c162960ee8e7c092fa57(boolean changed, int left, int top, int right, int bottom) {
        ((View) this.a).layout(0, 0, getWidth(), getHeight());
        if (this.b != null) {
            this.b.layout(0, 0, getWidth(), getHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d;->onMeasure(II)V");
        // With the SDK check failing, the superclass measures first and is then overridden to 0 by
        // 0.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(0, 0);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/d;->onMeasure(II)V");
        safedk_d_onMeasure_b49cf64470813d563a88c864b8817783(widthMeasureSpec, heightMeasureSpec);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d;->onMeasure(II)V");
    }

    // Fits the view to the video's aspect ratio within the given measure specs.
    protected void safedk_d_onMeasure_b49cf64470813d563a88c864b8817783(int widthMeasureSpec, int heightMeasureSpec) {
        // sized becomes true in every branch once both video dimensions are positive, so the
        // listener is only skipped for an unknown video size or a missing listener.
        boolean sized = false;
        int videoWidth = this.a.getVideoWidth();
        int videoHeight = this.a.getVideoHeight();
        // These defaults are kept only when the video size is unknown, that is zero or negative.
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            height = MeasureSpec.getSize(heightMeasureSpec);
            if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
                // Comparing cross-products compares the two aspect ratios without dividing.
                // Example: specs 1080 by 1920 and video 1920 by 1080 give 3686400 > 1166400, so
                // the next branch sets height to 1166400 / 1920 = 607 (rounded down) and width to
                // 1080.
                if (videoWidth * height < widthSize * videoHeight) {
                    width = height * videoWidth / videoHeight;
                    sized = true;
                } else if (videoWidth * height > widthSize * videoHeight) {
                    height = widthSize * videoHeight / videoWidth;
                    width = widthSize;
                    sized = true;
                } else {
                    width = widthSize;
                    sized = true;
                }
            } else if (widthMode == MeasureSpec.EXACTLY) {
                // Height follows the exact width, but an AT_MOST limit that is smaller than the
                // result keeps the spec height, so the ratio is not kept in that case.
                int scaledHeight = widthSize * videoHeight / videoWidth;
                if (heightMode == MeasureSpec.AT_MOST && scaledHeight > height) {
                    width = widthSize;
                    sized = true;
                } else {
                    height = scaledHeight;
                    width = widthSize;
                    sized = true;
                }
            } else if (heightMode == MeasureSpec.EXACTLY) {
                // Width follows the exact height and is cut to an AT_MOST width limit, without
                // rescaling the height.
                width = height * videoWidth / videoHeight;
                if (widthMode == MeasureSpec.AT_MOST && width > widthSize) {
                    width = widthSize;
                    sized = true;
                } else {
                    sized = true;
                }
            } else {
                // With no exact side, the layout starts from the video's own size. If it is taller
                // than an AT_MOST height, the height stays at the limit and the width is scaled
                // from it. The width is then clamped, which rescales the height.
                if (heightMode == MeasureSpec.AT_MOST && videoHeight > height) {
                    width = height * videoWidth / videoHeight;
                } else {
                    height = videoHeight;
                    width = videoWidth;
                }
                if (widthMode == MeasureSpec.AT_MOST && width > widthSize) {
                    height = widthSize * videoHeight / videoWidth;
                    width = widthSize;
                    sized = true;
                } else {
                    sized = true;
                }
            }
        }
        setMeasuredDimension(width, height);
        // The reference may be unset or already cleared, and either case skips the callback.
        a listener = this.c != null ? this.c.get() : null;
        if (sized && listener != null) {
            listener.a();
        }
    }

    public void setViewImplInflationListener(a inflationListener) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d;->setViewImplInflationListener(Lcom/facebook/ads/internal/view/g/d$a;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/d;->setViewImplInflationListener(Lcom/facebook/ads/internal/view/g/d$a;)V");
        safedk_d_setViewImplInflationListener_dfed0951207a999920af21192543a5bc(inflationListener);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d;->setViewImplInflationListener(Lcom/facebook/ads/internal/view/g/d$a;)V");
    }

    public void safedk_d_setViewImplInflationListener_dfed0951207a999920af21192543a5bc(a inflationListener) {
        // Each call replaces the previous reference; passing null leaves a reference whose get()
        // returns null, so no callback fires.
        this.c = new WeakReference<>(inflationListener);
    }
}
