/*
 * Plays a video through android.media.MediaPlayer on a TextureView behind the VideoPlayerControl
 * contract. setup creates and asynchronously prepares a player, and onPrepared applies the stored
 * volume and runs any start that was asked for too early. State changes go through a(d), which
 * tells the listener only on a real change. Surface loss pauses playback and remembers it, so a
 * new surface resumes it. setFullScreen adds a MediaController that taps on the anchor or this
 * view show and hide.
 */
package com.facebook.ads.internal.view.g.d;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.MediaController;

import com.facebook.ads.internal.view.video.config.a;
import com.facebook.ads.internal.view.video.player.VideoPlaybackController;
import com.facebook.ads.internal.view.video.player.VideoPlayerControl;
import com.facebook.ads.internal.view.video.player.d;

/**
 * The second video player: a TextureView playing through android.media.MediaPlayer, with the same
 * states and callbacks as the ExoPlayer-based one. It plays progressive media only; an MPD manifest
 * is not used.
 */
public class b extends TextureView implements VideoPlayerControl, TextureView.SurfaceTextureListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener {
    /**
     * The MediaPlayer; it is null before setup, after release and after a failed setup.
     */
    private MediaPlayer a;
    private Uri b;
    private Surface c;
    private VideoPlaybackController e;
    /**
     * Current state, as last reported to the listener.
     */
    private d f = d.IDLE;
    /**
     * Pending wish: STARTED means start once the player is prepared.
     */
    private d g = d.IDLE;
    /**
     * Reason of the last start, kept so that a deferred or resumed start reuses it.
     */
    private a h = com.facebook.ads.internal.view.video.config.a.AUTO_STARTED;
    /**
     * Requested volume, applied when the player is prepared.
     */
    private float i = 1f;
    private int j;
    private int k;
    /**
     * Time setup began, used to measure preparation time.
     */
    private long l;
    /**
     * Milliseconds from setup to prepared.
     */
    private long m;
    /**
     * Position a seek started from, or -1 when no seek of ours is pending.
     */
    private int n = -1;
    private boolean o;
    private MediaController p;
    private View q;
    /**
     * Whether a lost surface interrupted playback.
     */
    private boolean r;
    /**
     * Last buffering percent, shown by the MediaController.
     */
    private int s;
    private final View.OnTouchListener t = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Only ACTION_UP toggles; returning true consumes every touch event.
            if (p != null && event.getAction() == MotionEvent.ACTION_UP) {
                if (p.isShowing()) {
                    p.hide();
                } else {
                    p.show();
                }
            }
            return true;
        }
    };

    public b(Context context) {
        super(context);
    }

    public b(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public b(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public b(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void a(d state) {
        // Repeated states are not re-sent to the listener.
        if (state != f) {
            f = state;
            if (e != null) {
                e.onVideoStateChanged(state);
            }
        }
    }

    @Override
    public void setup(Uri uri) {
        // Releasing first resets g, but start() sets g only after that point, so a pending start
        // survives.
        if (a != null) {
            release();
        }
        b = uri;
        setSurfaceTextureListener(this);
        a = new MediaPlayer();
        a.setOnPreparedListener(this);
        a.setOnCompletionListener(this);
        a.setOnErrorListener(this);
        a.setOnSeekCompleteListener(this);
        a.setOnVideoSizeChangedListener(this);
        a.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer player, int percent) {
                s = percent;
            }
        });
        // With no surface yet, onSurfaceTextureAvailable attaches it later.
        if (c != null) {
            a.setSurface(c);
        }
        l = System.currentTimeMillis();
        try {
            a.setDataSource(getContext(), uri);
            a.prepareAsync();
            a(d.PREPARING);
        } catch (Exception e) {
            a.release();
            a = null;
            a(d.ERROR);
        }
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        m = System.currentTimeMillis() - l;
        // Applies a volume requested before preparation finished.
        player.setVolume(i, i);
        a(d.PREPARED);
        // g is cleared before start so the deferred start runs only once.
        if (g == d.STARTED) {
            g = d.IDLE;
            start(h);
        }
    }

    @Override
    public void start(a reason) {
        h = reason;
        // Without a player the start is deferred: setup prepares one, and onPrepared starts it.
        if (a == null) {
            g = d.STARTED;
            setup(b);
        } else if (f == d.PREPARED || f == d.PAUSED || f == d.PLAYBACK_COMPLETED) {
            a.start();
            a(d.STARTED);
        } else {
            // In other states, such as PREPARING, the wish is stored for onPrepared.
            g = d.STARTED;
        }
    }

    @Override
    public void pause(boolean userPaused) {
        // Only a playing player is paused, so PAUSED is never reported from other states.
        if (a != null && f == d.STARTED) {
            a.pause();
            a(d.PAUSED);
        }
    }

    @Override
    public void onHostPaused() {
        // With background playback enabled, a host pause leaves the video playing.
        if (!o) {
            pause(false);
        }
    }

    @Override
    public void seekTo(int positionMs) {
        if (a != null) {
            // The position before the seek is kept for the onSeek report; it is 0 if the player is
            // not prepared.
            n = getCurrentPosition();
            a.seekTo(positionMs);
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer player) {
        // Only seeks started through seekTo are reported; n is reset before the callback so each
        // seek reports once.
        if (n >= 0 && e != null) {
            int from = n;
            n = -1;
            e.onSeek(from, getCurrentPosition());
        }
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        a(d.PLAYBACK_COMPLETED);
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        // Returning true marks the error handled, so MediaPlayer does not follow it with
        // onCompletion.
        a(d.ERROR);
        return true;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer player, int width, int height) {
        j = width;
        k = height;
        // A size of 0 means the size is unknown, so no layout is requested for it.
        if (width != 0 && height != 0) {
            requestLayout();
        }
    }

    @Override
    public void complete() {
        // The listener sees PLAYBACK_COMPLETED, and then IDLE from release.
        a(d.PLAYBACK_COMPLETED);
        release();
    }

    @Override
    public void release() {
        // Clears any pending start, frees the player and reports IDLE; the surface stays for a
        // later setup, and destroy frees it too.
        g = d.IDLE;
        if (a != null) {
            a.release();
            a = null;
        }
        a(d.IDLE);
    }

    @Override
    public void destroy() {
        release();
        if (c != null) {
            c.release();
            c = null;
        }
    }

    @Override
    public boolean isPrepared() {
        // Prepared means a player exists and has left PREPARING without an error.
        return a != null && f != d.IDLE && f != d.PREPARING && f != d.ERROR;
    }

    @Override
    public int getCurrentPosition() {
        // 0 when not prepared, so MediaPlayer is never queried in a state where it may fail.
        return isPrepared() ? a.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        return isPrepared() ? a.getDuration() : 0;
    }

    @Override
    public long getInitialBufferTime() {
        return m;
    }

    @Override
    public a getStartReason() {
        return h;
    }

    @Override
    public d getState() {
        return f;
    }

    @Override
    public int getVideoHeight() {
        return k;
    }

    @Override
    public int getVideoWidth() {
        return j;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public float getVolume() {
        return i;
    }

    @Override
    public void setRequestedVolume(float volume) {
        i = volume;
        // The volume is always stored, but applied now only if prepared; otherwise onPrepared
        // applies it.
        if (isPrepared()) {
            a.setVolume(volume, volume);
        }
    }

    @Override
    public void setVideoStateChangeListener(VideoPlaybackController listener) {
        e = listener;
    }

    /** A tap (ACTION_UP) on the anchor shows or hides the full-screen controls. */
    @Override
    public void setControlsAnchorView(View anchor) {
        q = anchor;
        // The toggle works only once a controller exists, since the listener checks p for null.
        anchor.setOnTouchListener(t);
        if (p != null) {
            p.setAnchorView(anchor);
        }
    }

    /** Full screen shows a MediaController over the anchor (this view when none is given). */
    @Override
    public void setFullScreen(boolean fullScreen) {
        // Only the first switch into full screen builds the controller; false does nothing and
        // leaves an existing controller in place.
        if (!fullScreen || p != null) {
            return;
        }
        p = new MediaController(getContext());
        p.setAnchorView(q == null ? this : q);
        p.setMediaPlayer(new MediaController.MediaPlayerControl() {
            public void start() {
                b.this.start(com.facebook.ads.internal.view.video.config.a.USER_STARTED);
            }

            public void pause() {
                b.this.pause(true);
            }

            public int getDuration() {
                return b.this.getDuration();
            }

            public int getCurrentPosition() {
                return b.this.getCurrentPosition();
            }

            public void seekTo(int position) {
                b.this.seekTo(position);
            }

            public boolean isPlaying() {
                // Playing is read from the reported state, not asked of MediaPlayer.
                return f == d.STARTED;
            }

            public int getBufferPercentage() {
                return s;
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

            public int getAudioSessionId() {
                // 0 while no player exists.
                return a != null ? a.getAudioSessionId() : 0;
            }
        });
        // Taps on this view toggle the controls too.
        setOnTouchListener(t);
    }

    /** MediaPlayer plays no MPD manifests: the progressive URI is played. */
    @Override
    public void setVideoMPD(String mpd) {
    }

    @Override
    public void setBackgroundPlaybackEnabled(boolean enabled) {
        o = enabled;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // A player set up before the surface existed gets it now.
        c = new Surface(texture);
        if (a != null) {
            a.setSurface(c);
        }
        // Playback that the lost surface paused resumes; a user pause stays.
        if (r && f == d.PAUSED) {
            start(h);
        }
        // Cleared so that a later surface does not restart a pause made by the user.
        r = false;
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // The player is detached before the surface is released under it.
        if (a != null) {
            a.setSurface(null);
        }
        if (c != null) {
            c.release();
            c = null;
        }
        // r must be computed before pause(false) changes f to PAUSED.
        r = f == d.STARTED;
        pause(false);
        // Returning true lets the view release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
