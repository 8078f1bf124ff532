// Stand-in for ExoPlayer (not served by any registry): only the members the project calls.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

/** A media file at a URI. */
public class ExtractorMediaSource {
    private final Uri a;

    public ExtractorMediaSource(Uri uri, DefaultDataSourceFactory dataSourceFactory,
            DefaultExtractorsFactory extractorsFactory, Handler eventHandler, Object eventListener) {
        // Keeps only the URI; ExoPlayer also uses the factories and the listener.
        this.a = uri;
    }

    public Uri getUri() {
        return a;
    }
}
