/*
 * Pill-shaped text view with a checked flag. toggle() flips the flag and redraws the background
 * and text color: a 0xff3578e5 fill with white text when checked, and a 0xffebedf0 fill with
 * 0xff606770 text otherwise. The constructor applies the unchecked style, then padding from static
 * fields that the static initializer sets only when the SDK is enabled. Each guarded method checks
 * the SDK and times its *Body method.
 */
package com.facebook.ads.internal.view.options;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.facebook.ads.internal.util.y;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class ToggleTextView extends TextView {

  private static int horizontalPadding = 0;
  private static int verticalPadding = 0;

  /**
   * Starts false, so a new view shows the unchecked style; only toggleBody changes it.
   */
  private boolean checked = false;

  public ToggleTextView(Context context) {
    super(context);
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/d;-><init>(Landroid/content/Context;)V");
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    // Style and padding are only applied while the SDK is enabled
    if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/a/d;-><init>(Landroid/content/Context;)V")) {
      startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/a/d;-><init>(Landroid/content/Context;)V");
      return;
    }

    refreshStyle();
    // Padding comes from the static fields, which are 0 if the SDK was disabled at class load.
    setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/a/d;-><init>(Landroid/content/Context;)V");
  }

  /**
   * Guarded wrapper: makes no change while the SDK is disabled, otherwise times a call to
   * refreshStyleBody.
   */
  private void refreshStyle() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/d;->b()V");
    boolean isSDKEnabled = DexBridge.isSDKEnabled("com.facebook.ads");
    if (!isSDKEnabled) {
      return;
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/d;->b()V");
    refreshStyleBody();
    startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/a/d;->b()V");
  }

  /**
   * Builds a fresh rounded background with a 50 px radius for the current checked value on each
   * call, then sets the matching text color.
   */
  private void refreshStyleBody() {
    GradientDrawable shape = new GradientDrawable();
    shape.setShape(GradientDrawable.RECTANGLE);
    shape.setColor(checked ? 0xff3578e5 : 0xffebedf0);
    shape.setCornerRadius(50);
    y.a(this, shape);
    setTextColor(checked ? Color.WHITE : 0xff606770);
  }

  /**
   * Scales fixed sizes by y.b with int truncation; with y.b = 2, horizontalPadding = 32 and
   * verticalPadding = 24 pixels.
   */
  static void initDimensions() {
    horizontalPadding = (int) (16 * y.b);
    verticalPadding = (int) (12 * y.b);
  }

  static {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/d;-><clinit>()V");
    boolean isSDKEnabled = DexBridge.isSDKEnabled("com.facebook.ads");
    if (isSDKEnabled) {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/d;-><clinit>()V");
      initDimensions();
      startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/a/d;-><clinit>()V");
    }
  }

  public void toggle() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/d;->a()V");
    boolean isSDKEnabled = DexBridge.isSDKEnabled("com.facebook.ads");
    if (!isSDKEnabled) {
      return;
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/d;->a()V");
    toggleBody();
    startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/a/d;->a()V");
  }

  /**
   * Called directly, this skips toggle's SDK check: the flag flips regardless, while refreshStyle
   * restyles only when the SDK is enabled.
   */
  public void toggleBody() {
    checked = !checked;
    refreshStyle();
  }

  @Override
  protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    // Reports 0 x 0 while the SDK is disabled, so the view takes no space.
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      setMeasuredDimension(0, 0);
      return;
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

}
