// Stand-in for ExoPlayer (not served by any registry): only the members the project calls.
package com.google.android.exoplayer2.source;

/**
 * Holds no track groups, unlike ExoPlayer's.
 */
public class TrackGroupArray {
}
