/*
 * Draws a thin horizontal bar that tracks video playback by animating it in short steps between
 * position reports. Attaching a video view through a stores it as player and hands four listeners
 * to its event bus. Those listeners pass the player's duration and current position to
 * animateProgress, cancel the running animation, or reset the bar to zero. Progress uses a 0–10000
 * scale, and currentProgress keeps the last position in milliseconds that started an animation.
 * Nearly every method is a wrapper that runs its Internal counterpart only when DexBridge reports
 * the SDK enabled, timing the call with StartTimeStats.
 */
package com.facebook.ads.internal.view.g.c;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.l.f;
import com.facebook.ads.internal.util.y;
import com.facebook.ads.internal.view.video.AdVideoView;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.concurrent.atomic.AtomicInteger;

public class o extends RelativeLayout implements com.facebook.ads.internal.view.g.a.b {

  /**
   * Longest stretch of playback, in milliseconds, that one animation covers. It is also the
   * longest time one animation runs, so the bar moves at playback speed between reports.
   */
  private static final int ANIMATION_INTERVAL_MS = 250;

  /**
   * Stays 0 unless the static block sees the SDK enabled, so in that case the default-height
   * constructor builds a bar of height 0.
   */
  private static int defaultHeight;

  static {
    defaultHeight = 0;
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/o;-><clinit>()V");
    // initDefaultHeight runs only under this check, inside the same start/stop timing pair that
    // the other wrappers use.
    if (DexBridge.isSDKEnabled("com.facebook.ads")) {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/c/o;-><clinit>()V");
      initDefaultHeight();
      startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/g/c/o;-><clinit>()V");
    }
  }

  @Nullable
  private AdVideoView player;
  private ProgressBar progressBar;
  private ObjectAnimator animator;

  /**
   * Reads the attached player's duration and current position and starts a step animation. The
   * null check skips events that arrive after detach or release cleared player.
   */
  private f durationListener =
          new com.facebook.ads.internal.view.g.b.o() {
            @Override
            public void a(com.facebook.ads.internal.view.g.b.n event) {
              if (o.getPlayer(o.this) != null) {
                o.animateProgressFor(o.this, o.getPlayer(o.this).getDuration(),
                        o.getPlayer(o.this).getCurrentPositionInMillis());
              }
            }
          };

  /**
   * Stops any running animation without changing the bar's current progress or currentProgress.
   */
  private f resetListener =
          new com.facebook.ads.internal.view.g.b.i() {
            @Override
            public void a(com.facebook.ads.internal.view.g.b.h event) {
              o.cancelAnimationFor(o.this);
            }
          };

  /**
   * Does the same work as durationListener: an event starts a step animation from the player's
   * current position.
   */
  private f positionListener =
          new com.facebook.ads.internal.view.g.b.k() {
            @Override
            public void a(com.facebook.ads.internal.view.g.b.j event) {
              if (o.getPlayer(o.this) != null) {
                o.animateProgressFor(o.this, o.getPlayer(o.this).getDuration(),
                        o.getPlayer(o.this).getCurrentPositionInMillis());
              }
            }
          };

  /**
   * Sets the bar back to 0 and resets currentProgress to 0, but only while a player is attached.
   */
  private f beginListener =
          new com.facebook.ads.internal.view.g.b.c() {
            @Override
            public void a(com.facebook.ads.internal.view.g.b.b event) {
              if (o.getPlayer(o.this) != null) {
                o.resetProgressFor(o.this);
              }
            }
          };

  /**
   * Starts at -1 so that the first report, even at position 0, passes the check in
   * animateProgressInternal. After a reset it is 0, so a later report must be above 0 to animate.
   */
  private AtomicInteger currentProgress = new AtomicInteger(-1);

  /**
   * Goes through the private two-argument constructor, which uses defaultHeight and a fixed colour
   * constant.
   */
  public o(Context context) {
    this(context, StartTimeStats.getInstance());
    StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/g/c/o;-><init>(Landroid/content/Context;)V");
  }

  public o(Context context, int progressHeight, int color) {
    this(context, progressHeight, color, StartTimeStats.getInstance());
    StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/g/c/o;-><init>(Landroid/content/Context;II)V");
  }

  // startTimeStats only separates this constructor's signature from the public one.
  private o(Context context, int progressHeight, int color, StartTimeStats startTimeStats) {
    super(context);
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/o;-><init>(Landroid/content/Context;II)V");
    // When this returns false, no ProgressBar is created or added, and progressBar stays null.
    if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/g/c/o;-><init>(Landroid/content/Context;II)V")) {
      return;
    }
    // The horizontal style gives a determinate bar whose progress layer applyProgressBarColor
    // replaces next.
    progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
    LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, progressHeight);
    progressBar.setLayoutParams(layoutParams);
    setProgressBarColor(color);
    // The 10000 maximum matches the scale that animateProgressInternal computes, so a position
    // equal to the duration fills the bar.
    progressBar.setMax(10000);
    if (progressBar != null) {
      addView(progressBar);
    }
  }

  /**
   * Static accessor used by the listener classes to reach player.
   */
  static AdVideoView getPlayer(o view) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/o;->a(Lcom/facebook/ads/internal/view/g/c/o;)Lcom/facebook/ads/internal/view/g/a;");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      // With the SDK disabled, the result comes from DexBridge.generateEmptyObject and not from
      // the field.
      return (AdVideoView) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/g/a;");
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/c/o;->a(Lcom/facebook/ads/internal/view/g/c/o;)Lcom/facebook/ads/internal/view/g/a;");
    AdVideoView currentPlayer = getPlayerInternal(view);
    startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/g/c/o;->a(Lcom/facebook/ads/internal/view/g/c/o;)Lcom/facebook/ads/internal/view/g/a;");
    return currentPlayer;
  }

  static void animateProgressFor(o view, int duration, int position) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/o;->a(Lcom/facebook/ads/internal/view/g/c/o;II)V");
    if (DexBridge.isSDKEnabled("com.facebook.ads")) {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/c/o;->a(Lcom/facebook/ads/internal/view/g/c/o;II)V");
      animateProgressForInternal(view, duration, position);
      startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/g/c/o;->a(Lcom/facebook/ads/internal/view/g/c/o;II)V");
    }
  }

  static void cancelAnimationFor(o view) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/o;->b(Lcom/facebook/ads/internal/view/g/c/o;)V");
    if (DexBridge.isSDKEnabled("com.facebook.ads")) {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/c/o;->b(Lcom/facebook/ads/internal/view/g/c/o;)V");
      cancelAnimationForInternal(view);
      startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/g/c/o;->b(Lcom/facebook/ads/internal/view/g/c/o;)V");
    }
  }

  static void resetProgressFor(o view) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/o;->c(Lcom/facebook/ads/internal/view/g/c/o;)V");
    if (DexBridge.isSDKEnabled("com.facebook.ads")) {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/c/o;->c(Lcom/facebook/ads/internal/view/g/c/o;)V");
      resetProgressForInternal(view);
      startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/g/c/o;->c(Lcom/facebook/ads/internal/view/g/c/o;)V");
    }
  }

  static AdVideoView getPlayerInternal(o view) {
    return view.player;
  }

  static void animateProgressForInternal(o view, int duration, int position) {
    view.animateProgress(duration, position);
  }

  static void cancelAnimationForInternal(o view) {
    view.cancelAnimation();
  }

  static void resetProgressForInternal(o view) {
    view.resetProgress();
  }

  /**
   * Timing wrapper. All real work is in animateProgressInternal.
   */
  private void animateProgress(int duration, int position) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/o;->a(II)V");
    if (DexBridge.isSDKEnabled("com.facebook.ads")) {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/c/o;->a(II)V");
      animateProgressInternal(duration, position);
      startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/g/c/o;->a(II)V");
    }
  }

  private void cancelAnimation() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/o;->b()V");
    if (DexBridge.isSDKEnabled("com.facebook.ads")) {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/c/o;->b()V");
      cancelAnimationInternal();
      startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/g/c/o;->b()V");
    }
  }

  private void resetProgress() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/o;->c()V");
    if (DexBridge.isSDKEnabled("com.facebook.ads")) {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/c/o;->c()V");
      resetProgressInternal();
      startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/g/c/o;->c()V");
    }
  }

  private void animateProgressInternal(int duration, int position) {
    // The running step is cancelled first, even when the guard below then returns, so a stale
    // report leaves the bar where it is.
    cancelAnimation();
    // Skips positions at or below the last animated one, and positions at or past the end. Because
    // of this check, a zero or negative duration never reaches the divisions below.
    if (currentProgress.get() >= position || duration <= position) {
      return;
    }

    // The widening to long stops position * 10000 from overflowing int once position passes about
    // 214748 ms. Example: duration 10000, position 2000 gives 2000.
    int progressOld = (int) (((long) position * 10000) / duration);
    // The target is one interval ahead, capped at the duration. With duration 10000 and position
    // 2000 it is 2250; with duration 1000 and position 900 the cap gives 1000, which is 10000.
    int progressNew = (int) (((long) Math.min(position + ANIMATION_INTERVAL_MS, duration) * 10000) / duration);
    animator = ObjectAnimator.ofInt(progressBar, "progress", progressOld, progressNew);
    // Matches the animation time to the playback it covers: 250 ms in the first example above, but
    // 100 ms when only 100 ms of video remain.
    animator.setDuration(Math.min(ANIMATION_INTERVAL_MS, duration - position));
    animator.setInterpolator(new LinearInterpolator());
    animator.start();
    // Records the millisecond position, not the 0–10000 value, because the guard compares it with
    // later positions.
    currentProgress.set(position);
  }

  /**
   * Does nothing when no animation is held, so calling it twice is harmless.
   */
  private void cancelAnimationInternal() {
    if (animator != null) {
      animator.cancel();
      // Clearing the target drops the animator's reference to the progress bar before the field
      // itself is cleared.
      animator.setTarget(null);
      animator = null;
      progressBar.clearAnimation();
    }
  }

  private void resetProgressInternal() {
    cancelAnimation();
    // A zero-length 0-to-0 animation puts progress back to 0 through the same animator field, so a
    // later cancelAnimation can find and stop it.
    animator = ObjectAnimator.ofInt(progressBar, "progress", 0, 0);
    animator.setDuration(0);
    animator.setInterpolator(new LinearInterpolator());
    animator.start();
    currentProgress.set(0);
  }

  /**
   * defaultHeight is six times y.b, truncated to int.
   */
  static void initDefaultHeight() {
    defaultHeight = (int) (6.0F * y.b);
  }

  /**
   * Timing wrapper around releaseInternal. With the SDK disabled nothing is cleared.
   */
  public void release() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/o;->a()V");
    if (DexBridge.isSDKEnabled("com.facebook.ads")) {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/c/o;->a()V");
      releaseInternal();
      startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/g/c/o;->a()V");
    }
  }

  @Override
  public void a(AdVideoView videoView) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/o;->a(Lcom/facebook/ads/internal/view/g/a;)V");
    if (DexBridge.isSDKEnabled("com.facebook.ads")) {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/c/o;->a(Lcom/facebook/ads/internal/view/g/a;)V");
      attachVideoViewInternal(videoView);
      startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/g/c/o;->a(Lcom/facebook/ads/internal/view/g/a;)V");
    }
  }

  @Override
  public void b(AdVideoView videoView) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/o;->b(Lcom/facebook/ads/internal/view/g/a;)V");
    if (DexBridge.isSDKEnabled("com.facebook.ads")) {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/c/o;->b(Lcom/facebook/ads/internal/view/g/a;)V");
      detachVideoViewInternal(videoView);
      startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/g/c/o;->b(Lcom/facebook/ads/internal/view/g/a;)V");
    }
  }

  // startTimeStats only separates this constructor's signature from the public one.
  private o(Context context, StartTimeStats startTimeStats) {
    // After this chained call the bar already exists, so the timing call that follows measures
    // nothing inside it.
    this(context, defaultHeight, -12549889);
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/o;-><init>(Landroid/content/Context;)V");
    DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/g/c/o;-><init>(Landroid/content/Context;)V");
  }


  /**
   * Cancels first, while progressBar is still set, because cancelAnimationInternal calls
   * clearAnimation on it. This does not touch any event bus, since only detachVideoViewInternal
   * passes the listeners to b.
   */
  public void releaseInternal() {
    cancelAnimation();
    progressBar = null;
    player = null;
  }

  /**
   * The same listener objects are used for every attach, so detach can pass those exact instances
   * to the bus's b.
   */
  public void attachVideoViewInternal(AdVideoView videoView) {
    player = videoView;
    videoView.getEventBus().a(resetListener, positionListener, durationListener, beginListener);
  }

  /**
   * Hands the four listeners to the bus's b and then clears player, so the null checks in the
   * listeners skip any later event.
   */
  public void detachVideoViewInternal(AdVideoView videoView) {
    videoView.getEventBus().b(durationListener, positionListener, resetListener, beginListener);
    player = null;
  }

  /**
   * Builds a three-layer drawable with ids ProgressBar looks up. Background and secondary progress
   * are transparent, so only the filled part shows.
   */
  public void applyProgressBarColor(int progressBarColor) {
    ColorDrawable backgroundLayer = new ColorDrawable(Color.TRANSPARENT);
    ColorDrawable secondaryProgressLayer = new ColorDrawable(Color.TRANSPARENT);
    // ProgressBar sets the level of the android.R.id.progress layer from progress over max. A
    // width scale of 1.0 makes the coloured width grow from zero to full as progress goes 0 to
    // 10000, and -1 leaves the height unscaled.
    ScaleDrawable scaleDrawable =
            new ScaleDrawable(new ColorDrawable(progressBarColor), Gravity.START, 1.0F, -1.0F);
    LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{backgroundLayer, secondaryProgressLayer, scaleDrawable});
    layerDrawable.setId(0, android.R.id.background);
    layerDrawable.setId(1, android.R.id.secondaryProgress);
    layerDrawable.setId(2, android.R.id.progress);
    progressBar.setProgressDrawable(layerDrawable);
  }

  /**
   * Timing wrapper. With the SDK disabled, the bar keeps its style's own progress drawable.
   */
  public void setProgressBarColor(int progressBarColor) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/o;->setProgressBarColor(I)V");
    if (DexBridge.isSDKEnabled("com.facebook.ads")) {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/c/o;->setProgressBarColor(I)V");
      applyProgressBarColor(progressBarColor);
      startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/g/c/o;->setProgressBarColor(I)V");
    }
  }

  /**
   * When the SDK is disabled the view measures as 0 by 0 and takes no space in layout.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (DexBridge.isSDKEnabled("com.facebook.ads")) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    } else {
      setMeasuredDimension(0, 0);
    }
  }
}
