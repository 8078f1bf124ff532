// Stand-in for ExoPlayer (not served by any registry): only the members the project calls.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public class ExoPlayerFactory {
    public static SimpleExoPlayer newSimpleInstance(Context context, DefaultTrackSelector trackSelector,
            DefaultLoadControl loadControl) {
        // Ignores the selector and the load control, which ExoPlayer uses.
        return new SimpleExoPlayer(context);
    }
}
