// Stand-in for ExoPlayer (not served by any registry): only the members the project calls. A plain
// player: it reads the media's duration and size with Android's MediaMetadataRetriever, runs a clock
// while playing, and calls its listeners asynchronously on the looper it was created on (BUFFERING
// then READY after prepare and after each seek, ENDED at the duration). After release() it calls
// back no more.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.google.android.exoplayer2.source.ExtractorMediaSource;

import java.util.HashMap;

public class SimpleExoPlayer implements ExoPlayer {
    public interface VideoListener {
        void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

        void onRenderedFirstFrame();
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.myLooper());
    private VideoListener videoListener;
    private EventListener listener;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private boolean prepared;
    private long duration;
    private long basePosition;
    private long clockStart;
    private float volume = 1f;
    private Surface surface;
    private final Runnable end = new Runnable() {
        @Override
        public void run() {
            basePosition = duration;
            clockStart = SystemClock.uptimeMillis();
            state = STATE_ENDED;
            notifyState();
        }
    };

    SimpleExoPlayer(Context context) {
        this.context = context;
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void addListener(EventListener listener) {
        // Replaces any earlier listener, unlike ExoPlayer, which keeps every listener added.
        this.listener = listener;
    }

    /**
     * Reads duration and size synchronously on the calling thread, unlike ExoPlayer, which loads
     * media in the background.
     */
    public void prepare(ExtractorMediaSource source) {
        Uri uri = source.getUri();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            String scheme = uri.getScheme();
            if ("http".equals(scheme) || "https".equals(scheme)) {
                retriever.setDataSource(uri.toString(), new HashMap<String, String>());
            } else {
                retriever.setDataSource(context, uri);
            }
            duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            final int width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            final int height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            prepared = true;
            basePosition = 0;
            state = STATE_BUFFERING;
            notifyState();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (videoListener != null) {
                        videoListener.onVideoSizeChanged(width, height, 0, 1f);
                    }
                }
            });
            becomeReady();
        } catch (final Exception e) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onPlayerError(new ExoPlaybackException(e));
                    }
                }
            });
            state = STATE_IDLE;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing more to free
            }
        }
    }

    private static int parse(String value) {
        return value == null ? 0 : Integer.parseInt(value);
    }

    // Posts the listener call for the current state and play flag.
    private void notifyState() {
        final boolean play = playWhenReady;
        final int now = state;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPlayerStateChanged(play, now);
                }
            }
        });
    }

    // READY follows BUFFERING; the clock runs from here while playing.
    private void becomeReady() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                state = STATE_READY;
                clockStart = SystemClock.uptimeMillis();
                scheduleEnd();
                if (listener != null) {
                    listener.onPlayerStateChanged(playWhenReady, STATE_READY);
                }
            }
        });
    }

    private void scheduleEnd() {
        handler.removeCallbacks(end);
        if (playWhenReady && state == STATE_READY) {
            handler.postDelayed(end, Math.max(0, duration - getCurrentPosition()));
        }
    }

    public void setPlayWhenReady(boolean play) {
        if (play == playWhenReady) {
            return;
        }
        basePosition = getCurrentPosition();
        clockStart = SystemClock.uptimeMillis();
        playWhenReady = play;
        scheduleEnd();
        notifyState();
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getAudioSessionId() {
        // Always 0, unlike ExoPlayer, which reports its audio session.
        return 0;
    }

    public int getBufferedPercentage() {
        // 100 as soon as the media is prepared, with no real buffering.
        return prepared ? 100 : 0;
    }

    /** Non-null once the media is prepared. */
    public Object getAudioFormat() {
        // A fixed string here; ExoPlayer returns a Format.
        return prepared ? "audio" : null;
    }

    public long getCurrentPosition() {
        if (playWhenReady && state == STATE_READY) {
            return Math.min(duration, basePosition + SystemClock.uptimeMillis() - clockStart);
        }
        return basePosition;
    }

    public long getDuration() {
        return duration;
    }

    public void seekTo(long positionMs) {
        handler.removeCallbacks(end);
        basePosition = Math.max(0, Math.min(duration, positionMs));
        state = STATE_BUFFERING;
        notifyState();
        becomeReady();
    }

    public void seekToDefaultPosition() {
        seekTo(0);
    }

    /**
     * Only stored: no sound plays, unlike ExoPlayer.
     */
    public void setVolume(float volume) {
        this.volume = volume;
    }

    /**
     * Only stored: no frame is drawn, and onRenderedFirstFrame is never called.
     */
    public void setVideoSurface(Surface surface) {
        this.surface = surface;
    }

    public void stop() {
        handler.removeCallbacks(end);
        basePosition = getCurrentPosition();
        state = STATE_IDLE;
        notifyState();
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
        videoListener = null;
        prepared = false;
        state = STATE_IDLE;
    }
}
