/*
 * Pairs attach and detach calls, so a plugin can subscribe to a video view and later let it go.
 */
package com.facebook.ads.internal.view.g.a;

import com.facebook.ads.internal.view.video.AdVideoView;

/**
 * A plugin of a video view: a() when the view takes it on, b() when the view lets it go.
 */
public interface b {
    void a(AdVideoView videoView);

    void b(AdVideoView videoView);
}
