/*
 * Registers a fake video with Robolectric's media shadows, so MediaMetadataRetriever and
 * MediaPlayer report its size and duration in tests. It also advances the main looper's clock and
 * reads private fields by reflection. describe must run before the code under test opens the
 * video, because the shadows look its data up by a DataSource built from the same context and URI.
 */
package com.facebook.ads.internal.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import java.lang.reflect.Field;
import java.time.Duration;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** A test video that Android's media classes describe, and main-looper time. */
public final class Videos {
    public static final String VIDEO = "file:///sdcard/ad.mp4";

    /** Describes a test video: 1920x1080, lasting durationMs. */
    public static void describe(Context context, int durationMs) {
        describe(context, VIDEO, durationMs);
    }

    public static void describe(Context context, String video, int durationMs) {
        DataSource source = DataSource.toDataSource(context, Uri.parse(video));
        // Metadata values are strings, so the duration is stored as decimal text, for example
        // "10000".
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + durationMs);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1920");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1080");
        // ShadowMediaPlayer.MediaInfo takes a duration and a preparation delay; a delay of 0 lets
        // the player prepare as soon as the looper runs.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(durationMs, 0));
    }

    public static void idle(int ms) {
        // Runs every main-looper task due within ms and moves the fake clock forward, so posted
        // delays and timers fire at known times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A private field's value, for state that a view only draws. */
    public static Object field(Object owner, String name) {
        // Walks up from the runtime class, so a field declared in a superclass is still found; the
        // first match wins, so a subclass field with the same name hides the inherited one.
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        // Reached only after Object itself has been searched without a match.
        throw new AssertionError("no field " + name);
    }
}
