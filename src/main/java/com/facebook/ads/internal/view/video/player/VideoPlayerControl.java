/*
 * The contract between a video view and its player. setup loads a URI, start and pause drive
 * playback, release frees the player, and destroy also frees its surface. State changes and seeks
 * go to the listener given to setVideoStateChangeListener. The state, position and duration are
 * read back, with positions in milliseconds.
 */
package com.facebook.ads.internal.view.video.player;

import android.net.Uri;
import android.view.View;

import com.facebook.ads.internal.view.video.config.a;

/**
 * A video player that a video view drives. Implementations are Views.
 */
public interface VideoPlayerControl {
    void setup(Uri uri);

    void start(a reason);

    /** userPaused: the user asked for the pause. */
    void pause(boolean userPaused);

    void onHostPaused();

    void seekTo(int positionMs);

    void complete();

    void release();

    void destroy();

    boolean isPrepared();

    int getCurrentPosition();

    int getDuration();

    long getInitialBufferTime();

    a getStartReason();

    d getState();

    int getVideoHeight();

    int getVideoWidth();

    View getView();

    float getVolume();

    void setRequestedVolume(float volume);

    void setVideoStateChangeListener(VideoPlaybackController listener);

    void setControlsAnchorView(View anchor);

    void setFullScreen(boolean fullScreen);

    void setVideoMPD(String mpd);

    void setBackgroundPlaybackEnabled(boolean enabled);
}
