/*
 * Lays out an ad footer: a container `e` holding the icon `d` and the info view `c` side by side,
 * plus an action view `f` that is built hidden. `setInfo` fills the icon, info texts and action
 * view from a `k`. `a()` makes `f` visible, and `a(int)` adds `f` to this layout, laid out by
 * orientation. `f` is only attached by `a(int)`, so `a()` alone does not put it on screen. Each
 * public method checks `DexBridge.isSDKEnabled`, measures, and delegates to a matching `safedk_`
 * method.
 */
package com.facebook.ads.internal.view.f;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.adapters.a.k;
import com.facebook.ads.internal.util.w;
import com.facebook.ads.internal.util.y;
import com.facebook.ads.internal.view.component.a_2;
import com.facebook.ads.internal.view.component.f;
import com.facebook.ads.internal.view.component.i;
import com.facebook.ads.internal.view.g.b.z;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.HashMap;

public class a extends LinearLayout {
  /**
   * Gap to the right of the icon, 12 times `y.b`.
   */
  private static int a = 0;
  /**
   * Gap placed before the action view by `a(int)`, 16 times `y.b`.
   */
  private static int b = 0;

  private ImageView d;
  private i c;
  private a_2 f;
  private RelativeLayout e;
  /**
   * Image side passed to the constructor, reused by `setInfo` as the requested load size.
   */
  private int g;

  static {
    a = 0;
    b = 0;
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.facebook.ads")) {
      StartTimeStats statsLogger = StartTimeStats.getInstance();
      statsLogger.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/a;-><clinit>()V");
      a = (int)(12.0F * y.b);
      b = (int)(16.0F * y.b);
      statsLogger.stopMeasure("Lcom/facebook/ads/internal/view/f/a;-><clinit>()V");
    }
  }



  /**
   * Delegates to the private constructor, then closes the measurement it opened.
   */
  public a(Context context, int imageSize, com.facebook.ads.internal.adapters.a.d adConfig, com.facebook.ads.internal.o.c adEventManager,
                    final com.facebook.ads.internal.view.a_2.a listener, final boolean multiLayout, boolean wrapLayout,
                    final com.facebook.ads.internal.t.a viewabilityChecker, final w
                        touchRecorder) {
    this(context, imageSize, adConfig, adEventManager, listener, multiLayout, wrapLayout,
        viewabilityChecker, touchRecorder, StartTimeStats.getInstance());
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;-><init>(Landroid/content/Context;ILcom/facebook/ads/internal/adapters/a/d;Lcom/facebook/ads/internal/o/c;Lcom/facebook/ads/internal/view/a$a;ZZLcom/facebook/ads/internal/t/a;Lcom/facebook/ads/internal/s/a/w;)V");
    StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/a;-><init>(Landroid/content/Context;ILcom/facebook/ads/internal/adapters/a/d;Lcom/facebook/ads/internal/o/c;Lcom/facebook/ads/internal/view/a$a;ZZLcom/facebook/ads/internal/t/a;Lcom/facebook/ads/internal/s/a/w;)V");
  }

  private a(Context context, int imageSize, com.facebook.ads.internal.adapters.a.d adConfig, com.facebook.ads.internal.o.c adEventManager,
                     final com.facebook.ads.internal.view.a_2.a listener, final boolean multiLayout,
                    boolean wrapLayout, final com.facebook.ads.internal.t.a viewabilityChecker, final w touchRecorder, StartTimeStats statsLogger) {
    super(context);
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;-><init>(Landroid/content/Context;ILcom/facebook/ads/internal/adapters/a/d;Lcom/facebook/ads/internal/o/c;Lcom/facebook/ads/internal/view/a$a;ZZLcom/facebook/ads/internal/t/a;Lcom/facebook/ads/internal/s/a/w;)V");
    // When disabled, returns before any child is built, leaving `d`, `c`, `f` and `e` null.
    if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/f/a;-><init>(Landroid/content/Context;ILcom/facebook/ads/internal/adapters/a/d;Lcom/facebook/ads/internal/o/c;Lcom/facebook/ads/internal/view/a$a;ZZLcom/facebook/ads/internal/t/a;Lcom/facebook/ads/internal/s/a/w;)V")) {
      return;
    }
    this.g = imageSize;
    this.d = new f(context);
    y.a(this.d, 0);
    y.a(this.d);
    // The icon is a square of `imageSize` on each side.
    RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(imageSize, imageSize);
    // The right margin a separates the icon from the info block.
    iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
    iconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    iconParams.setMargins(0, 0, a, 0);
    // `wrapLayout` only hides the icon; it stays in `e`, so the info view's `RIGHT_OF` rule still
    // refers to it.
    if (wrapLayout) {
      this.d.setVisibility(GONE);
    }

    this.c = new i(context, adConfig, true, multiLayout, true);
    this.c.setAlignment(Gravity.START);
    RelativeLayout.LayoutParams infoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    // The info block sits after the icon.
    infoParams.addRule(RelativeLayout.RIGHT_OF, this.d.getId());
    infoParams.addRule(RelativeLayout.CENTER_VERTICAL);
    // The action view is created hidden and not added to any parent here; `a(int)` attaches it.
    this.f = new a_2(context, true, false, z.e.a(), adConfig, adEventManager, listener, viewabilityChecker, touchRecorder);
    this.f.setVisibility(GONE);
    this.e = new RelativeLayout(context);
    y.a((View) this.e);
    this.e.addView(this.d, iconParams);
    this.e.addView(this.c, infoParams);
    // `e` starts at wrap-content; `a(int)` later replaces its layout parameters.
    this.addView(this.e, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    // A top-to-bottom gradient starting at color 0, which is fully transparent, with square
    // corners.
    GradientDrawable rect = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0, -15658735});
    rect.setCornerRadius(0.0F);
    y.a(this, rect);


  }

  /**
   * Only changes the visibility of `f`; it does not attach it.
   */
  public void a() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->a()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats statsLogger = StartTimeStats.getInstance();
    statsLogger.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/a;->a()V");
    safedk_a_a_c3ba4c5f9d8e7a9818ff4861404b7699();
    statsLogger.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->a()V");
  }

  /**
   * Sets `f` to `VISIBLE`; without `a(int)`, `f` has no parent and still does not show.
   */
  public void safedk_a_a_c3ba4c5f9d8e7a9818ff4861404b7699() {
    this.f.setVisibility(VISIBLE);
  }

  /**
   * Wrapper that measures and delegates to the `safedk_` layout method.
   */
  public void a(int orientation) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->a(I)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats statsLogger = StartTimeStats.getInstance();
    statsLogger.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/a;->a(I)V");
    safedk_a_a_ab064b118a75efeb180245c023ad32e9(orientation);
    statsLogger.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->a(I)V");
  }

  // Lays the action view out below the info block in portrait, beside it otherwise.
  public void safedk_a_a_ab064b118a75efeb180245c023ad32e9(int orientation) {
    // Any value other than `ORIENTATION_PORTRAIT` counts as horizontal, including
    // `ORIENTATION_UNDEFINED`.
    boolean isHorizontal = orientation != Configuration.ORIENTATION_PORTRAIT;
    y.b(this.f);
    this.setOrientation(isHorizontal ? HORIZONTAL : VERTICAL);
    // In a row, a width of 0 with weight 1 gives `e` whatever width `f` leaves; in a column, `e`
    // spans the full width.
    LayoutParams containerParams = new LayoutParams(isHorizontal ? 0 : LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    containerParams.weight = 1.0F;
    LayoutParams actionParams = new LayoutParams(isHorizontal ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    // The action view gets b (16 dp) of space to its left in a row, or above it in a column.
    actionParams.setMargins(isHorizontal ? b : 0, isHorizontal ? 0 : b, 0, 0);
    // Affects the row layout, where it aligns `f` to the bottom. `BOTTOM` has no horizontal part,
    // so it does not change `f`'s position in a column.
    actionParams.gravity = Gravity.BOTTOM;
    this.e.setLayoutParams(containerParams);
    // Added after `e`, so `f` sits to the right of it or below it.
    this.addView(this.f, actionParams);
  }

  // Takes no space while the SDK is disabled.
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      setMeasuredDimension(0, 0);
              return;
    }

    super.onMeasure(widthMeasureSpec, heightMeasureSpec);


  }

  /**
   * Wrapper that measures and delegates to the matching `safedk_` method.
   */
  public void setInfo(k nativeAdData) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->setInfo(Lcom/facebook/ads/internal/adapters/a/k;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats statsLogger = StartTimeStats.getInstance();
    statsLogger.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/a;->setInfo(Lcom/facebook/ads/internal/adapters/a/k;)V");
    safedk_a_setInfo_acb1ef84f5c46d37d6cff1a6ce1bf9d7(nativeAdData);
    statsLogger.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->setInfo(Lcom/facebook/ads/internal/adapters/a/k;)V");
  }

  public void safedk_a_setInfo_acb1ef84f5c46d37d6cff1a6ce1bf9d7(k nativeAdData) {
    // Title and description come from `b().a()` and `b().b()` of the ad data.
    this.c.a(nativeAdData.b().a(), nativeAdData.b().b(), false, false);
    // The action view gets `c()` and `g()` from the ad data and a new empty `HashMap` on each
    // call.
    this.f.a(nativeAdData.c(), nativeAdData.g(),
            new HashMap());
    (new com.facebook.ads.internal.view.c.d(this.d)).a(this.g, this.g).a(nativeAdData.a().b());
  }
}
