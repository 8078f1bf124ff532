/*
 * Holds a single `ImageView` inside this `g` subclass and loads an image URL into it on request
 * through a `com.facebook.ads.internal.view.c.d`. The view is created only when the SDK is enabled
 * at construction, and `a(String)` and measuring check the same flag.
 */
package com.facebook.ads.internal.view.f;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.view.component.g;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

class d extends g {
  /**
   * Created in the constructor only when its enabled check passes.
   */
  private ImageView a;

  public d(Context context) {
    this(context, StartTimeStats.getInstance());
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d;-><init>(Landroid/content/Context;)V");
    StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/d;-><init>(Landroid/content/Context;)V");
  }

  private d(Context context, StartTimeStats statsLogger) {
    super(context);
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d;-><init>(Landroid/content/Context;)V");
    if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/f/d;-><init>(Landroid/content/Context;)V")) {
      return;
    }
    this.a = new ImageView(context);
    // With adjusted view bounds, a wrap-content width and a parent-matching height, the width
    // follows the image's aspect ratio. For example, a 2:1 image at 100 px height becomes 200 px
    // wide.
    this.a.setAdjustViewBounds(true);
    this.addView(this.a, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));


  }

  /**
   * Wrapper that measures and delegates to the `safedk_` loader method.
   */
  public void a(String imageUrl) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d;->a(Ljava/lang/String;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats statsLogger = StartTimeStats.getInstance();
    statsLogger.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d;->a(Ljava/lang/String;)V");
    safedk_d_a_9ad65f45f0581c8a4444c44e407451e7(imageUrl);
    statsLogger.stopMeasure("Lcom/facebook/ads/internal/view/f/d;->a(Ljava/lang/String;)V");
  }

  public void safedk_d_a_9ad65f45f0581c8a4444c44e407451e7(String imageUrl) {
    // Builds a new loader around the view on each call; `a()` is invoked before the URL is passed.
    com.facebook.ads.internal.view.c.d imageLoader = new com.facebook.ads.internal.view.c.d(this.a);
    imageLoader.a();
    imageLoader.a(imageUrl);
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
}
