/*
 * Builds a centered card in a vertical column: a rounded image at the top, an info block below it,
 * and a rounded row holding a small icon and a line of text. All content comes from the `k` passed
 * to the constructor. The constructor stores that data, then calls `a()` to build the views into
 * `f`, `g` and `h`, then `b()` to start an entrance animation on each of them. `b()` depends on
 * `a()` having run first. Methods of the outer class check `DexBridge.isSDKEnabled` first; while
 * it is false they do nothing, and measuring yields zero size.
 */
package com.facebook.ads.internal.view.e;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.internal.adapters.a.j;
import com.facebook.ads.internal.adapters.a.k;
import com.facebook.ads.internal.util.y;
import com.facebook.ads.internal.view.c.d;
import com.facebook.ads.internal.view.c.e;
import com.facebook.ads.internal.view.component.f;
import com.facebook.ads.internal.view.component.i;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.lang.ref.WeakReference;

public class a extends RelativeLayout {
  
  /**
   * Side length of the square image, set to 72 times `y.b` and truncated to an int.
   */
  private static int a = 0;
  /**
   * Side length of the icon in the row, 16 times `y.b`.
   */
  private static int b = 0;
  /**
   * Spacing unit used whole or halved for margins and padding, 16 times `y.b`.
   */
  private static int c = 0;
  /**
   * Fills the parent in both directions and is used once, for the inner column in `a()`. It stays
   * null unless the SDK was enabled when the class was initialized.
   */
  private static LayoutParams d = null;
  
  static 
  {
    // The fields are reset before the enabled check, so a disabled SDK at class load leaves every
    // size at 0 and `d` null.
    a = 0;
    b = 0;
    c = 0;
    d = null;
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/a;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.facebook.ads")) {
      StartTimeStats statsLogger = StartTimeStats.getInstance();
      statsLogger.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/e/a;-><clinit>()V");
      a = (int)(72.0F * y.b);
      b = (int)(16.0F * y.b);
      c = (int)(16.0F * y.b);
      d = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
      statsLogger.stopMeasure("Lcom/facebook/ads/internal/view/e/a;-><clinit>()V");
    }
  }
  
  /**
   * Image view, built in `a()` and animated first in `b()`.
   */
  private f f;
  /**
   * Row holding the icon and text, animated last in `b()`.
   */
  private LinearLayout h;
  /**
   * Info view built from `e.d().a()` with the texts from `e.b()`.
   */
  private i g;
  /**
   * Ad data read by `a()` for the image, the info texts and the row content.
   */
  private k e;

  /**
   * Delegates to the private constructor, then stops the measurement that
   * `startMeasureIfSDKEnabled` opened there.
   */
  public a(Context context, k adData) {
    this(context, adData, StartTimeStats.getInstance());
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/a;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/adapters/a/k;)V");
    StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/e/a;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/adapters/a/k;)V");
  }

  private a(Context context, k adData, StartTimeStats statsLogger) {
    super(context);
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/a;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/adapters/a/k;)V");
    // When disabled, nothing is stored or built, so the layout stays empty and `e`, `f`, `g` and
    // `h` stay null.
    if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/e/a;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/adapters/a/k;)V")) {
      return;
    }
    this.e = adData;
    // Order matters: `b()` animates `f`, `g` and `h`, which only exist after `a()`.
    this.a();
    this.b();


  }

  /**
   * Assembles the column and adds it to this layout. The image comes from `e.a().b()`, the info
   * view from `e.d().a()` and `e.b()`, and the row's text and icon from `d()` and `b()` of
   * `e.e().j()`.
   */
  private void a() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/a;->a()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats statsLogger = StartTimeStats.getInstance();
    statsLogger.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/e/a;->a()V");
    LinearLayout layout = new LinearLayout(this.getContext());
    // The image, info and call-to-action stack centered in the order they are added.
    layout.setGravity(Gravity.CENTER);
    layout.setOrientation(LinearLayout.VERTICAL);
    this.f = new f(this.getContext());
    y.a(this.f, 0);
    this.f.setRadius(50);
    (new d(this.f)).a().a(this.e.a().b());
    // With `a` at 72 times `y.b`, the image is a fixed square regardless of the image loaded.
    LinearLayout.LayoutParams cardImageParams = new LinearLayout.LayoutParams(a, a);
    this.g = new i(this.getContext(), this.e.d().a(), true, false, true);
    this.g.a(this.e.b().a(), this.e.b().b(), false, true);
    // An alpha of 0.8 leaves the description partly transparent against the background.
    this.g.getDescriptionTextView().setAlpha(0.8F);
    this.g.setAlignment(Gravity.CENTER);
    LinearLayout.LayoutParams infoViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    // With c at 16 dp, the info block gets 16 dp above and 8 below, and the button adds 8 more
    // above itself.
    infoViewParams.setMargins(0, c, 0, c / 2);
    this.h = new LinearLayout(this.getContext());
    this.h.setGravity(Gravity.CENTER);
    // The row is padded by `c` on the left and right and by `c / 2` on the top and bottom; with
    // `c` at 16, that is 16 and 8.
    this.h.setPadding(c, c / 2, c, c / 2);
    LinearLayout.LayoutParams ctaContainerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    ctaContainerParams.setMargins(0, c / 2, 0, 0);
    j header = this.e.e().j();
    TextView ctaText = new TextView(this.getContext());
    ctaText.setTextColor(Color.WHITE);
    y.a(ctaText, false, 16);
    ctaText.setText(header.d());
    LinearLayout.LayoutParams ctaTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    ImageView ctaIcon = new ImageView(this.getContext());
    (new d(ctaIcon)).a().a(new a_2(ctaIcon)).a(header.b());
    LinearLayout.LayoutParams ctaIconParams = new LinearLayout.LayoutParams(b, b);
    // Leaves `c / 2` between the icon and the text.
    ctaIconParams.setMargins(0, 0, c / 2, 0);
    // The icon is added before the text, so it sits to the text's left in the horizontal row.
    this.h.addView(ctaIcon, ctaIconParams);
    this.h.addView(ctaText, ctaTextParams);
    GradientDrawable roundedRect = new GradientDrawable();
    // A radius of 100 rounds the row's ends.
    roundedRect.setCornerRadius(100.0F);
    roundedRect.setColor(469762047);
    y.a(this.h, roundedRect);
    // The add order sets the top-to-bottom order: image, info, then row.
    layout.addView(this.f, cardImageParams);
    layout.addView(this.g, infoViewParams);
    layout.addView(this.h, ctaContainerParams);
    y.a((View) this, -14473425);
    // The column fills this `RelativeLayout` through `d`.
    this.addView(layout, d);
    statsLogger.stopMeasure("Lcom/facebook/ads/internal/view/e/a;->a()V");
  }

  // Moves the view up by the given offset while scaling it in from 75%.
  private void a(View v, int offsetPx) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/a;->a(Landroid/view/View;I)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats statsLogger = StartTimeStats.getInstance();
    statsLogger.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/e/a;->a(Landroid/view/View;I)V");
    v.setTranslationY(offsetPx);
    v.setScaleY(0.75F);
    v.setScaleX(0.75F);
    v.animate().translationYBy(-offsetPx).scaleX(1.0F).scaleY(1.0F).setDuration(200L).setInterpolator(new DecelerateInterpolator(2.0F));
    statsLogger.stopMeasure("Lcom/facebook/ads/internal/view/e/a;->a(Landroid/view/View;I)V");
  }

  /**
   * All three animations start together with the same 200 ms duration. Their offsets are staggered
   * at 150, 170 and 190 px, so lower elements travel farther and faster.
   */
  private void b() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/a;->b()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats statsLogger = StartTimeStats.getInstance();
    statsLogger.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/e/a;->b()V");
    this.a(this.f, 150);
    this.a(this.g, 170);
    this.a(this.h, 190);
    statsLogger.stopMeasure("Lcom/facebook/ads/internal/view/e/a;->b()V");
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

  // Hides the image when it could not be loaded.
  private static class a_2 implements e {
    /**
     * The weak reference keeps a pending load from holding the view alive. get() can turn null at
     * any time, so it is read once.
     */
    final WeakReference<ImageView> a;

    /**
     * Only a weak reference is kept, so the callback does not own the icon.
     */
    private a_2(ImageView imageView) {
      this.a = new WeakReference<>(imageView);
    }

    @Override
    public void a(boolean success) {
      // Success leaves visibility untouched. A failed view is gone, so it also gives up its space.
      ImageView imageView = this.a.get();
      if (!success && imageView != null) {
        imageView.setVisibility(View.GONE);
      }

    }
  }
}
