/*
 * Plays a video through ExoPlayer onto this TextureView and keeps a small playback state machine
 * of d values. The field state holds the current value and targetState records a start request
 * made before the player is ready. The field stateBeforeDetach holds the value from when the
 * surface was destroyed or window focus was lost, so playback can resume afterwards. Most public
 * methods log the call and do nothing or return a fallback when DexBridge reports the
 * com.facebook.ads SDK disabled; otherwise they time the matching Internal method with
 * StartTimeStats. setup builds a player for a Uri, and onPlayerStateChangedInternal turns
 * ExoPlayer callbacks into state changes that are reported to the VideoPlaybackController.
 */
package com.facebook.ads.internal.view.video.player;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.MediaController;

import com.facebook.ads.internal.reporting.ErrorInfo;
import com.facebook.ads.internal.reporting.ErrorReporter;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.facebook.ads.internal.view.video.config.a;
import com.facebook.ads.internal.view.video.player.d;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * The class is its own SurfaceTextureListener, ExoPlayer event listener and video listener, so
 * surface, playback and video-size callbacks all arrive on this object and share its fields;
 * getView hands out this same view.
 */
@TargetApi(14)
public class ExoPlayerTextureView extends TextureView
    implements TextureView.SurfaceTextureListener,
        VideoPlayerControl,
        ExoPlayer.EventListener,
        SimpleExoPlayer.VideoListener {
  /**
   * Assigned only through initTag, which the static block calls only when the SDK is enabled at
   * class load; it is the tag for the debug-build warnings in the setForeground and
   * setBackgroundDrawable paths.
   */
  private static String TAG = null;

  /**
   * Changed only inside setVideoStateInternal, so every change goes through the same duplicate
   * check and listener notification.
   */
  private d state = d.IDLE;
  /**
   * Becomes d.STARTED when start is requested and d.IDLE on release or once a deferred start has
   * run on READY; the READY branch reads it to start playback that was asked for too early.
   */
  private d targetState = d.IDLE;
  /**
   * Written only while stateSaved is false, so after repeated focus-loss or surface-destroyed
   * events it still holds the state from the first one; a value other than d.PAUSED lets playback
   * restart when the surface or focus returns.
   */
  private d stateBeforeDetach = d.IDLE;
  private boolean stateSaved = false;
  /**
   * Set whenever state becomes d.STARTED and cleared on STATE_ENDED and on player teardown; a
   * READY event uses it to tell a pause after playing (report PAUSED) from a fresh load (report
   * PREPARED).
   */
  private boolean wasPlaying = false;

  /**
   * Read when a player is built to decide whether to create a MediaController, and on detach to
   * record d.STARTED instead of the real state.
   */
  private boolean fullScreen = false;
  private VideoPlaybackController stateListener;

  /**
   * Kept even without a player, starting at full volume 1.0, and reapplied to the player on every
   * READY event so a value set early is not lost.
   */
  private float requestedVolume = 1.0f;
  /**
   * Wraps the current SurfaceTexture; it is released and replaced each time a texture becomes
   * available, and released and nulled when the texture is destroyed.
   */
  private Surface surface;
  /**
   * Null before setup and after release or destroy, which is why most methods check it before use.
   */
  @Nullable private SimpleExoPlayer player;
  /**
   * When this holds a non-empty string and test mode is off, initPlayerInternal does not prepare
   * the URI-based media source.
   */
  @Nullable private String videoMpd;
  private Uri videoUri;
  private int videoWidth;
  private int videoHeight;
  /**
   * Stamped just before prepare; zero means no measurement is pending, so only the first READY
   * after a prepare computes initialBufferTime.
   */
  private long startTimeMillis;
  /**
   * Milliseconds from prepare to the first READY, returned by getInitialBufferTime; it stays 0
   * until measured.
   */
  private long initialBufferTime;
  /**
   * A value of -1 means no seek is waiting to be reported; otherwise it holds the position from
   * before the last seek, sent with the new position on the next BUFFERING event.
   */
  private int resumeSeekPosition = -1;
  /**
   * Holds a seek requested while no player existed; the READY branch applies it only when it lies
   * strictly between zero and the duration, then clears it.
   */
  private long pendingSeekPosition;
  private boolean controlsHidden = false;
  /**
   * When true, onHostPausedInternal leaves playback running.
   */
  private boolean backgroundPlaybackEnabled = false;
  /**
   * The last value passed to start; it is reused when playback restarts after a deferred start, a
   * new surface or regained focus.
   */
  private a startReason = a.AUTO_STARTED;
  /**
   * When true, the URI is prepared even if an MPD string is set.
   */
  private boolean testMode = false;
  private MediaController mediaController;
  /**
   * When null, the MediaController anchors to this view instead.
   */
  private View controlsAnchorView;

  static {
    // The log call runs on every class load, but the timed initTag call happens only when the SDK
    // is enabled, so otherwise TAG keeps its null default.
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.facebook.ads")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/d/a;-><clinit>()V");
      initTag();
      instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;-><clinit>()V");
    }
  }

  /**
   * Each public constructor gets a StartTimeStats from logConstruction and forwards it to a
   * private overload with an extra parameter; that argument only selects the overload. After super
   * returns, the public constructor stops the measure that startConstructionMeasure began.
   */
  public ExoPlayerTextureView(Context context) {
    this(context, logConstruction("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;-><init>(Landroid/content/Context;)V"));
    StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;-><init>(Landroid/content/Context;)V");
  }

  public ExoPlayerTextureView(Context context, AttributeSet attrs) {
    this(context, attrs, logConstruction("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
    StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
  }

  public ExoPlayerTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
    this(context, attrs, defStyleAttr, logConstruction("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"));
    StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
  }

  /**
   * The four-argument TextureView constructor exists from API 21, hence the narrower target on
   * this overload.
   */
  @TargetApi(21)
  public ExoPlayerTextureView(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    this(context, attrs, defStyleAttr, defStyleRes, logConstruction("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V"));
    StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
  }

  /**
   * startConstructionMeasure runs as an argument to super(...) because Java allows no statement
   * before the super call, so this is the only way to log and start measuring before the View is
   * built.
   */
  private ExoPlayerTextureView(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, StartTimeStats stats) {
    super(
        startConstructionMeasure(
            context,
            "FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V",
            "com.facebook.ads|Lcom/facebook/ads/internal/view/g/d/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V"),
        attrs,
        defStyleAttr,
        defStyleRes);
  }

  private ExoPlayerTextureView(
      Context context, AttributeSet attrs, int defStyleAttr, StartTimeStats stats) {
    super(
        startConstructionMeasure(
            context,
            "FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V",
            "com.facebook.ads|Lcom/facebook/ads/internal/view/g/d/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"),
        attrs,
        defStyleAttr);
  }

  private ExoPlayerTextureView(Context context, AttributeSet attrs, StartTimeStats stats) {
    super(
        startConstructionMeasure(
            context,
            "FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V",
            "com.facebook.ads|Lcom/facebook/ads/internal/view/g/d/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"),
        attrs);
  }

  private ExoPlayerTextureView(Context context, StartTimeStats stats) {
    super(
        startConstructionMeasure(
            context,
            "FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;-><init>(Landroid/content/Context;)V",
            "com.facebook.ads|Lcom/facebook/ads/internal/view/g/d/a;-><init>(Landroid/content/Context;)V"));
  }

  // Logs a constructor call before the view is built and hands on the measuring instance.
  private static StartTimeStats logConstruction(String message) {
    Logger.d(message);
    return StartTimeStats.getInstance();
  }

  // Logs and starts measuring before the super constructor runs.
  private static Context startConstructionMeasure(
      Context context, String message, String measureKey) {
    Logger.d(message);
    // Starts the measure only when the SDK is enabled; the matching stopMeasure runs in the public
    // constructor after super returns.
    DexBridge.startMeasureIfSDKEnabled(measureKey);
    return context;
  }

  static void initTag() {
    // Uses the simple class name, so the tag reads ExoPlayerTextureView.
    TAG = ExoPlayerTextureView.class.getSimpleName();
  }

  /**
   * Like the public wrappers, when the SDK is disabled this returns at once and no player,
   * controller or media source is built.
   */
  private void initPlayer() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;->f()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/d/a;->f()V");
    initPlayerInternal();
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;->f()V");
  }

  /**
   * When the SDK is disabled nothing is released and the player and surface stay as they are.
   */
  private void releasePlayer() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;->g()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/d/a;->g()V");
    releasePlayerInternal();
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;->g()V");
  }

  /**
   * Builds a fresh player and wires it to this view, so the caller must release any earlier player
   * first; setupInternal does so. Steps run in order: track selector, player and listeners,
   * optional MediaController, media source and prepare, state PREPARING, then surface attachment.
   */
  private void initPlayerInternal() {
    // 1. Create a default TrackSelector
    DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
    // The adaptive selector and the data source factory further down share one bandwidthMeter, so
    // bandwidth measured while loading feeds the track choice.
    AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
        new AdaptiveTrackSelection.Factory(bandwidthMeter);
    DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);

    // 2. Create the player
    DefaultLoadControl loadControl = new DefaultLoadControl();
    player = ExoPlayerFactory.newSimpleInstance(getContext(), trackSelector, loadControl);
    // Registering this view as both listeners sends size changes to onVideoSizeChanged and state
    // changes and errors to onPlayerStateChanged and onPlayerError.
    player.setVideoListener(ExoPlayerTextureView.this);
    player.addListener(ExoPlayerTextureView.this);
    // Preparing must not start playback by itself; playback begins only when startInternal sets
    // playWhenReady to true.
    player.setPlayWhenReady(false);

    // fullScreen is read only here, so setFullScreen must be called before setup for the controls
    // to exist; calling it later installs a touch listener, but that listener does nothing while
    // mediaController is null.
    if (fullScreen && !controlsHidden) {
      mediaController = new MediaController(getContext());
      mediaController.setAnchorView(controlsAnchorView == null ? this : controlsAnchorView);
      // Adapts the MediaController calls to this view, routing position, duration, pause, seek and
      // start through its public methods and reading the player directly for audio session and
      // buffer, with 0 or false whenever the player is null.
      mediaController.setMediaPlayer(
          new MediaController.MediaPlayerControl() {

            public int getAudioSessionId() {
              return player != null ? player.getAudioSessionId() : 0;
            }

            public int getBufferPercentage() {
              return player != null ? player.getBufferedPercentage() : 0;
            }

            public int getCurrentPosition() {
              return ExoPlayerTextureView.this.getCurrentPosition();
            }

            public int getDuration() {
              return ExoPlayerTextureView.this.getDuration();
            }

            public boolean isPlaying() {
              // Reports playWhenReady rather than the rendering state, so while buffering with
              // play requested the controller already shows playing.
              return player != null && player.getPlayWhenReady();
            }

            public void pause() {
              // A pause from the controller goes in as a user pause (true), unlike host or focus
              // pauses, which pass false.
              ExoPlayerTextureView.this.pause(true);
            }

            public void seekTo(int pos) {
              ExoPlayerTextureView.this.seekTo(pos);
            }

            public void start() {
              // A start from the controller carries a.USER_STARTED, which then becomes startReason
              // for any later automatic restart.
              ExoPlayerTextureView.this.start(a.USER_STARTED);
            }

            public boolean canPause() {
              return true;
            }

            public boolean canSeekBackward() {
              return true;
            }

            public boolean canSeekForward() {
              return true;
            }
          });
      mediaController.setEnabled(true);
    }

    // With a non-empty MPD string and test mode off, nothing is prepared here and startTimeMillis
    // is not stamped; test mode forces this URI path even when an MPD string is set.
    if (videoMpd == null || videoMpd.length() == 0 || testMode) {
      // Produces DataSource instances through which media data is loaded.
      DefaultDataSourceFactory dataSourceFactory =
          new DefaultDataSourceFactory(
              getContext(), Util.getUserAgent(getContext(), "ads"), bandwidthMeter);
      // This is the MediaSource representing the media to be played.

      DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
      // The two null arguments leave the source without an event handler or listener, so load
      // errors reach this view only through onPlayerError.
      ExtractorMediaSource videoSource =
          new ExtractorMediaSource(videoUri, dataSourceFactory, extractorsFactory, null, null);

      // Prepare the player with the source; the initial buffer time counts from here.
      startTimeMillis = System.currentTimeMillis();
      player.prepare(videoSource);
    }

    // Set after prepare returns; ExoPlayer delivers its state callbacks later through the
    // listeners, so the READY branch sees PREPARING as the state it leaves.
    setVideoState(d.PREPARING);

    // If the texture already exists, TextureView will not fire the available callback again, so it
    // is called directly to attach the surface; the zero sizes are not read by the handler.
    if (isAvailable()) {
      onSurfaceTextureAvailable(getSurfaceTexture(), 0, 0);
    }
  }

  /**
   * Fuller teardown than releaseInternal: it also frees the surface, drops the controller and
   * clears wasPlaying, but it does not change targetState and does not call stop before release.
   */
  private void releasePlayerInternal() {
    if (surface != null) {
      surface.release();
      surface = null;
    }
    if (player != null) {
      player.release();
      player = null;
    }
    // Dropping the controller turns both touch listeners and the focus check's controller test
    // into no-ops until a new player builds another one.
    mediaController = null;
    wasPlaying = false;

    setVideoState(d.IDLE);
  }

  /**
   * Ignores a repeat of the current state, so the listener hears each change once; for example,
   * two pauses in a row do not notify twice.
   */
  private void setVideoStateInternal(d videoState) {
    if (videoState != state) {
      state = videoState;

      if (state == d.STARTED) {
        // wasPlaying is only ever raised here, so it means playback reached STARTED at least once
        // since the last end or teardown.
        wasPlaying = true;
      }

      if (stateListener != null) {
        stateListener.onVideoStateChanged(videoState);
      }
    }
  }

  /**
   * When the SDK is disabled the state does not change and the listener hears nothing.
   */
  private void setVideoState(d videoState) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;->setVideoState(Lcom/facebook/ads/internal/view/g/d/d;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/g/d/a;->setVideoState(Lcom/facebook/ads/internal/view/g/d/d;)V");
    setVideoStateInternal(videoState);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;->setVideoState(Lcom/facebook/ads/internal/view/g/d/d;)V");
  }

  /**
   * The public methods from here down share one shape: log the call, return or fall back when the
   * SDK is disabled, otherwise time the Internal method under a key naming that method.
   */
  @Override
  public void onHostPaused() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;->a()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/d/a;->a()V");
    onHostPausedInternal();
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;->a()V");
  }

  @Override
  public void seekTo(int positionMs) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;->a(I)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/d/a;->a(I)V");
    seekToInternal(positionMs);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;->a(I)V");
  }

  @Override
  public void start(a playbackAction) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;->a(Lcom/facebook/ads/internal/view/g/a/a;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/g/d/a;->a(Lcom/facebook/ads/internal/view/g/a/a;)V");
    startInternal(playbackAction);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;->a(Lcom/facebook/ads/internal/view/g/a/a;)V");
  }

  @Override
  public void pause(boolean userPaused) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;->a(Z)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/d/a;->a(Z)V");
    pauseInternal(userPaused);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;->a(Z)V");
  }

  @Override
  public void complete() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;->b()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/d/a;->b()V");
    completeInternal();
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;->b()V");
  }

  @Override
  public void release() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;->c()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/d/a;->c()V");
    releaseInternal();
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;->c()V");
  }

  @Override
  public boolean isPrepared() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;->d()Z");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      // When the SDK is disabled this reports not prepared, whatever the player holds.
      return false;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/d/a;->d()Z");
    boolean prepared = isPreparedInternal();
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;->d()Z");
    return prepared;
  }

  @Override
  public void destroy() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;->e()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/d/a;->e()V");
    destroyInternal();
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;->e()V");
  }

  @Override
  public int getCurrentPosition() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;->getCurrentPosition()I");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return 0;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/d/a;->getCurrentPosition()I");
    int position = getCurrentPositionInternal();
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;->getCurrentPosition()I");
    return position;
  }

  @Override
  public int getDuration() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;->getDuration()I");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return 0;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/d/a;->getDuration()I");
    int duration = getDurationInternal();
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;->getDuration()I");
    return duration;
  }

  @Override
  public long getInitialBufferTime() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;->getInitialBufferTime()J");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return 0L;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/d/a;->getInitialBufferTime()J");
    long bufferTime = getInitialBufferTimeInternal();
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;->getInitialBufferTime()J");
    return bufferTime;
  }

  @Override
  public a getStartReason() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;->getStartReason()Lcom/facebook/ads/internal/view/g/a/a;");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      // The fallback object comes from DexBridge.generateEmptyObject instead of the stored
      // startReason.
      return (a) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/g/a/a;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/g/d/a;->getStartReason()Lcom/facebook/ads/internal/view/g/a/a;");
    a reason = getStartReasonInternal();
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;->getStartReason()Lcom/facebook/ads/internal/view/g/a/a;");
    return reason;
  }

  @Override
  public d getState() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;->getState()Lcom/facebook/ads/internal/view/g/d/d;");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return (d) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/g/d/d;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/g/d/a;->getState()Lcom/facebook/ads/internal/view/g/d/d;");
    d currentState = getStateInternal();
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;->getState()Lcom/facebook/ads/internal/view/g/d/d;");
    return currentState;
  }

  public d getTargetState() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;->getTargetState()Lcom/facebook/ads/internal/view/g/d/d;");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return (d) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/g/d/d;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/g/d/a;->getTargetState()Lcom/facebook/ads/internal/view/g/d/d;");
    d target = getTargetStateInternal();
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;->getTargetState()Lcom/facebook/ads/internal/view/g/d/d;");
    return target;
  }

  @Override
  public int getVideoHeight() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;->getVideoHeight()I");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return 0;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/d/a;->getVideoHeight()I");
    int height = getVideoHeightInternal();
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;->getVideoHeight()I");
    return height;
  }

  @Override
  public int getVideoWidth() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;->getVideoWidth()I");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return 0;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/d/a;->getVideoWidth()I");
    int width = getVideoWidthInternal();
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;->getVideoWidth()I");
    return width;
  }

  @Override
  public View getView() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;->getView()Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      // When the SDK is disabled callers get a new empty View built on the application context,
      // not this TextureView.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/g/d/a;->getView()Landroid/view/View;");
    View view = getViewInternal();
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;->getView()Landroid/view/View;");
    return view;
  }

  @Override
  public float getVolume() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;->getVolume()F");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return 0.0F;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/d/a;->getVolume()F");
    float volume = getVolumeInternal();
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;->getVolume()F");
    return volume;
  }

  @Override
  public void onLoadingChanged(boolean isLoading) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;->onLoadingChanged(Z)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/d/a;->onLoadingChanged(Z)V");
    onLoadingChangedInternal(isLoading);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;->onLoadingChanged(Z)V");
  }

  /**
   * A disabled SDK measures the view as 0 by 0 so it takes no space; otherwise normal TextureView
   * measuring applies.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      setMeasuredDimension(0, 0);
      return;
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;->onPlaybackParametersChanged(Lcom/google/android/exoplayer2/PlaybackParameters;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/g/d/a;->onPlaybackParametersChanged(Lcom/google/android/exoplayer2/PlaybackParameters;)V");
    onPlaybackParametersChangedInternal(playbackParameters);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;->onPlaybackParametersChanged(Lcom/google/android/exoplayer2/PlaybackParameters;)V");
  }

  @Override
  public void onPlayerError(ExoPlaybackException error) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;->onPlayerError(Lcom/google/android/exoplayer2/ExoPlaybackException;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/g/d/a;->onPlayerError(Lcom/google/android/exoplayer2/ExoPlaybackException;)V");
    onPlayerErrorInternal(error);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;->onPlayerError(Lcom/google/android/exoplayer2/ExoPlaybackException;)V");
  }

  @Override
  public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;->onPlayerStateChanged(ZI)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/d/a;->onPlayerStateChanged(ZI)V");
    onPlayerStateChangedInternal(playWhenReady, playbackState);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;->onPlayerStateChanged(ZI)V");
  }

  @Override
  public void onPositionDiscontinuity() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;->onPositionDiscontinuity()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/d/a;->onPositionDiscontinuity()V");
    onPositionDiscontinuityInternal();
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;->onPositionDiscontinuity()V");
  }

  @Override
  public void onRenderedFirstFrame() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;->onRenderedFirstFrame()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/d/a;->onRenderedFirstFrame()V");
    onRenderedFirstFrameInternal();
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;->onRenderedFirstFrame()V");
  }

  @Override
  public void onSurfaceTextureAvailable(SurfaceTexture surfacetexture, int i, int j) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;->onSurfaceTextureAvailable(Landroid/graphics/SurfaceTexture;II)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/g/d/a;->onSurfaceTextureAvailable(Landroid/graphics/SurfaceTexture;II)V");
    onSurfaceTextureAvailableInternal(surfacetexture, i, j);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;->onSurfaceTextureAvailable(Landroid/graphics/SurfaceTexture;II)V");
  }

  @Override
  public boolean onSurfaceTextureDestroyed(SurfaceTexture surfacetexture) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;->onSurfaceTextureDestroyed(Landroid/graphics/SurfaceTexture;)Z");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return false;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/g/d/a;->onSurfaceTextureDestroyed(Landroid/graphics/SurfaceTexture;)Z");
    boolean destroyed = onSurfaceTextureDestroyedInternal(surfacetexture);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;->onSurfaceTextureDestroyed(Landroid/graphics/SurfaceTexture;)Z");
    return destroyed;
  }

  @Override
  public void onSurfaceTextureSizeChanged(SurfaceTexture surfacetexture, int i, int j) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;->onSurfaceTextureSizeChanged(Landroid/graphics/SurfaceTexture;II)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/g/d/a;->onSurfaceTextureSizeChanged(Landroid/graphics/SurfaceTexture;II)V");
    onSurfaceTextureSizeChangedInternal(surfacetexture, i, j);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;->onSurfaceTextureSizeChanged(Landroid/graphics/SurfaceTexture;II)V");
  }

  @Override
  public void onSurfaceTextureUpdated(SurfaceTexture surfacetexture) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;->onSurfaceTextureUpdated(Landroid/graphics/SurfaceTexture;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/g/d/a;->onSurfaceTextureUpdated(Landroid/graphics/SurfaceTexture;)V");
    onSurfaceTextureUpdatedInternal(surfacetexture);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;->onSurfaceTextureUpdated(Landroid/graphics/SurfaceTexture;)V");
  }

  @Override
  public void onTimelineChanged(Timeline timeline, Object obj) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;->onTimelineChanged(Lcom/google/android/exoplayer2/Timeline;Ljava/lang/Object;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/g/d/a;->onTimelineChanged(Lcom/google/android/exoplayer2/Timeline;Ljava/lang/Object;)V");
    onTimelineChangedInternal(timeline, obj);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;->onTimelineChanged(Lcom/google/android/exoplayer2/Timeline;Ljava/lang/Object;)V");
  }

  @Override
  public void onTracksChanged(
      TrackGroupArray trackgroupArray, TrackSelectionArray trackselectionarray) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;->onTracksChanged(Lcom/google/android/exoplayer2/source/TrackGroupArray;Lcom/google/android/exoplayer2/trackselection/TrackSelectionArray;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/g/d/a;->onTracksChanged(Lcom/google/android/exoplayer2/source/TrackGroupArray;Lcom/google/android/exoplayer2/trackselection/TrackSelectionArray;)V");
    onTracksChangedInternal(trackgroupArray, trackselectionarray);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;->onTracksChanged(Lcom/google/android/exoplayer2/source/TrackGroupArray;Lcom/google/android/exoplayer2/trackselection/TrackSelectionArray;)V");
  }

  @Override
  public void onVideoSizeChanged(int i, int j, int k, float f) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;->onVideoSizeChanged(IIIF)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/d/a;->onVideoSizeChanged(IIIF)V");
    onVideoSizeChangedInternal(i, j, k, f);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;->onVideoSizeChanged(IIIF)V");
  }

  @Override
  public void onWindowFocusChanged(boolean hasWindowFocus) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;->onWindowFocusChanged(Z)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      // super still runs when the SDK is disabled so the View base class still sees the focus
      // change; the enabled path calls it inside onWindowFocusChangedInternal.
      super.onWindowFocusChanged(hasWindowFocus);
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/d/a;->onWindowFocusChanged(Z)V");
    onWindowFocusChangedInternal(hasWindowFocus);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;->onWindowFocusChanged(Z)V");
  }

  /**
   * Host pauses go through pause(false) unless background playback is on;
   * onWindowFocusChangedInternal also comes here when focus is lost.
   */
  public void onHostPausedInternal() {
    if (!backgroundPlaybackEnabled) {
      pause(false);
    }
  }

  /**
   * Records the request first so it survives either path: with no player, setup is rebuilt from
   * the stored videoUri and the READY branch later sees targetState d.STARTED and calls start
   * again. In any other state, such as PREPARING, the request waits for READY the same way.
   */
  public void startInternal(a playbackAction) {

    targetState = d.STARTED;
    startReason = playbackAction;

    if (player == null) {
      setup(videoUri);
    } else if (state == d.PREPARED || state == d.PAUSED || state == d.PLAYBACK_COMPLETED) {
      player.setPlayWhenReady(true);

      setVideoState(d.STARTED);
    }
  }

  /**
   * With a player, only playWhenReady changes; the PAUSED state arrives later through the READY
   * callback. For example, pausing at 8000 ms after playing gives READY with playWhenReady false,
   * position 8000 and wasPlaying true, so state becomes PAUSED. Without a player the state goes
   * straight to IDLE.
   */
  public void pauseInternal(boolean userPaused) {
    if (player != null) {
      player.setPlayWhenReady(false);
    } else {
      setVideoState(d.IDLE);
    }
  }

  /**
   * Stores the position before the seek so the next BUFFERING event can report both ends: at 5000
   * ms, seekTo(12000) sets resumeSeekPosition to 5000, and BUFFERING then calls onSeek(5000,
   * current position). Without a player the target is kept in pendingSeekPosition for the next
   * READY.
   */
  public void seekToInternal(int positionMs) {
    if (player != null) {
      resumeSeekPosition = getCurrentPosition();
      player.seekTo(positionMs);
    } else {
      pendingSeekPosition = positionMs;
    }
  }

  /**
   * The listener first hears PLAYBACK_COMPLETED, then IDLE from release, which also frees the
   * player; clearing the pending seek afterwards means a restart begins from the start.
   */
  public void completeInternal() {
    setVideoState(d.PLAYBACK_COMPLETED);

    release();

    pendingSeekPosition = 0;
  }

  /**
   * Unlike releasePlayerInternal, this stops before releasing and resets targetState, but it keeps
   * the surface, the controller and wasPlaying.
   */
  public void releaseInternal() {
    targetState = d.IDLE;
    if (player != null) {
      player.stop();
      player.release();
      player = null;
    }

    setVideoState(d.IDLE);
  }

  /**
   * Counts as prepared only once the player has an audio format, not merely once a player exists.
   */
  public boolean isPreparedInternal() {
    return player != null && player.getAudioFormat() != null;
  }

  public void destroyInternal() {
    releasePlayer();
  }

  public int getCurrentPositionInternal() {
    // ExoPlayer positions are long milliseconds; they are narrowed to int here and in
    // getDurationInternal for the int-based control interface.
    return player != null ? (int) player.getCurrentPosition() : 0;
  }

  public int getDurationInternal() {
    return player == null ? 0 : (int) player.getDuration();
  }

  public long getInitialBufferTimeInternal() {
    return initialBufferTime;
  }

  public a getStartReasonInternal() {
    return startReason;
  }

  public d getStateInternal() {
    return state;
  }

  public d getTargetStateInternal() {
    return targetState;
  }

  public int getVideoHeightInternal() {
    return videoHeight;
  }

  public int getVideoWidthInternal() {
    return videoWidth;
  }

  public View getViewInternal() {
    return this;
  }

  public float getVolumeInternal() {
    return requestedVolume;
  }

  public void onLoadingChangedInternal(boolean isLoading) {}

  public void onPlaybackParametersChangedInternal(PlaybackParameters playbackParameters) {}

  /**
   * Moves to ERROR before reporting, so the listener sees the failure even if reporting throws.
   */
  public void onPlayerErrorInternal(ExoPlaybackException error) {
    setVideoState(d.ERROR);

    error.printStackTrace();
    ErrorReporter.report(
        ErrorInfo.create(error, "[ExoPlayer] Error during playback of ExoPlayer"));
  }

  /**
   * Maps ExoPlayer playback states to this view's states. READY decides among PAUSED, PREPARED and
   * a deferred start; ENDED completes; BUFFERING reports a pending seek; IDLE resets the state.
   */
  public void onPlayerStateChangedInternal(boolean playWhenReady, int playbackState) {
    switch (playbackState) {
      case ExoPlayer.STATE_READY:
        {
          // The initial buffer time is measured from startTimeMillis, on the first READY only.
          if (startTimeMillis != 0L) {
            // For example, prepare at 10000 ms and first READY at 10450 ms give an
            // initialBufferTime of 450; zeroing startTimeMillis keeps later READY events from
            // measuring again.
            initialBufferTime = System.currentTimeMillis() - startTimeMillis;
            startTimeMillis = 0L;
          }

          // Reapplies the stored volume on each READY, straight to the player, since the state
          // may still be PREPARING here.
          player.setVolume(this.requestedVolume);
          // A seek asked for before the player existed is applied only if it fits the media: with
          // duration 10000, a pending 3000 is sought and cleared, while a pending 15000 or 0 is
          // left as it is.
          if (pendingSeekPosition > 0L && pendingSeekPosition < player.getDuration()) {
            player.seekTo(pendingSeekPosition);
            pendingSeekPosition = 0L;
          }

          // A non-zero position with play off after having played means the user or host paused,
          // so PAUSED is reported and the PREPARED branch is skipped.
          if (player.getCurrentPosition() != 0L && !playWhenReady && wasPlaying) {
            setVideoState(d.PAUSED);
            break;
          }

          // A completed video must not fall back to PREPARED on the READY that follows its rewind,
          // hence the PLAYBACK_COMPLETED check.
          if (!playWhenReady && state != d.PLAYBACK_COMPLETED) {
            setVideoState(d.PREPARED);
            if (targetState == d.STARTED) {
              // Start was requested before the player became ready.
              this.start(startReason);
              // Reset after the call because start sets targetState to d.STARTED again; without
              // this, every later READY would restart playback.
              targetState = d.IDLE;
            }
          }

          break;
        }
      case ExoPlayer.STATE_ENDED:
        {
          // Completion is reported only if play was still requested when the end was reached.
          if (playWhenReady) {
            setVideoState(d.PLAYBACK_COMPLETED);
          }

          if (player != null) {
            // Turning play off stops a restart on the next READY; when play was already off, the
            // player is also rewound to its default position.
            player.setPlayWhenReady(false);
            if (!playWhenReady) {
              player.seekToDefaultPosition();
            }
          }

          wasPlaying = false;
          break;
        }
      case ExoPlayer.STATE_BUFFERING:
        // Only a seek made through seekToInternal with a player sets resumeSeekPosition, so
        // ordinary rebuffering reports nothing; it is reset to -1 before the callback so one seek
        // is reported once.
        if (resumeSeekPosition >= 0) {
          int resumePos = resumeSeekPosition;
          resumeSeekPosition = -1;
          stateListener.onSeek(resumePos, getCurrentPosition());
        }
        break;
      case ExoPlayer.STATE_IDLE:
        {
          // Maps ExoPlayer's idle to d.IDLE, which the duplicate check in setVideoStateInternal
          // ignores when already idle.
          setVideoState(d.IDLE);
          break;
        }
      default:
        break;
    }
  }

  public void onPositionDiscontinuityInternal() {}

  public void onRenderedFirstFrameInternal() {}

  /**
   * Frees any earlier Surface before wrapping the new texture. With a player, the surface is
   * attached and stateSaved is cleared so the next detach records afresh. Playback restarts only
   * if it sits PAUSED and was not already paused when the surface went away.
   */
  public void onSurfaceTextureAvailableInternal(SurfaceTexture surfacetexture, int i, int j) {
    if (surface != null) {
      surface.release();
    }
    surface = new Surface(surfacetexture);
    if (player != null) {
      player.setVideoSurface(surface);
      stateSaved = false;
      if (this.state == d.PAUSED && stateBeforeDetach != d.PAUSED) {
        this.start(startReason);
      }
    }
  }

  /**
   * Returning true tells TextureView to release the SurfaceTexture itself, so the Surface wrapping
   * it is released first and detached from the player.
   */
  public boolean onSurfaceTextureDestroyedInternal(SurfaceTexture surfacetexture) {
    if (surface != null) {
      surface.release();
      surface = null;
      if (player != null) {
        player.setVideoSurface(null);
      }
    }
    if (!stateSaved) {
      // In full screen the state is recorded as d.STARTED even if it was something else, so a new
      // surface always restarts a paused full-screen video; outside full screen a video that was
      // already paused stays paused.
      stateBeforeDetach = fullScreen ? d.STARTED : state;
      stateSaved = true;
    }
    // pause(false) marks this as a non-user pause.
    if (state != d.PAUSED) {
      this.pause(false);
    }
    return true;
  }

  public void onSurfaceTextureSizeChangedInternal(SurfaceTexture surfacetexture, int i, int j) {}

  public void onSurfaceTextureUpdatedInternal(SurfaceTexture surfacetexture) {}

  public void onTimelineChangedInternal(Timeline timeline, Object obj) {}

  public void onTracksChangedInternal(
      TrackGroupArray trackgroupArray, TrackSelectionArray trackselectionarray) {}

  /**
   * Stores the new size and asks for layout only when both sides are non-zero, so a 0 by 0 report
   * updates the fields without a layout pass.
   */
  public void onVideoSizeChangedInternal(int i, int j, int k, float f) {
    videoWidth = i;
    videoHeight = j;
    if (videoWidth != 0 && videoHeight != 0) {
      requestLayout();
    }
  }

  /**
   * Works like the surface callbacks, but the pause goes through onHostPaused so background
   * playback can keep it running. Focus changes are ignored with no player or while the
   * MediaController is showing.
   */
  public void onWindowFocusChangedInternal(boolean hasWindowFocus) {
    super.onWindowFocusChanged(hasWindowFocus);
    if (player != null && (mediaController == null || !mediaController.isShowing())) {
      if (!hasWindowFocus) {
        if (!stateSaved) {
          stateBeforeDetach = fullScreen ? d.STARTED : state;
          stateSaved = true;
        }
        if (state != d.PAUSED) {
          onHostPaused();
        }
      } else {
        // Clearing stateSaved lets the next focus loss record the state afresh.
        stateSaved = false;
        if (state == d.PAUSED && stateBeforeDetach != d.PAUSED) {
          this.start(startReason);
        }
      }
    }
  }

  /**
   * Below API 24 the drawable is applied normally; from API 24 it is dropped and only a debug
   * build logs a warning.
   */
  public void setBackgroundDrawableInternal(Drawable drawable) {
    if (Build.VERSION.SDK_INT < 24) {
      super.setBackgroundDrawable(drawable);
    } else {
      // Google always throw an exception with setBackgroundDrawable on Nougat above. so we silently
      // ignore it.
      if (AdInternalSettings.isDebugBuild()) {
        Log.w(TAG, "Google always throw an exception with setBackgroundDrawable on Nougat above. so we silently ignore it.");
      }
    }
  }

  /**
   * Read only by onHostPausedInternal, so the next host or focus pause picks up the new value.
   */
  public void setBackgroundPlaybackEnabledInternal(boolean enabled) {
    this.backgroundPlaybackEnabled = enabled;
  }

  /**
   * The anchor takes every touch, since the listener returns true, and each finger-up toggles the
   * controls when they exist.
   */
  public void setControlsAnchorViewInternal(View controlsAnchorView) {
    this.controlsAnchorView = controlsAnchorView;
    controlsAnchorView.setOnTouchListener(
        new OnTouchListener() {
          public boolean onTouch(View paramAnonymousView, MotionEvent event) {
            if (mediaController != null && event.getAction() == MotionEvent.ACTION_UP) {
              if (mediaController.isShowing()) {
                mediaController.hide();
              } else {
                mediaController.show();
              }
            }
            return true;
          }
        });
  }

  /**
   * Same split as the background setter: applied below API 24, dropped from API 24 with a
   * debug-only warning.
   */
  public void setForegroundInternal(Drawable drawable) {
    if (Build.VERSION.SDK_INT < 24) {
      super.setForeground(drawable);
    } else {
      // Google always throw an exception with setForeground on Nougat above. so we silently ignore
      // it.
      if (AdInternalSettings.isDebugBuild()) {
        Log.w(TAG, "Google always throw an exception with setForeground on Nougat above. so we silently ignore it.");
      }
    }
  }

  /**
   * The touch listener is installed only when entering full screen; it is not removed when full
   * screen is turned off again.
   */
  public void setFullScreenInternal(boolean fullScreen) {
    this.fullScreen = fullScreen;

    if (fullScreen && !controlsHidden) {
      this.setOnTouchListener(
          new OnTouchListener() {
            // Consumes all touches on this view and toggles the controls on each finger-up while a
            // controller exists.
            public boolean onTouch(View paramAnonymousView, MotionEvent event) {
              if (mediaController != null && event.getAction() == MotionEvent.ACTION_UP) {
                if (mediaController.isShowing()) {
                  mediaController.hide();
                } else {
                  mediaController.show();
                }
              }
              return true;
            }
          });
    }
  }

  /**
   * The value is always stored, but it reaches the player now only outside PREPARING and IDLE;
   * otherwise the READY branch applies it. For example, setting 0.0 during PREPARING mutes at the
   * first READY.
   */
  public void setRequestedVolumeInternal(float volume) {
    requestedVolume = volume;

    if (player != null) {
      if (state != d.PREPARING && state != d.IDLE) {
        player.setVolume(volume);
      }
    }
  }

  /**
   * Takes effect at the next setup, when initPlayerInternal chooses the media source.
   */
  public void setTestModeInternal(boolean testMode) {
    this.testMode = testMode;
  }

  /**
   * Read only when a player is built, so it must be set before setup to change which source is
   * prepared.
   */
  public void setVideoMPDInternal(String videoMPD) {
    videoMpd = videoMPD;
  }

  /**
   * The listener gets onVideoStateChanged for each state change and onSeek after seeks; set it
   * before setup to hear the PREPARING change.
   */
  public void setVideoStateChangeListenerInternal(VideoPlaybackController playbackController) {
    this.stateListener = playbackController;
  }

  /**
   * Releases any current player, stores the Uri for later restarts from startInternal, and
   * registers as surface listener before building the player so that texture callbacks reach this
   * view.
   */
  public void setupInternal(Uri intentUri) {
    if (player != null) {
      releasePlayer();
    }

    videoUri = intentUri;
    setSurfaceTextureListener(this);

    initPlayer();
  }

  /**
   * When the SDK is disabled the drawable still goes straight to the View implementation, skipping
   * the API level check.
   */
  @Override
  public void setBackgroundDrawable(Drawable drawable) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;->setBackgroundDrawable(Landroid/graphics/drawable/Drawable;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      super.setBackgroundDrawable(drawable);
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/g/d/a;->setBackgroundDrawable(Landroid/graphics/drawable/Drawable;)V");
    setBackgroundDrawableInternal(drawable);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;->setBackgroundDrawable(Landroid/graphics/drawable/Drawable;)V");
  }

  @Override
  public void setBackgroundPlaybackEnabled(boolean enabled) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;->setBackgroundPlaybackEnabled(Z)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/g/d/a;->setBackgroundPlaybackEnabled(Z)V");
    setBackgroundPlaybackEnabledInternal(enabled);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;->setBackgroundPlaybackEnabled(Z)V");
  }

  @Override
  public void setControlsAnchorView(View controlsAnchorView) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;->setControlsAnchorView(Landroid/view/View;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/g/d/a;->setControlsAnchorView(Landroid/view/View;)V");
    setControlsAnchorViewInternal(controlsAnchorView);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;->setControlsAnchorView(Landroid/view/View;)V");
  }

  @Override
  public void setForeground(Drawable drawable) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;->setForeground(Landroid/graphics/drawable/Drawable;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      super.setForeground(drawable);
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/g/d/a;->setForeground(Landroid/graphics/drawable/Drawable;)V");
    setForegroundInternal(drawable);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;->setForeground(Landroid/graphics/drawable/Drawable;)V");
  }

  @Override
  public void setFullScreen(boolean fullScreen) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;->setFullScreen(Z)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/d/a;->setFullScreen(Z)V");
    setFullScreenInternal(fullScreen);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;->setFullScreen(Z)V");
  }

  @Override
  public void setRequestedVolume(float volume) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;->setRequestedVolume(F)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/d/a;->setRequestedVolume(F)V");
    setRequestedVolumeInternal(volume);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;->setRequestedVolume(F)V");
  }

  public void setTestMode(boolean testMode) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;->setTestMode(Z)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/d/a;->setTestMode(Z)V");
    setTestModeInternal(testMode);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;->setTestMode(Z)V");
  }

  @Override
  public void setVideoMPD(@Nullable String videoMPD) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;->setVideoMPD(Ljava/lang/String;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/g/d/a;->setVideoMPD(Ljava/lang/String;)V");
    setVideoMPDInternal(videoMPD);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;->setVideoMPD(Ljava/lang/String;)V");
  }

  @Override
  public void setVideoStateChangeListener(VideoPlaybackController playbackController) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;->setVideoStateChangeListener(Lcom/facebook/ads/internal/view/g/d/e;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/g/d/a;->setVideoStateChangeListener(Lcom/facebook/ads/internal/view/g/d/e;)V");
    setVideoStateChangeListenerInternal(playbackController);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;->setVideoStateChangeListener(Lcom/facebook/ads/internal/view/g/d/e;)V");
  }

  /**
   * Each call builds a new player and drops the old one; startInternal also calls this with the
   * stored Uri when no player exists.
   */
  @Override
  public void setup(Uri intentUri) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/d/a;->setup(Landroid/net/Uri;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/d/a;->setup(Landroid/net/Uri;)V");
    setupInternal(intentUri);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/g/d/a;->setup(Landroid/net/Uri;)V");
  }
}
