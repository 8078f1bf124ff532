/*
 * Told of each real state change and of each seek a player started, with positions in ms.
 */
package com.facebook.ads.internal.view.video.player;

/**
 * Hears a player's state changes and seeks.
 */
public interface VideoPlaybackController {
    void onVideoStateChanged(d state);

    void onSeek(int fromMs, int toMs);
}
