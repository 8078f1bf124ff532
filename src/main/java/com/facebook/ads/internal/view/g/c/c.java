/*
 * Shows a text countdown of the remaining playback time of the attached video view, inside a
 * container from the parent class. When attached (a), the view hands a listener for events of type
 * n to the video view's event bus. Each event makes the listener read duration and current
 * position, subtract them and write the formatted result into an internal TextView. Most methods
 * are wrapped by SafeDK instrumentation: a log line, a check that the com.facebook.ads SDK is
 * enabled, and timing of the inner Impl method between startMeasure and stopMeasure. When the SDK
 * is disabled, wrappers return a placeholder, skip the work or fall back to the parent's
 * behaviour.
 */
package com.facebook.ads.internal.view.g.c;

import android.content.Context;
import android.widget.TextView;

import com.facebook.ads.internal.l.f;
import com.facebook.ads.internal.view.video.AdVideoView;
import com.facebook.ads.internal.view.g.b.n;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class c extends com.facebook.ads.internal.view.g.a.c {

  /**
   * Label that receives the countdown text; it stays null if the constructor's SDK check fails,
   * and the color setter also returns early in that state, so it does not touch the null field.
   */
  private TextView countdownView;
  /**
   * Text in which the literal {{REMAINING_TIME}} is replaced by the formatted time; an empty
   * template means the bare mm:ss is shown.
   */
  private String textTemplate;

  /**
   * logConstructorCall is evaluated as an argument to this(...), so its log line and stats lookup
   * happen before the parent constructor runs.
   */
  public c(Context context, String textTemplate) {
    this(context, textTemplate, logConstructorCall());
  }

  /**
   * The stats object passed in closes the measurement with stopMeasure whether or not the SDK
   * check passes.
   */
  private c(Context context, String textTemplate, StartTimeStats startTime) {
    super(context);
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/c;-><init>(Landroid/content/Context;Ljava/lang/String;)V");
    if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/g/c/c;-><init>(Landroid/content/Context;Ljava/lang/String;)V")) {
      // The label is only created and added as a child when the SDK check succeeds; otherwise this
      // class adds no children.
      countdownView = new TextView(context);
      this.textTemplate = textTemplate;
      if (countdownView != null) {
        addView(countdownView);
      }
    }
    startTime.stopMeasure("Lcom/facebook/ads/internal/view/g/c/c;-><init>(Landroid/content/Context;Ljava/lang/String;)V");
  }

  // Logs the public constructor call before delegating, and hands over the stats used to end its measurement.
  private static StartTimeStats logConstructorCall() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/c;-><init>(Landroid/content/Context;Ljava/lang/String;)V");
    return StartTimeStats.getInstance();
  }

  /**
   * Measured wrapper over formatRemainingTimeImpl; with the SDK disabled it returns a placeholder
   * String from DexBridge instead of formatting.
   */
  private String formatRemainingTime(long remainingTimeInMillis) {
	  Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/c;->a(J)Ljava/lang/String;");
	  if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
		  return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
	  }
	  StartTimeStats startTime = StartTimeStats.getInstance();
	  startTime.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/c/c;->a(J)Ljava/lang/String;");
	  String str = formatRemainingTimeImpl(remainingTimeInMillis);
	  startTime.stopMeasure("Lcom/facebook/ads/internal/view/g/c/c;->a(J)Ljava/lang/String;");
	  return str;
  }
  private String formatRemainingTimeImpl(long remainingTimeInMillis) {
    // Zero or negative input, such as a position past the reported duration, gives "00:00" and
    // skips the template entirely.
    if (remainingTimeInMillis <= 0) {
      return "00:00";
    } else {
      // Minutes are whole minutes of the total, not capped: 6,000,000 ms gives 100 and prints as
      // "100:00", since %02d only sets a minimum width.
      final long minutes = TimeUnit.MILLISECONDS.toMinutes(remainingTimeInMillis);
      // Seconds come from the remainder past the last whole minute and are truncated: 125,000 ms
      // leaves 125,000 % 60,000 = 5,000 ms, so 5 seconds and "02:05".
      final long remainingSeconds =
          TimeUnit.MILLISECONDS.toSeconds(remainingTimeInMillis % TimeUnit.MINUTES.toMillis(1));

      // textTemplate is dereferenced here, so it must be non-null whenever the remaining time is
      // positive.
      if (textTemplate.isEmpty()) {
        return String.format(Locale.US, "%02d:%02d", minutes, remainingSeconds);
      }

      final String remainingTimeText =
          String.format(Locale.US, "%02d:%02d", minutes, remainingSeconds);
      // Every occurrence of the placeholder is replaced; a template without it comes back
      // unchanged, with no time shown.
      return textTemplate.replace("{{REMAINING_TIME}}", remainingTimeText);
    }
  }

  // Measured accessors through which the listener reaches this view.
  static AdVideoView videoViewForCheck(c view) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/c;->a(Lcom/facebook/ads/internal/view/g/c/c;)Lcom/facebook/ads/internal/view/g/a;");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return (AdVideoView) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/g/a;");
    }
    StartTimeStats startTime = StartTimeStats.getInstance();
    startTime.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/g/c/c;->a(Lcom/facebook/ads/internal/view/g/c/c;)Lcom/facebook/ads/internal/view/g/a;");
    AdVideoView videoView = videoViewForCheckImpl(view);
    startTime.stopMeasure("Lcom/facebook/ads/internal/view/g/c/c;->a(Lcom/facebook/ads/internal/view/g/c/c;)Lcom/facebook/ads/internal/view/g/a;");
    return videoView;
  }

  /**
   * Lets the anonymous listener reach the private formatter through a measured static path; the
   * static accessors below follow the same log, check and measure pattern.
   */
  static String formatRemainingTimeOf(c view, long remainingTimeInMillis) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/c;->a(Lcom/facebook/ads/internal/view/g/c/c;J)Ljava/lang/String;");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
    }
    StartTimeStats startTime = StartTimeStats.getInstance();
    startTime.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/g/c/c;->a(Lcom/facebook/ads/internal/view/g/c/c;J)Ljava/lang/String;");
    String str = formatRemainingTimeOfImpl(view, remainingTimeInMillis);
    startTime.stopMeasure("Lcom/facebook/ads/internal/view/g/c/c;->a(Lcom/facebook/ads/internal/view/g/c/c;J)Ljava/lang/String;");
    return str;
  }

  /**
   * Same lookup as videoViewForCheck; the listener uses it to read the duration.
   */
  static AdVideoView videoViewForDuration(c view) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/c;->b(Lcom/facebook/ads/internal/view/g/c/c;)Lcom/facebook/ads/internal/view/g/a;");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return (AdVideoView) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/g/a;");
    }
    StartTimeStats startTime = StartTimeStats.getInstance();
    startTime.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/g/c/c;->b(Lcom/facebook/ads/internal/view/g/c/c;)Lcom/facebook/ads/internal/view/g/a;");
    AdVideoView videoView = videoViewForDurationImpl(view);
    startTime.stopMeasure("Lcom/facebook/ads/internal/view/g/c/c;->b(Lcom/facebook/ads/internal/view/g/c/c;)Lcom/facebook/ads/internal/view/g/a;");
    return videoView;
  }

  /**
   * Same lookup again; the listener uses it to read the current position.
   */
  static AdVideoView videoViewForPosition(c view) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/c;->c(Lcom/facebook/ads/internal/view/g/c/c;)Lcom/facebook/ads/internal/view/g/a;");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return (AdVideoView) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/g/a;");
    }
    StartTimeStats startTime = StartTimeStats.getInstance();
    startTime.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/g/c/c;->c(Lcom/facebook/ads/internal/view/g/c/c;)Lcom/facebook/ads/internal/view/g/a;");
    AdVideoView videoView = videoViewForPositionImpl(view);
    startTime.stopMeasure("Lcom/facebook/ads/internal/view/g/c/c;->c(Lcom/facebook/ads/internal/view/g/c/c;)Lcom/facebook/ads/internal/view/g/a;");
    return videoView;
  }

  /**
   * Hands out the label for the listener to update.
   */
  static TextView countdownViewOf(c view) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/c;->d(Lcom/facebook/ads/internal/view/g/c/c;)Landroid/widget/TextView;");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      // With the SDK disabled a fresh TextView on the application context is returned, so a
      // caller's setText lands on a view that is not shown instead of on the possibly null field.
      return new TextView(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats startTime = StartTimeStats.getInstance();
    startTime.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/g/c/c;->d(Lcom/facebook/ads/internal/view/g/c/c;)Landroid/widget/TextView;");
    TextView textView = countdownViewOfImpl(view);
    startTime.stopMeasure("Lcom/facebook/ads/internal/view/g/c/c;->d(Lcom/facebook/ads/internal/view/g/c/c;)Landroid/widget/TextView;");
    return textView;
  }

  /**
   * All three video view accessors return getVideoView(), so the listener reads it three times per
   * event.
   */
  static AdVideoView videoViewForCheckImpl(c view) {
    return view.getVideoView();
  }

  static String formatRemainingTimeOfImpl(c view, long remainingTimeInMillis) {
    return view.formatRemainingTime(remainingTimeInMillis);
  }

  static AdVideoView videoViewForDurationImpl(c view) {
    return view.getVideoView();
  }

  static AdVideoView videoViewForPositionImpl(c view) {
    return view.getVideoView();
  }

  static TextView countdownViewOfImpl(c view) {
    return view.countdownView;
  }

  /**
   * Attach hook; with the SDK disabled it does only the parent's work and never hands the listener
   * to the event bus.
   */
  @Override
  protected void a() {
	  Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/c;->a()V");
	  if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
		  super.a();
		  return;
	  }
	  StartTimeStats startTime = StartTimeStats.getInstance();
	  startTime.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/c/c;->a()V");
	  onVideoViewAttachedImpl();
	  startTime.stopMeasure("Lcom/facebook/ads/internal/view/g/c/c;->a()V");
			  }
  /**
   * The parent's a runs before getVideoView is read and the listener is passed to the bus's a; a
   * null video view leaves the listener out.
   */
  protected void onVideoViewAttachedImpl() {
    super.a();
    if (getVideoView() != null) {
      getVideoView().getEventBus().a(timeUpdateListener);
    }
  }

  @Override
  protected void b() {
	  Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/c;->b()V");
	  if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
		  super.b();
		  return;
	  }
	  StartTimeStats startTime = StartTimeStats.getInstance();
	  startTime.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/c/c;->b()V");
	  onVideoViewDetachedImpl();
	  startTime.stopMeasure("Lcom/facebook/ads/internal/view/g/c/c;->b()V");
			  }
  /**
   * Mirrors attach in reverse order: the listener is passed to the bus's b while getVideoView is
   * read, before the parent's b runs.
   */
  protected void onVideoViewDetachedImpl() {
    if (getVideoView() != null) {
      getVideoView().getEventBus().b(timeUpdateListener);
    }
    super.b();
  }

  /**
   * Kept in a field so that the same listener instance is passed to the bus on attach and on
   * detach.
   */
  private f<n> timeUpdateListener =
      new f<n>() {
        // Reports n as the event type this listener handles.
        @Override
        public Class<n> a() {
          return n.class;
        }

        // Each event recomputes remaining time as duration minus current position: a 30,000 ms
        // duration at position 12,500 ms leaves 17,500 ms, shown as "00:17" because the half
        // second is truncated.
        @Override
        public void a(n event) {
          // This null check guards the two later reads, which fetch the video view again through
          // their own accessors.
          if (videoViewForCheck(c.this) != null) {
            countdownViewOf(c.this).setText(
                formatRemainingTimeOf(c.this, (videoViewForDuration(c.this).getDuration()
                    - videoViewForPosition(c.this).getCurrentPositionInMillis())));
          }
        }
      };

  /**
   * With the SDK disabled the view measures to 0 by 0 and takes no layout space; otherwise the
   * parent measures normally.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	  if (!DexBridge.isSDKEnabled("com.facebook.ads"))
			setMeasuredDimension(0, 0);
	  else
		  super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  /**
   * Does nothing when the SDK is disabled, which also keeps it away from the label the constructor
   * did not create in that state.
   */
  public void setCountdownTextColor(int color) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/c;->setCountdownTextColor(I)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
		return;
	}
	StartTimeStats startTime = StartTimeStats.getInstance();
	startTime.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/c/c;->setCountdownTextColor(I)V");
	setCountdownTextColorImpl(color);
	startTime.stopMeasure("Lcom/facebook/ads/internal/view/g/c/c;->setCountdownTextColor(I)V");
	}
  /**
   * Requires the label to exist, which holds only when the constructor's SDK check passed.
   */
  public void setCountdownTextColorImpl(int color) {
    countdownView.setTextColor(color);
  }
}
