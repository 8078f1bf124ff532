/*
 * The states a player reports; from PREPARED, PAUSED and PLAYBACK_COMPLETED, start plays at once.
 */
package com.facebook.ads.internal.view.video.player;

/**
 * The states of a video player.
 */
public enum d {
    IDLE,
    PREPARING,
    PREPARED,
    STARTED,
    PAUSED,
    PLAYBACK_COMPLETED,
    ERROR
}
