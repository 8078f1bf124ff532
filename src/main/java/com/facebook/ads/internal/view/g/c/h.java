/*
 * Puts a small square toggle over an ad video that starts or pauses playback when a touch is
 * released, and mirrors playback through a checkable child view. The three-argument constructor
 * builds that child at 25 density-scaled units square, checks it and hides the whole overlay. a()
 * wires touch handling and registers four listeners on the video view's event bus, and b() removes
 * them again, so b() should follow a(). Each entry point first asks DexBridge whether
 * "com.facebook.ads" is enabled; when it is not, the overlay builds no child, measures to zero and
 * ignores touches.
 */
package com.facebook.ads.internal.view.g.c;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.view.video.AdVideoView;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class h extends com.facebook.ads.internal.view.g.a.c implements View.OnTouchListener {
    /**
     * Registered in a(); the only code here that shows the overlay again after the constructor
     * sets it to GONE.
     */
    private com.facebook.ads.internal.view.g.b.m a_4 = new com.facebook.ads.internal.view.g.b.m() {
        public void a(com.facebook.ads.internal.view.g.b.l event) {
            h.this.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Child toggle that the listeners below check and uncheck; it is assigned only in the
     * constructor's enabled branch.
     */
    private m e;
    /**
     * Event h marks the toggle checked.
     */
    private com.facebook.ads.internal.view.g.b.i b = new com.facebook.ads.internal.view.g.b.i() {
        public void a(com.facebook.ads.internal.view.g.b.h event) {
            h.this.e.setChecked(true);
        }
    };
    /**
     * Event j is the only event here that unchecks the toggle.
     */
    private com.facebook.ads.internal.view.g.b.k c = new com.facebook.ads.internal.view.g.b.k() {
        public void a(com.facebook.ads.internal.view.g.b.j event) {
            h.this.e.setChecked(false);
        }
    };
    /**
     * Event b marks the toggle checked, the same as event h.
     */
    private com.facebook.ads.internal.view.g.b.c d_3 = new com.facebook.ads.internal.view.g.b.c() {
        public void a(com.facebook.ads.internal.view.g.b.b event) {
            h.this.e.setChecked(true);
        }
    };

    /**
     * Both shorter constructors pass defaults down to the three-argument one, so all setup happens
     * there.
     */
    public h(Context context) {
        this(context, (AttributeSet) null);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/h;-><init>(Landroid/content/Context;)V");
    }

    public h(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/h;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    public h(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/h;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        // Without the SDK enabled only the bare container is built
        if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/g/c/h;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            this.e = new m(context);
            this.e.setChecked(true);
            // Side length is 25 times the screen density in pixels, truncated to int; for example,
            // density 2.0 gives a 50 by 50 pixel child.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (25.0f * displayMetrics.density), (int) (displayMetrics.density * 25.0f));
            // Starts GONE; only the listener for event l makes it VISIBLE again.
            setVisibility(View.GONE);
            if (this.e != null) {
                addView(this.e, layoutParams);
            }
            // Makes the container itself take clicks and focus, not only the child.
            setClickable(true);
            setFocusable(true);
        }
        // stopMeasure runs on both branches, even when startMeasureIfSDKEnabled returned false.
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/g/c/h;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    protected void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/h;->a()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/c/h;->a()V");
            // super.a() runs before the listeners are attached; the disabled branch below calls
            // only super.a().
            super.a();
            this.e.setOnTouchListener(this);
            setOnTouchListener(this);
            if (getVideoView() != null) {
                // Registration is skipped when no video view is attached yet, and then the toggle
                // only reacts to touches.
                getVideoView().getEventBus().a(this.a_4, this.d_3, this.b, this.c);
            }
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/g/c/h;->a()V");
            return;
        }
        super.a();
    }

    protected void b() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/h;->b()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/c/h;->b()V");
            if (getVideoView() != null) {
                // Removes the same four listeners that a() registered, then detaches touch
                // handling before super.b(), undoing a() in reverse order.
                getVideoView().getEventBus().b(this.c, this.b, this.d_3, this.a_4);
            }
            setOnTouchListener((View.OnTouchListener) null);
            this.e.setOnTouchListener((View.OnTouchListener) null);
            super.b();
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/g/c/h;->b()V");
            return;
        }
        super.b();
    }

    protected void onMeasure(int i, int i2) {
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onMeasure(i, i2);
        } else {
            // With the SDK disabled the overlay takes no space in layout.
            setMeasuredDimension(0, 0);
        }
    }

    /**
     * Serves as the touch listener for both the container and the child, so a release on either
     * toggles playback.
     */
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/h;->onTouch(Landroid/view/View;Landroid/view/MotionEvent;)Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/c/h;->onTouch(Landroid/view/View;Landroid/view/MotionEvent;)Z");
        boolean z = false;
        // Only the release acts; down and move events return false.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            AdVideoView videoView = getVideoView();
            if (videoView == null) {
                z = false;
            } else if (videoView.getState() == com.facebook.ads.internal.view.video.player.d.PREPARED || videoView.getState() == com.facebook.ads.internal.view.video.player.d.PAUSED || videoView.getState() == com.facebook.ads.internal.view.video.player.d.PLAYBACK_COMPLETED) {
                // From PREPARED, PAUSED or PLAYBACK_COMPLETED, playback starts as user-initiated
                // and the touch is reported as consumed.
                videoView.start(com.facebook.ads.internal.view.video.config.a.USER_STARTED);
                z = true;
            } else {
                // STARTED pauses but still returns false, leaving the event unconsumed.
                if (videoView.getState() == com.facebook.ads.internal.view.video.player.d.STARTED) {
                    videoView.pause(true);
                }
                z = false;
            }
        }
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/g/c/h;->onTouch(Landroid/view/View;Landroid/view/MotionEvent;)Z");
        return z;
    }
}
