/*
 * Draws a filled circle behind a toggle button child and turns taps on the whole view into start
 * or pause calls on the video view. Attaching through a() registers three listeners on the video
 * view's event bus that set the button's checked state and installs a click listener on this view.
 * Detaching through b() clears that click listener and removes the same three listeners. The
 * circle colour is fixed in the constructor by showPlayButton. When the SDK check fails,
 * construction stops before the button and paint exist, and a(), b(), onDraw and onMeasure fall
 * back to base behaviour or a zero size.
 */
package com.facebook.ads.internal.view.g.c;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.util.y;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/** This video plugin lets users toggle the video playback by tapping it. */
public class l extends com.facebook.ads.internal.view.g.a.c {

    /** The toggle playback button for the current video view. */
    private m toggleButton;

    /** Fill paint for the circle drawn behind the toggle button. */
    private Paint circlePaint;

    /** On a pause event (h), marks the button as checked, so it shows the play icon. */
    private com.facebook.ads.internal.view.g.b.i playListener = new com.facebook.ads.internal.view.g.b.i() {
        @Override
        public void a(com.facebook.ads.internal.view.g.b.h event) {
            toggleButton.setChecked(true);
        }
    };

    /** On a start event (j), marks the button as unchecked, so it shows the pause bars. */
    private com.facebook.ads.internal.view.g.b.k pauseListener = new com.facebook.ads.internal.view.g.b.k() {
        @Override
        public void a(com.facebook.ads.internal.view.g.b.j event) {
            toggleButton.setChecked(false);
        }
    };

    /** Marks the button as checked. */
    private com.facebook.ads.internal.view.g.b.c completeListener = new com.facebook.ads.internal.view.g.b.c() {
        @Override
        public void a(com.facebook.ads.internal.view.g.b.b event) {
            // Completion sets the same checked state as a pause, so the play icon shows.
            toggleButton.setChecked(true);
        }
    };

    // Each constructor hands on to the next one first; SafeDK logging and measuring follow that call.
    public l(final Context context) {
        this(context, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/l;-><init>(Landroid/content/Context;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/g/c/l;-><init>(Landroid/content/Context;)V");
    }

    private l(final Context context, StartTimeStats stats) {
        // The one-argument form becomes showPlayButton = false, so a view made this way gets the
        // translucent white circle.
        this(context, false);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/l;-><init>(Landroid/content/Context;)V");
        DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/g/c/l;-><init>(Landroid/content/Context;)V");
    }

    public l(final Context context, boolean showPlayButton) {
        this(context, showPlayButton, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/l;-><init>(Landroid/content/Context;Z)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/g/c/l;-><init>(Landroid/content/Context;Z)V");
    }

    private l(final Context context, boolean showPlayButton, StartTimeStats stats) {
        // Does the real setup. The StartTimeStats argument is never read and only separates this
        // overload from the public two-argument one. Only the context is passed to super, so no
        // attributes or style are applied.
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/l;-><init>(Landroid/content/Context;Z)V");
        // When this returns false the constructor ends here, leaving toggleButton and circlePaint
        // null and the view without children.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/g/c/l;-><init>(Landroid/content/Context;Z)V")) {
            return;
        }
        toggleButton = new m(context, showPlayButton);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The button is 23.76 dp square; at a density of 2.0 that gives 47.52, which the cast
        // truncates to 47 px.
        RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams((int) (dm.density * 23.76), (int) (dm.density * 23.76));
        buttonLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        toggleButton.setLayoutParams(buttonLayoutParams);
        // The button starts checked, which is the same state that pause and complete events set.
        toggleButton.setChecked(true);

        circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.FILL);
        if (showPlayButton) {
            // 0x99000000 is black with an alpha of 0x99, 153 of 255, so it is about 60 % opaque.
            circlePaint.setColor(0x99000000);
        } else {
            circlePaint.setColor(Color.WHITE);
            // setAlpha runs after setColor and overrides its full alpha: 204 of 255 gives 80 %
            // opaque white.
            circlePaint.setAlpha(204);
        }

        y.a((View) this, View.LAYER_TYPE_NONE);

        if (toggleButton != null) {
            addView(toggleButton);
        }

        setGravity(Gravity.CENTER);

        // This view asks for 72 dp square (144 px at density 2.0), centered in its parent, so the
        // circle surrounds a button about a third of its width.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (dm.density * 72.0), (int) (dm.density * 72.0));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        setLayoutParams(layoutParams);

    }

    @Override
    protected void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/l;->a()V");
        // When the SDK is disabled only super.a() runs, so neither the bus listeners nor the click
        // listener are installed; otherwise onVideoViewAttached runs inside a start and stop
        // measurement.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.a();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/c/l;->a()V");
        onVideoViewAttached();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/c/l;->a()V");
    }

    @Override
    protected void b() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/l;->b()V");
        // Mirrors a(): when disabled only super.b() runs, and the listeners set on attach are left
        // in place.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.b();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/c/l;->b()V");
        onVideoViewDetached();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/c/l;->b()V");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/l;->onDraw(Landroid/graphics/Canvas;)V");
        // When disabled the circle is skipped and only the base drawing runs.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onDraw(canvas);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/g/c/l;->onDraw(Landroid/graphics/Canvas;)V");
        drawCircleBackground(canvas);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/c/l;->onDraw(Landroid/graphics/Canvas;)V");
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
        // super.a() runs first, and the bus listeners are added only if a video view is present.
        // The click listener is installed either way, so a tap with no video view reaches the null
        // check and does nothing.
        super.a();
        if (getVideoView() != null) {
            getVideoView().getEventBus().a(playListener, pauseListener, completeListener);
        }
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The state is read at tap time, not at attach time, so each tap acts on the
                // current playback state.
                if (getVideoView() != null) {
                    switch (getVideoView().getState()) {
                        // These four states start playback as the user's. STARTED pauses. Taps
                        // in any other state do nothing.
                        case PREPARED:
                        case ERROR:
                        case PAUSED:
                        case PLAYBACK_COMPLETED:
                            getVideoView().start(com.facebook.ads.internal.view.video.config.a.USER_STARTED);
                            break;
                        case STARTED:
                            getVideoView().pause(true);
                            break;
                        default:
                            break;
                    }
                }
            }
        };
        // With the button not clickable, it does not consume touches, and a tap on it is handled
        // by this view's listener; setting the listener on each attach replaces any earlier one.
        toggleButton.setClickable(false);
        this.setOnClickListener(onClickListener);
    }

    protected void onVideoViewDetached() {
        // Clears the click listener first, then removes the three bus listeners in the reverse of
        // the order they were added, and calls super.b() last.
        setOnClickListener(null);
        if (getVideoView() != null) {
            getVideoView().getEventBus().b(completeListener, pauseListener, playListener);
        }
        super.b();
    }

    /** Draws the filled circle behind the button, then the children. */
    protected void drawCircleBackground(Canvas canvas) {
        final int innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        final int innerHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // The smaller inner side serves as the circle's diameter, so the circle stays inside the
        // padding even when the view is not square.
        final int radius = Math.min(innerWidth, innerHeight);
        // Integer division rounds down. For a 144 x 144 view with 4 px padding on each side, the
        // inner size is 136, the centre is (68 + 4, 68 + 4) = (72, 72) and the radius is 68.
        canvas.drawCircle(
                radius / 2 + getPaddingLeft(),
                radius / 2 + getPaddingTop(),
                radius / 2, circlePaint);

        // super.onDraw runs after the circle, so anything the base class draws lands on top of it.
        super.onDraw(canvas);
    }
}
