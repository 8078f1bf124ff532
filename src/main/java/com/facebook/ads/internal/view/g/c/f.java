/*
 * Draws a round, semi-transparent dark button with a white-tinted icon that toggles an AdVideoView
 * between muted and unmuted. a(AdVideoView) stores the video view in c_3 and hands it the listener
 * d. Every event that reaches d, and every click, runs a(), which picks the icon from the view's
 * current volume. A click first flips the volume between 0 and 1, so the icon shown afterwards
 * matches the new state. After b(AdVideoView) clears c_3, clicks and refreshes do nothing. Most
 * methods are split into a SafeDK-gated wrapper and a body method that holds the logic.
 */
package com.facebook.ads.internal.view.g.c;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.facebook.ads.internal.view.video.AdVideoView;
import com.facebook.ads.internal.view.g.b.v;
import com.facebook.ads.internal.view.g.b.w;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

// Each public entry point logs its call and runs its body only while SafeDK has the SDK enabled.
public class f extends ImageView implements com.facebook.ads.internal.view.g.a.b {

  /**
   * Null until a(AdVideoView) stores a view, and null again after b(AdVideoView). Every use checks for null first.
   */
  @Nullable private AdVideoView c_3;

  /**
   * Padding in pixels for all four sides, shared by every instance. The static initializer sets it
   * once to 4 times the display density, truncated: density 2.0 gives 8 and 1.5 gives 6. It stays
   * 0 if the SDK is disabled when the class loads.
   */
  private static int a = 0;

  /**
   * Passed to the video view's event bus in a(AdVideoView). Whatever event it receives, it only
   * re-runs a(), so the icon is refreshed from the current volume.
   */
  private w d =
      new w() {
        @Override
        public void a(v event) {
          f.this.a();
        }
      };

  /**
   * Fill for the backdrop circle drawn in onDraw. The constructor sets it to ARGB 0x99000000,
   * which is black at alpha 0x99 (153 of 255).
   */
  private Paint b_3 = new Paint();

  public f(Context context) {
    super(context);
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/f;-><init>(Landroid/content/Context;)V");
    StartTimeStats instance = StartTimeStats.getInstance();
    // The instrumented constructor logs a second time before its enabled check.
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/f;-><init>(Landroid/content/Context;)V");
    if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/g/c/f;-><init>(Landroid/content/Context;)V")) {
      b_3.setColor(0x99000000);

      // setColorFilter(int) applies the colour with SRC_ATOP, so the icon bitmap is drawn white
      // over the dark circle.
      setColorFilter(Color.WHITE);
      setPadding(a, a, a, a);
      // Starts with the icon from c(), which is the one a() chooses while the volume is not 0.
      c();

      setOnClickListener(
          new OnClickListener() {
            @Override
            public void onClick(View view) {
              // A click does nothing until a video view is attached. For example, volume 0 makes
              // b(this) true, so the volume goes to 1; any other volume, such as 0.5, goes to 0.
              // a() then re-reads the volume and swaps the icon.
              if (a(f.this) != null) {
                if (b(f.this)) {
                  a(f.this).setVolume(1f);
                } else {
                  a(f.this).setVolume(0f);
                }

                a();
              }
            }
          });
    }
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/c/f;-><init>(Landroid/content/Context;)V");
  }

  /**
   * Static accessor for c_3, used by the click listener. When the SDK is disabled it returns
   * SafeDK's generated empty object instead of the field.
   */
  private static AdVideoView a(f view) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/f;->a(Lcom/facebook/ads/internal/view/g/c/f;)Lcom/facebook/ads/internal/view/g/a;");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return (AdVideoView) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/g/a;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/g/c/f;->a(Lcom/facebook/ads/internal/view/g/c/f;)Lcom/facebook/ads/internal/view/g/a;");
    AdVideoView result = safedk_f_a_d64446738b13f107bbf86baf1ad70744(view);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/c/f;->a(Lcom/facebook/ads/internal/view/g/c/f;)Lcom/facebook/ads/internal/view/g/a;");
    return result;
  }

  static AdVideoView safedk_f_a_d64446738b13f107bbf86baf1ad70744(f view) {
    return view.c_3;
  }

  /**
   * Static route to b() for the click listener. It returns false when the SDK is disabled, and a
   * click then takes the branch that sets the volume to 0.
   */
  private static boolean b(f view) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/f;->b(Lcom/facebook/ads/internal/view/g/c/f;)Z");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return false;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/g/c/f;->b(Lcom/facebook/ads/internal/view/g/c/f;)Z");
    boolean result = safedk_f_b_05c268806e7b4880f6afa8aa9c82a7ad(view);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/c/f;->b(Lcom/facebook/ads/internal/view/g/c/f;)Z");
    return result;
  }

  static boolean safedk_f_b_05c268806e7b4880f6afa8aa9c82a7ad(f view) {
    return view.b();
  }

  private boolean b() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/f;->b()Z");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return false;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/c/f;->b()Z");
    boolean result = safedk_f_b_481e4c69791e99c6ba7d39ca46a4dcbb();
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/c/f;->b()Z");
    return result;
  }

  private boolean safedk_f_b_481e4c69791e99c6ba7d39ca46a4dcbb() {
    // Muted means a view is attached and its volume is exactly 0f. With no view the result is
    // false.
    return c_3 != null && c_3.getVolume() == 0f;
  }

  private void c() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/f;->c()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/c/f;->c()V");
    safedk_f_c_9da7485dacc1a371aec41bd56663913e();
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/c/f;->c()V");
  }

  /**
   * Sets the icon used while the attached video's volume is not 0.
   */
  private void safedk_f_c_9da7485dacc1a371aec41bd56663913e() {
    setImageBitmap(
        com.facebook.ads.internal.s.b.c.a(com.facebook.ads.internal.s.b.b.h));
  }

  private void d() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/f;->d()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/c/f;->d()V");
    safedk_f_d_eef3a5f9ea92b7a91983cc97a532ad88();
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/c/f;->d()V");
  }

  private void safedk_f_d_eef3a5f9ea92b7a91983cc97a532ad88() {
    // Sets the icon used while the attached video's volume is 0.
    setImageBitmap(
        com.facebook.ads.internal.s.b.c.a(com.facebook.ads.internal.s.b.b.i));
  }

  public final void a() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/f;->a()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/c/f;->a()V");
    safedk_f_a_5960c95056f6f81a0f56faacc4daa1e2();
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/c/f;->a()V");
  }

  public void safedk_f_a_5960c95056f6f81a0f56faacc4daa1e2() {
    // With no video view attached, the current icon is left unchanged. Otherwise b() chooses
    // between the muted icon from d() and the unmuted icon from c().
    if (c_3 != null) {
      if (b()) {
        d();
      } else {
        c();
      }
    }
  }

  @Override
  public void a(AdVideoView videoView) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/f;->a(Lcom/facebook/ads/internal/view/g/a;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/g/c/f;->a(Lcom/facebook/ads/internal/view/g/a;)V");
    safedk_f_a_c9b7137582db52bbda9213a80bd30993(videoView);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/c/f;->a(Lcom/facebook/ads/internal/view/g/a;)V");
  }

  public void safedk_f_a_c9b7137582db52bbda9213a80bd30993(AdVideoView videoView) {
    // Stores the argument even when it is null. A null argument skips the event bus and leaves c_3
    // null, so a() and clicks then do nothing.
    this.c_3 = videoView;
    if (this.c_3 != null) {
      this.c_3.getEventBus().a(d);
    }
  }

  @Override
  public void b(AdVideoView videoView) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/f;->b(Lcom/facebook/ads/internal/view/g/a;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/g/c/f;->b(Lcom/facebook/ads/internal/view/g/a;)V");
    safedk_f_b_88a8b41f386e228227fb372d172cf956(videoView);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/c/f;->b(Lcom/facebook/ads/internal/view/g/a;)V");
  }

  public void safedk_f_b_88a8b41f386e228227fb372d172cf956(AdVideoView videoView) {
    // Uses the stored c_3, not the argument. d goes to the bus's b before c_3 is cleared, because
    // afterwards this object holds no reference to that view.
    if (this.c_3 != null) {
      this.c_3.getEventBus().b(d);
    }
    this.c_3 = null;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/f;->onDraw(Landroid/graphics/Canvas;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      // With the SDK disabled, the circle is skipped and only the plain ImageView drawing runs.
      super.onDraw(canvas);
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/g/c/f;->onDraw(Landroid/graphics/Canvas;)V");
    safedk_f_onDraw_8d0f5efdd0249f33010ce9597b9da1d1(canvas);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/c/f;->onDraw(Landroid/graphics/Canvas;)V");
  }

  protected void safedk_f_onDraw_8d0f5efdd0249f33010ce9597b9da1d1(Canvas canvas) {
    // Draws the circle before super.onDraw so the icon is painted on top of it. The circle is
    // centred and fits the shorter side: a 48 by 32 px view gives centre (24, 16) and radius
    // min(24, 16) = 16. Integer division drops half pixels, so a width of 47 gives cx 23.
    final int cx = getWidth() / 2;
    final int cy = getHeight() / 2;
    canvas.drawCircle(cx, cy, Math.min(cx, cy), b_3);
    super.onDraw(canvas);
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

  static {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/f;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.facebook.ads")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/c/f;-><clinit>()V");
      safedk_f_clinit_bba861793669ee847d00da42e63be401();
      instance.stopMeasure("Lcom/facebook/ads/internal/view/g/c/f;-><clinit>()V");
    }
  }

  static void safedk_f_clinit_bba861793669ee847d00da42e63be401() {
    // Uses the system-wide display metrics from Resources.getSystem(), not those of any particular
    // Context.
    a = (int) (4.0f * Resources.getSystem().getDisplayMetrics().density);
  }
}
