/*
 * Draws a horizontal progress fill for a video: a rectangle anchored at the left edge whose width
 * is the view width times the played fraction. Calling a with a video view keeps that view and
 * passes two listeners to its event bus. One listener recomputes the fraction as current position
 * over duration, the other resets it to zero, and both schedule a redraw. Calling b passes the
 * same listeners back to the bus and drops the video, after which listener calls no longer change
 * the fraction. The SDK-enabled check gates attach, detach, drawing and measurement.
 */
package com.facebook.ads.internal.view.g.c;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.view.View;

import com.facebook.ads.internal.view.video.AdVideoView;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class n extends View implements com.facebook.ads.internal.view.g.a.b {
   /**
    * Attached video; null before a and after b, and both listeners check it before touching the
    * fraction.
    */
   @Nullable
   private AdVideoView f;
   /**
    * Fill paint for the bar; its style and color are set only in the constructor's enabled branch.
    */
   private Paint a;
   /**
    * Rectangle reused on each draw; it is created only when the constructor's check passes.
    */
   private Rect b;
   /**
    * Played fraction, position divided by duration; 0 before any event and after a reset.
    */
   private float c;
   private com.facebook.ads.internal.view.g.b.o d;
   private com.facebook.ads.internal.view.g.b.c e;

   public n(Context context) {
      super(context);
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/n;-><init>(Landroid/content/Context;)V");
      // On each call this listener reads position and duration from the attached video; for
      // example, 7500 ms into a 30000 ms video gives c = 0.25.
      this.d = new com.facebook.ads.internal.view.g.b.o() {
         @Override
         public void a(com.facebook.ads.internal.view.g.b.n event) {
            if(f != null) {
               int duration = f.getDuration();
               // A zero or negative duration would make the fraction infinite or NaN, so c is
               // forced to 0 instead.
               if(duration > 0) {
                  c = (float)f.getCurrentPositionInMillis() / (float)duration;
               } else {
                  c = 0.0F;
               }

               // postInvalidate may be called from any thread and only schedules draw, which reads
               // c.
               postInvalidate();
            }
         }
      };
      // This listener ignores its event's contents and empties the bar.
      this.e = new com.facebook.ads.internal.view.g.b.c() {
         @Override
         public void a(com.facebook.ads.internal.view.g.b.b event) {
            if(f != null) {
               c = 0.0F;
               postInvalidate();
            }

         }
      };
      // The Paint object is created on both paths, but its style and color are set only when the
      // check passes.
      this.a = new Paint();
      if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/g/c/n;-><init>(Landroid/content/Context;)V")) {
         this.a.setStyle(Paint.Style.FILL);
         this.a.setColor(-9528840);
         this.b = new Rect();
      }
      StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/g/c/n;-><init>(Landroid/content/Context;)V");
   }

   @Override
   public void a(AdVideoView videoView) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/n;->a(Lcom/facebook/ads/internal/view/g/a;)V");
      if (DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/c/n;->a(Lcom/facebook/ads/internal/view/g/a;)V");
         this.safedk_n_a_82dba0dd65f906a360c1b5db799c6230(videoView);
         StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/g/c/n;->a(Lcom/facebook/ads/internal/view/g/a;)V");
      }

   }

   @Override
   public void b(AdVideoView videoView) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/n;->b(Lcom/facebook/ads/internal/view/g/a;)V");
      if (DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/c/n;->b(Lcom/facebook/ads/internal/view/g/a;)V");
         this.safedk_n_b_84f4227407724ffd0faf34567731d03c(videoView);
         StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/g/c/n;->b(Lcom/facebook/ads/internal/view/g/a;)V");
      }

   }

   @Override
   public void draw(Canvas canvas) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/n;->draw(Landroid/graphics/Canvas;)V");
      if (DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/c/n;->draw(Landroid/graphics/Canvas;)V");
         this.safedk_n_draw_b866db8f85026d5f84fda9f3d51137fc(canvas);
         StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/g/c/n;->draw(Landroid/graphics/Canvas;)V");
      } else {
         super.draw(canvas);
      }
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      if (DexBridge.isSDKEnabled("com.facebook.ads")) {
         super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      } else {
         this.setMeasuredDimension(0, 0);
      }
   }

   public void safedk_n_a_82dba0dd65f906a360c1b5db799c6230(AdVideoView videoView) {
      this.f = videoView;
      // Both calls take the same two listener objects built in the constructor; attach passes them
      // as d then e, detach as e then d.
      videoView.getEventBus().a(this.d, this.e);
   }

   public void safedk_n_b_84f4227407724ffd0faf34567731d03c(AdVideoView videoView) {
      // With f cleared after this, any listener call that still arrives returns without touching
      // c.
      videoView.getEventBus().b(this.e, this.d);
      this.f = null;
   }

   public void safedk_n_draw_b866db8f85026d5f84fda9f3d51137fc(Canvas canvas) {
      // The width is truncated to int: a 400-pixel-wide view with c = 0.25 gives a bar from x 0 to
      // 100 at full height.
      this.b.set(0, 0, (int)((float)this.getWidth() * this.c), this.getHeight());
      canvas.drawRect(this.b, this.a);
      // super.draw runs after the fill, so a background set on this view is painted over the bar.
      super.draw(canvas);
   }
}
