/*
 * A label overlay for a video view: the text sits on a translucent black box, and a tap opens a
 * URL. While attached through a(), a tap on the label does two things. It posts an event carrying
 * the parsed URL on the video view's event bus, then runs the action built by
 * com.facebook.ads.internal.a.c.a. Calling b() removes the tap handler. Every override first asks
 * DexBridge whether the SDK is enabled. If it is not, the override falls back to the superclass or
 * measures zero; if it is, the work is wrapped in start and stop timing calls.
 */
package com.facebook.ads.internal.view.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.internal.o.c;
import com.facebook.ads.internal.util.y;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.HashMap;

public class e extends com.facebook.ads.internal.view.g.a.c {

  /**
   * Created and added as a child only when the SDK was enabled during construction; otherwise it
   * stays null.
   */
  private TextView textView;
  /**
   * Reused on every draw instead of allocating a new rectangle per frame.
   */
  private RectF rect;
  private Paint backgroundPaint;
  /**
   * Parsed into a Uri on each tap, not when it is stored.
   */
  private String url;
  private c adEventManager;
  private String placementId;

  /**
   * Passing logConstruction() as an argument lets logging and the stats lookup run before
   * super(context), since Java requires this() to be the first statement.
   */
  public e(Context context, String url, c adEventManager, String placementId, String text) {
    this(context, url, adEventManager, placementId, text, logConstruction());
  }

  private e(Context context, String url, c adEventManager, String placementId, String text,
      StartTimeStats startTimeStats) {
    super(context);
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/e;-><init>(Landroid/content/Context;Ljava/lang/String;Lcom/facebook/ads/internal/o/c;Ljava/lang/String;Ljava/lang/String;)V");
    // The view stays empty while the SDK is disabled
    if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/g/c/e;-><init>(Landroid/content/Context;Ljava/lang/String;Lcom/facebook/ads/internal/o/c;Ljava/lang/String;Ljava/lang/String;)V")) {
      this.url = url;
      this.adEventManager = adEventManager;
      this.placementId = placementId;
      DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
      textView = new TextView(getContext());
      textView.setTextColor(Color.LTGRAY);
      textView.setTextSize(16);
      // Padding is 6dp on the sides and 4dp on top and bottom, converted to pixels; at density 2.0
      // that is 12px and 8px.
      textView.setPadding((int) (6 * displayMetrics.density),
          (int) (4 * displayMetrics.density),
          (int) (6 * displayMetrics.density),
          (int) (4 * displayMetrics.density));

      backgroundPaint = new Paint();
      backgroundPaint.setStyle(Paint.Style.FILL);
      backgroundPaint.setColor(Color.BLACK);
      // An alpha of 178 out of 255 makes the black fill about 70% opaque.
      backgroundPaint.setAlpha(178);

      rect = new RectF();
      y.a((View) this, 0);
      textView.setText(text);
      RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
      if (textView != null) {
        addView(textView, textLayoutParams);
      }
    }
    // This stop runs on both paths, matching the start begun by startMeasureIfSDKEnabled.
    startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/g/c/e;-><init>(Landroid/content/Context;Ljava/lang/String;Lcom/facebook/ads/internal/o/c;Ljava/lang/String;Ljava/lang/String;)V");
  }

  // Logs the public constructor call before the object is built
  private static StartTimeStats logConstruction() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/e;-><init>(Landroid/content/Context;Ljava/lang/String;Lcom/facebook/ads/internal/o/c;Ljava/lang/String;Ljava/lang/String;)V");
    return StartTimeStats.getInstance();
  }

  @Override
  protected void a() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/e;->a()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      super.a();
      return;
    }
    // Each measure is closed with stopMeasure under the same method key after the work is done.
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/g/c/e;->a()V");
    onVideoViewAttachedImpl();
    startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/g/c/e;->a()V");
  }

  @Override
  protected void b() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/e;->b()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      super.b();
      return;
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/g/c/e;->b()V");
    onVideoViewDetachedImpl();
    startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/g/c/e;->b()V");
  }

  @Override
  protected void onDraw(Canvas canvas) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/e;->onDraw(Landroid/graphics/Canvas;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      super.onDraw(canvas);
      return;
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/g/c/e;->onDraw(Landroid/graphics/Canvas;)V");
    drawBackground(canvas);
    startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/g/c/e;->onDraw(Landroid/graphics/Canvas;)V");
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // With the SDK disabled the view reports a 0x0 size, so it takes no layout space.
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      setMeasuredDimension(0, 0);
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  protected void onVideoViewAttachedImpl() {
    // The superclass attach runs before the listener is installed.
    super.a();
    textView.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // A tap does nothing while no video view is attached.
        if (getVideoView() != null) {
          Uri parse = Uri.parse(url);
          // The event goes out on the bus before the URL action is built and run.
          getVideoView().getEventBus().a(new com.facebook.ads.internal.view.g.b.a(parse));
          com.facebook.ads.internal.a.b animatedOpenUrl = com.facebook.ads.internal.a.c.a(getContext(), adEventManager,
              placementId, parse, new HashMap());
          // When no action can be built for the Uri, the tap only posts the event.
          if (animatedOpenUrl != null) {
            animatedOpenUrl.b();
          }
        }
      }
    });
  }

  protected void onVideoViewDetachedImpl() {
    // Clearing the listener before the superclass detach stops taps from reaching the video view
    // once it is detached.
    textView.setOnClickListener(null);
    super.b();
  }

  protected void drawBackground(Canvas canvas) {
    // The rectangle covers the whole view, and with zero corner radii the background is a plain
    // square fill. The superclass then draws on top of it.
    rect.set(0, 0, getWidth(), getHeight());
    canvas.drawRoundRect(rect, 0, 0, backgroundPaint);
    super.onDraw(canvas);
  }
}
