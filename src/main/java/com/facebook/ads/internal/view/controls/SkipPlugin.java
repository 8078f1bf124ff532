/*
 * Shows a countdown label over a video and lets a click end playback once the countdown reaches
 * zero. The constructor builds a SkipCountdownView with the starting text and adds it to the
 * plugin. a() and b() attach and detach the listeners. progressListener recomputes the whole
 * seconds left from the video position on each n event. When that reaches zero it switches to the
 * finished text and sets the shared skippable flag, which the click handler reads. Several methods
 * first check DexBridge and, when the SDK is reported disabled, fall back to super, a zero size or
 * an early return.
 */
package com.facebook.ads.internal.view.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.internal.l.f;
import com.facebook.ads.internal.util.y;
import com.facebook.ads.internal.view.g.b.n;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A plugin for AdVideoView that shows skip button
 */
public class SkipPlugin extends com.facebook.ads.internal.view.g.a.c {

    private SkipCountdownView skipView;
    /**
     * Shared between the progress listener and the click handler. It starts false, and nothing
     * shown sets it back once it becomes true.
     */
    private AtomicBoolean skippable;
    /**
     * Whole seconds of playback before skipping is allowed, compared against the video position
     * truncated to seconds.
     */
    private int skipSeconds;
    /**
     * Joined to the remaining seconds with a single space, so prefix "Skip in" and 5 seconds give
     * "Skip in 5".
     */
    private String countdownPrefix;
    /**
     * Replaces the countdown once the time left reaches zero or below.
     */
    private String finishedText;

    public SkipPlugin(Context context, int skipSeconds, String countdownPrefix, String finishedText) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/i;-><init>(Landroid/content/Context;ILjava/lang/String;Ljava/lang/String;)V");
        // When the check reports the SDK disabled, the constructor stops the measurement and
        // returns before any field below is assigned.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/g/c/i;-><init>(Landroid/content/Context;ILjava/lang/String;Ljava/lang/String;)V")) {
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/g/c/i;-><init>(Landroid/content/Context;ILjava/lang/String;Ljava/lang/String;)V");
            return;
        }
        this.skipSeconds = skipSeconds;
        this.countdownPrefix = countdownPrefix;
        this.finishedText = finishedText;
        skippable = new AtomicBoolean(false);
        skipView = new SkipCountdownView(context);
        // The first text uses the full skipSeconds, so the label reads correctly before any
        // progress event arrives.
        skipView.setText(countdownPrefix + " " + skipSeconds);

        RelativeLayout.LayoutParams skipViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (skipView != null) {
            addView(skipView, skipViewLayoutParams);
        }
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/g/c/i;-><init>(Landroid/content/Context;ILjava/lang/String;Ljava/lang/String;)V");
    }

    @Override
    protected void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/i;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.a();
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/c/i;->a()V");

        // Delegates to attachListeners, which calls super.a() itself. In the disabled branch only
        // super.a() runs and no listener is added.
        attachListeners();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/g/c/i;->a()V");

    }

    @Override
    protected void b() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/i;->b()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.b();
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/c/i;->b()V");

        // Delegates to detachListeners, which ends with super.b(). In the disabled branch only
        // super.b() runs.
        detachListeners();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/g/c/i;->b()V");

    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // With the SDK disabled the plugin reports a 0x0 size and takes no space in the layout.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    /**
     * Registers the countdown listener on the video's event bus and the skip button's click handler.
     */
    public void attachListeners() {
        // super.a() runs before the plugin adds its own listeners, the mirror of detachListeners,
        // which calls super.b() last.
        super.a();
        // Without a video view no countdown updates arrive, so the label keeps its first text and
        // the button never becomes skippable.
        if (getVideoView() != null) {
            getVideoView().getEventBus().a(progressListener);
        }

        // add a click listener to the skip button - but only perform the skip if
        // the count down is finished
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks during the countdown are only logged, and playback continues.
                if (!skippable.get()) {
                    Log.i("SkipPlugin", "User clicked skip before the ads is allowed to skip.");
                } else {
                    if (getVideoView() != null) {
                        getVideoView().completePlayback();
                    }
                }
            }
        });
    }

    /**
     * Undoes attachListeners in reverse order. The click listener is cleared only when a video
     * view is present, so with none it stays set.
     */
    public void detachListeners() {
        if (getVideoView() != null) {
            skipView.setOnClickListener(null);
            getVideoView().getEventBus().b(progressListener);
        }
        super.b();
    }

    /**
     * Keeps track of the skip countdown. It updates the skipView's text or marks the
     * video as skippable when it's time.
     */
    private f<n> progressListener = new f<n>() {
        // Reports the event class this listener handles.
        @Override
        public Class<n> a() {
            return n.class;
        }

        @Override
        public void a(n event) {
            // Once skippable is true the label is left alone, so later events do nothing.
            if (!skippable.get() && getVideoView() != null) {
                // Integer division truncates the position to whole seconds. With skipSeconds 5 and
                // a position of 3400 ms, 3400 / 1000 is 3 and timeLeft is 2; at 4999 ms it is
                // still 1.
                int timeLeft = skipSeconds - getVideoView().getCurrentPositionInMillis() / 1000;
                if (timeLeft > 0) {
                    skipView.setText(countdownPrefix + " " + timeLeft);
                } else {
                    // In the example above this is reached at 5000 ms. A position past skipSeconds
                    // also lands here, since timeLeft can be negative.
                    skipView.setText(finishedText);
                    skippable.set(true);
                }
            }
        }
    };

    /**
     * A TextView drawn as a translucent dark rounded box with a thin grey border behind its text.
     */
    private static class SkipCountdownView extends TextView {
        private RectF bounds;
        private Paint strokePaint;
        private Paint fillPaint;

        public SkipCountdownView(Context context) {
            super(context);
            Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/i$a;-><init>(Landroid/content/Context;)V");
            if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/g/c/i$a;-><init>(Landroid/content/Context;)V")) {
                StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/g/c/i$a;-><init>(Landroid/content/Context;)V");
                return;
            }
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            y.setLayerType(this, 0);
            setTextColor(0xffcccccc);
            // Padding scales with screen density. At density 2.0 it is 18 px left and right and 10
            // px top and bottom. The cast truncates, so at density 1.5 it is 13 px and 7 px.
            setPadding((int) (metrics.density * 9), (int) (metrics.density * 5),
                    (int) (metrics.density * 9), (int) (metrics.density * 5));
            setTextSize(18f);
            strokePaint = new Paint();
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setColor(0xff666666);
            // The border is 1 px at every density, unlike the padding.
            strokePaint.setStrokeWidth(1);
            strokePaint.setAntiAlias(true);
            fillPaint = new Paint();
            fillPaint.setStyle(Paint.Style.FILL);
            // Alpha 0x8f leaves the fill partly transparent, so the video shows through the box.
            fillPaint.setColor(0x8f000000);
            bounds = new RectF();
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/g/c/i$a;-><init>(Landroid/content/Context;)V");
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/i$a;->onDraw(Landroid/graphics/Canvas;)V");
            // With the SDK disabled only the plain TextView drawing runs, with no box or border.
            if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
                super.onDraw(canvas);
                return;
            }
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/c/i$a;->onDraw(Landroid/graphics/Canvas;)V");

            drawSkipCountdown(canvas);
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/g/c/i$a;->onDraw(Landroid/graphics/Canvas;)V");

        }

        @Override
        protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
            if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
                setMeasuredDimension(0, 0);
                return;
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        }

        protected void drawSkipCountdown(Canvas canvas) {
            // With empty text nothing is drawn at all, not even the TextView's own content.
            if (getText().length() == 0) {
                return;
            }
            int w = getWidth();
            int h = getHeight();
            // The fill spans the view's current size, which follows the text, so bounds is set
            // again on every draw. Reusing the one RectF avoids allocating during drawing.
            bounds.set(0, 0, w, h);
            canvas.drawRoundRect(bounds, 6, 6, fillPaint);
            // The border rectangle is inset 2 px on each side so the stroke sits inside the filled
            // box. Both shapes use a 6 px corner radius.
            bounds.set(2, 2, w - 2, h - 2);
            canvas.drawRoundRect(bounds, 6, 6, strokePaint);
            // The text is drawn last so it appears above the box and the border.
            super.onDraw(canvas);
        }
    }

}
