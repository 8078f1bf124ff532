/*
 * Shows one full-size image and hides or shows itself in response to video events. The constructor
 * adds a single child ImageView that fills the view. a(String, callback) and setImage hand a URL
 * to a loader for that child, or hide the whole view when the URL is null. The base class's a()
 * and b() hooks pass the listeners b and c to the attached video view's event bus, through its a
 * and its b respectively. An event of class j hides the view, and an event of class b shows it
 * again.
 */
package com.facebook.ads.internal.view.g.c;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.util.y;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

// Each public entry point logs its call and runs its body only while SafeDK has the SDK enabled.
public class g extends com.facebook.ads.internal.view.g.a.c {

  /**
   * Child image. It is null if the SDK was disabled during construction, and every method that
   * uses it checks for null.
   */
  private ImageView a;

  /**
   * Listener whose a() names the event class it handles; events of that class set this view GONE.
   */
  private com.facebook.ads.internal.l.f<com.facebook.ads.internal.view.g.b.j> b =
      new com.facebook.ads.internal.l.f<com.facebook.ads.internal.view.g.b.j>() {
        @Override
        public Class<com.facebook.ads.internal.view.g.b.j> a() {
          return com.facebook.ads.internal.view.g.b.j.class;
        }

        @Override
        public void a(com.facebook.ads.internal.view.g.b.j event) {
          setVisibility(GONE);
        }
      };

  /**
   * Counterpart of b: events of its class make the view VISIBLE again.
   */
  private com.facebook.ads.internal.l.f<com.facebook.ads.internal.view.g.b.b> c =
      new com.facebook.ads.internal.l.f<com.facebook.ads.internal.view.g.b.b>() {
        @Override
        public Class<com.facebook.ads.internal.view.g.b.b> a() {
          return com.facebook.ads.internal.view.g.b.b.class;
        }

        @Override
        public void a(com.facebook.ads.internal.view.g.b.b event) {
          setVisibility(VISIBLE);
        }
      };

  public g(Context context) {
    super(context);
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/g;-><init>(Landroid/content/Context;)V");
    StartTimeStats instance = StartTimeStats.getInstance();
    // The instrumented constructor logs a second time before its enabled check.
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/g;-><init>(Landroid/content/Context;)V");
    if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/g/c/g;-><init>(Landroid/content/Context;)V")) {
      a = new ImageView(context);
      // FIT_CENTER scales the image to fit inside the view, keeps its aspect ratio and centres it.
      a.setScaleType(ImageView.ScaleType.FIT_CENTER);
      y.a(a, Color.BLACK);
      // The image fills this view.
      a.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

      if (a != null) {
        addView(a);
      }
    }
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/c/g;-><init>(Landroid/content/Context;)V");
  }

  public void a(@Nullable String src, @Nullable com.facebook.ads.internal.view.c.e callback) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/g;->a(Ljava/lang/String;Lcom/facebook/ads/internal/view/c/e;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/g/c/g;->a(Ljava/lang/String;Lcom/facebook/ads/internal/view/c/e;)V");
    safedk_g_a_74664591f7741fef4e876e0bbe27c173(src, callback);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/c/g;->a(Ljava/lang/String;Lcom/facebook/ads/internal/view/c/e;)V");
  }

  public void safedk_g_a_74664591f7741fef4e876e0bbe27c173(String src, com.facebook.ads.internal.view.c.e callback) {
    // A null src hides the whole view and loads nothing. Any other value shows the view, builds a
    // fresh loader on the child image, and attaches the callback if one is given. src is passed to
    // the loader only after that optional callback is set.
    if (src == null) {
      setVisibility(GONE);
    } else {
      setVisibility(VISIBLE);
      // A view built while the SDK was disabled has no child ImageView to load into.
      if (a == null) {
        return;
      }

      com.facebook.ads.internal.view.c.d loader = new com.facebook.ads.internal.view.c.d(a).a();
      if (callback != null) {
        loader.a(callback);
      }

      loader.a(src);
    }
  }

  public void setImage(@Nullable String url) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/g;->setImage(Ljava/lang/String;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/g/c/g;->setImage(Ljava/lang/String;)V");
    safedk_g_setImage_a115c37be375e459e4b4d184272286bb(url);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/c/g;->setImage(Ljava/lang/String;)V");
  }

  public void safedk_g_setImage_a115c37be375e459e4b4d184272286bb(String url) {
    // Same as a(url, null): the image loads with no callback, and a null url hides the view. The
    // call goes back through the gated wrapper, so it is logged a second time.
    a(url, null);
  }

  @Override
  protected void a() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/g;->a()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      super.a();
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/c/g;->a()V");
    safedk_g_a_bdfc0754e2f1b182d6aa7115b3100360();
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/c/g;->a()V");
  }

  protected void safedk_g_a_bdfc0754e2f1b182d6aa7115b3100360() {
    // super.a() runs first. Then, if a video view is present, both listeners go to its event bus's
    // a.
    super.a();

    if (getVideoView() != null) {
      getVideoView().getEventBus().a(b, c);
    }
  }

  @Override
  protected void b() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/g;->b()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      super.b();
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/c/g;->b()V");
    safedk_g_b_ff27aea1505c845fdb7810d630d75f5e();
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/c/g;->b()V");
  }

  protected void safedk_g_b_ff27aea1505c845fdb7810d630d75f5e() {
    // The reverse order of a(): the listeners go to the bus's b before super.b() runs.
    if (getVideoView() != null) {
      getVideoView().getEventBus().b(c, b);
    }
    super.b();
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/g;->onLayout(ZIIII)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      // With the SDK disabled, the base class does the layout instead.
      super.onLayout(changed, l, t, r, b);
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/c/g;->onLayout(ZIIII)V");
    safedk_g_onLayout_782a63f3709fdeb9b2b4be6fadd0099e(changed, l, t, r, b);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/c/g;->onLayout(ZIIII)V");
  }

  protected void safedk_g_onLayout_782a63f3709fdeb9b2b4be6fadd0099e(boolean changed, int l, int t, int r, int b) {
    // Lays out only the child image, at 0,0 with this view's own size. For example, bounds (100,
    // 50)-(400, 250) give a 300 by 200 child. super.onLayout is not called on this path.
    if (a != null) {
      a.layout(0, 0, r - l, b - t);
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Collapses the view while the SDK is disabled.
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      setMeasuredDimension(0, 0);
      return;
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
