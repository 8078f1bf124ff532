/*
 * Builds a tappable button that paints a rounded, filled background behind one bold white title.
 * When clicked, it parses the URL into a Uri, hands that Uri to the event bus of the given
 * AdVideoView, and then runs a click handler built from the context, ad event manager, placement
 * id, Uri and touch data. Each touch passes through onInterceptTouchEvent to the touch recorder
 * first, and the click later reads that recorder for its extra data. Each override first checks
 * whether the SDK is enabled; if it is not, the view measures to zero, draws only what the
 * superclass draws and records no touches.
 */
package com.facebook.ads.internal.view.tile;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.internal.o.c;
import com.facebook.ads.internal.util.k;
import com.facebook.ads.internal.util.w;
import com.facebook.ads.internal.util.y;
import com.facebook.ads.internal.view.video.AdVideoView;
import com.facebook.ads.internal.view.g.b.a;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class ActionButton extends RelativeLayout {
    /**
     * Holds the constructor's color and is painted behind the title in onDraw. It stays null if
     * the SDK was disabled during construction.
     */
    private Paint fillPaint;
    private String url;
    /**
     * Every onDraw reuses this rectangle to hold the view's current size, so no rectangle is
     * allocated per frame.
     */
    private RectF bounds;
    private AdVideoView eventHost;
    /**
     * Receives every intercepted touch in onInterceptTouchEvent. The click listener reaches the
     * same object through the constructor parameter instead.
     */
    private w touchRecorder;

    public ActionButton(Context context,
                        final w touchRecorder,
                        final String url,
                        String title,
                        int color,
                        final AdVideoView eventHost,
                        final c adEventManager,
                        final String placementId) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/a;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/s/a/w;Ljava/lang/String;Ljava/lang/String;ILcom/facebook/ads/internal/view/g/a;Lcom/facebook/ads/internal/o/c;Ljava/lang/String;)V");
        // The measurement started by the check below is closed by stopMeasure at the end of the
        // constructor, which runs whether or not the guarded block ran.
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/a;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/s/a/w;Ljava/lang/String;Ljava/lang/String;ILcom/facebook/ads/internal/view/g/a;Lcom/facebook/ads/internal/o/c;Ljava/lang/String;)V");
        // The view stays empty while the SDK is disabled
        if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/d/a;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/s/a/w;Ljava/lang/String;Ljava/lang/String;ILcom/facebook/ads/internal/view/g/a;Lcom/facebook/ads/internal/o/c;Ljava/lang/String;)V")) {
            this.touchRecorder = touchRecorder;
            this.url = url;
            this.eventHost = eventHost;

            // The title is white, 16sp and bold, and the layout's CENTER gravity centres it.
            TextView titleView = new TextView(context);
            titleView.setTextColor(Color.WHITE);
            titleView.setTextSize(16);
            titleView.setText(title);
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            setGravity(Gravity.CENTER);
            if (titleView != null) {
                addView(titleView);
            }

            // This is a solid fill in the caller's color; onDraw uses it for the rounded
            // background.
            fillPaint = new Paint();
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(color);
            bounds = new RectF();

            y.a((View) this, 0);

            // The anonymous listener reads the final constructor parameters url, eventHost,
            // touchRecorder, adEventManager and placementId, not the fields. A failure in any step
            // below is caught and only logged, so a click never throws out of the listener.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // A null url makes Uri.parse throw, which lands in the generic catch
                        // before anything reaches the event bus.
                        Uri uri = Uri.parse(url);
                        // The event bus receives the Uri before the click handler is built, so it
                        // sees the click even if building or running the handler fails afterwards.
                        eventHost.getEventBus().a(new a(uri));

                        Map<String, String> extraData = new HashMap<>();
                        // Touch data from the touch recorder travels with the click under the
                        // "touch" key.
                        extraData.put("touch", k.a(touchRecorder.e()));

                        com.facebook.ads.internal.a.b clickHandler;
                        clickHandler = com.facebook.ads.internal.a.c.a(getContext(),
                                adEventManager,
                                placementId,
                                uri,
                                extraData);

                        // The factory may return null; in that case the click still reaches the
                        // event bus but no handler runs.
                        if (clickHandler != null) {
                            clickHandler.b();
                        }
                    } catch (ActivityNotFoundException e) {
                        // ActivityNotFoundException has to be caught before Exception because it
                        // is a subclass of it. Only this case writes the URL to the log.
                        Log.e(String.valueOf(ActionButton.class), "Error while opening " + url, e);
                    } catch (Exception e) {
                        Log.e(String.valueOf(ActionButton.class), "Error executing action", e);
                    }
                }
            });
        }
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/d/a;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/s/a/w;Ljava/lang/String;Ljava/lang/String;ILcom/facebook/ads/internal/view/g/a;Lcom/facebook/ads/internal/o/c;Ljava/lang/String;)V");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/a;->onDraw(Landroid/graphics/Canvas;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onDraw(canvas);
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/d/a;->onDraw(Landroid/graphics/Canvas;)V");
        float density = getContext().getResources().getDisplayMetrics().density;
        // The radius is 10 dp in pixels: with density 2.0 the corners get a 20 px radius.
        final float BUTTON_RADIUS = 10 * density;
        bounds.set(0f, 0f, getWidth(), getHeight());
        // The fill is drawn before super.onDraw, so the layout's own drawing lands on top of it.
        canvas.drawRoundRect(bounds, BUTTON_RADIUS, BUTTON_RADIUS, fillPaint);
        super.onDraw(canvas);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/d/a;->onDraw(Landroid/graphics/Canvas;)V");
    }

    @Override
    protected void onMeasure(int mw, int mh) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // A disabled SDK collapses the view to 0 by 0 whatever measure specs the parent
            // passes.
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(mw, mh);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/a;->onInterceptTouchEvent(Landroid/view/MotionEvent;)Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // While the SDK is disabled, touches are never intercepted and the touch recorder is
            // not used, since it stays null in that state.
            super.onInterceptTouchEvent(ev);
            return false;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/d/a;->onInterceptTouchEvent(Landroid/view/MotionEvent;)Z");
        // Every touch reaches the touch recorder before the interception decision. The decision
        // itself is left to the superclass.
        touchRecorder.a(ev, getRootView(), this);
        boolean intercepted = super.onInterceptTouchEvent(ev);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/d/a;->onInterceptTouchEvent(Landroid/view/MotionEvent;)Z");
        return intercepted;
    }
}
