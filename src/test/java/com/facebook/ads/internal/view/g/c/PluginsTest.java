/*
 * Attaches each playback plugin to a real AdVideoView and checks how the plugin follows or drives
 * playback. Rendering is native, so drawn pixels and bitmaps can be compared. Most tests go
 * through prepare, which describes a 30 second video, registers the plugins before the URI is set
 * and idles until the player is prepared. The time advanced by idle is what moves playback, so
 * every expected label, pixel or state below follows from those millisecond totals.
 */
package com.facebook.ads.internal.view.g.c;

import static com.facebook.ads.internal.testing.Videos.field;
import static com.facebook.ads.internal.testing.Videos.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adserver.AdServer;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.facebook.ads.internal.s.b.b;
import com.facebook.ads.internal.testing.Ads;
import com.facebook.ads.internal.testing.Loopers;
import com.facebook.ads.internal.testing.TestServer;
import com.facebook.ads.internal.testing.Videos;
import com.facebook.ads.internal.util.w;
import com.facebook.ads.internal.view.controls.SkipPlugin;
import com.facebook.ads.internal.view.tile.ActionButton;
import com.facebook.ads.internal.view.video.AdVideoView;
import com.facebook.ads.internal.view.video.config.a;
import com.facebook.ads.internal.view.video.player.d;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PluginsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
    private final AdVideoView video = new AdVideoView(activity);

    /**
     * The order matters: plugins attach to the view when the URI is set, so they are added first,
     * and idle(100) lets preparation finish so each test starts from a prepared player.
     */
    private void prepare(com.facebook.ads.internal.view.g.a.b... plugins) {
        Videos.describe(activity, 30000);
        activity.setContentView(video);
        for (com.facebook.ads.internal.view.g.a.b plugin : plugins) {
            video.addStateListener(plugin);
        }
        video.setVideoURI(Videos.VIDEO);
        idle(100);
    }

    @Test
    public void playPauseButtonAndTapOverlay() {
        l button = new l(activity, true);
        h overlay = new h(activity);
        prepare(button, overlay);
        // The toggle shows its state only through the private field e, read by reflection. It is
        // false after the click that starts playback and true after the click that pauses it.
        m toggle = (m) button.getChildAt(0);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        button.performClick();
        idle(100);
        assertEquals(d.STARTED, video.getState());
        assertEquals(false, field(toggle, "e"));
        button.performClick();
        idle(100);
        assertEquals(d.PAUSED, video.getState());
        assertEquals(true, field(toggle, "e"));
        long now = SystemClock.uptimeMillis();
        // A single ACTION_UP on the overlay, with no matching down event, is enough to restart the
        // paused video.
        overlay.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        idle(100);
        assertEquals(d.STARTED, video.getState());
    }

    @Test
    public void muteToggleFollowsTheVolume() {
        f mute = new f(activity);
        prepare(mute);
        // Each click flips the volume between 0 and 1. The icon bitmap must then match, pixel for
        // pixel, the one c.a returns for b.i when muted and for b.h when unmuted.
        mute.performClick();
        assertEquals(0f, video.getVolume(), 0f);
        Bitmap muted = ((BitmapDrawable) mute.getDrawable()).getBitmap();
        assertTrue(muted.sameAs(com.facebook.ads.internal.s.b.c.a(b.i)));
        mute.performClick();
        assertEquals(1f, video.getVolume(), 0f);
        assertTrue(((BitmapDrawable) mute.getDrawable()).getBitmap().sameAs(com.facebook.ads.internal.s.b.c.a(b.h)));
    }

    @Test
    public void remainingTimeProgressBarsAndSpinner() {
        // The label fills the remaining time into the {{REMAINING_TIME}} placeholder.
        c label = new c(activity, "Ends in {{REMAINING_TIME}}");
        n plain = new n(activity);
        k spinner = new k(activity);
        // This test builds by hand instead of using prepare. The spinner listens before the URI is
        // set, so it is visible while preparing and gone once idle(100) finishes, and plain is
        // added both as a child and as a listener.
        video.addStateListener(spinner);
        activity.setContentView(video);
        Videos.describe(activity, 30000);
        video.addView(plain);
        video.addStateListener(label);
        video.addStateListener(plain);
        video.setVideoURI(Videos.VIDEO);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        idle(100);
        assertEquals(View.GONE, spinner.getVisibility());
        video.start(a.AUTO_STARTED);
        // 12.5 s into the 30 s video leaves 17.5 s, which the label shows as 00:17.
        idle(12500);
        assertEquals("Ends in 00:17", ((TextView) label.getChildAt(0)).getText().toString());
        // At 12.5 of 30 seconds, about 42 of the 100 pixels are played. So x 30 falls in the
        // filled part and x 60 is still transparent.
        Bitmap drawn = Bitmap.createBitmap(100, 10, Bitmap.Config.ARGB_8888);
        plain.layout(0, 0, 100, 10);
        plain.draw(new android.graphics.Canvas(drawn));
        assertEquals(-9528840, drawn.getPixel(30, 5));
        assertEquals(0, drawn.getPixel(60, 5));
        // Another 20 s brings playback to 32.5 s, past the 30 s end.
        idle(20000);
        assertEquals(d.PLAYBACK_COMPLETED, video.getState());
    }

    @Test
    public void animatedProgressBarNeverGoesBackAndResets() {
        o animated = new o(activity);
        prepare(animated);
        ProgressBar bar = (ProgressBar) field(animated, "progressBar");
        // A second call with an earlier position must not pull the bar back, so the progress stays
        // at 2750; only resetProgressFor brings it to 0.
        o.animateProgressFor(animated, 10000, 2500);
        idle(300);
        assertEquals(2750, bar.getProgress());
        o.animateProgressFor(animated, 10000, 1000);
        idle(300);
        assertEquals(2750, bar.getProgress());
        o.resetProgressFor(animated);
        idle(100);
        assertEquals(0, bar.getProgress());
    }

    @Test
    public void posterHidesWhilePlaying() throws Exception {
        try (TestServer server = new TestServer()) {
            server.answer("/poster.png", 200, TestServer.png(Color.RED));
            g poster = new g(activity);
            prepare(poster);
            boolean[] loaded = {false};
            // The callback's boolean reports whether the image loaded, and the test waits on that
            // flag rather than on the drawable.
            poster.a(server.url("/poster.png"), ok -> loaded[0] = ok);
            Loopers.await(() -> loaded[0]);
            assertNotNull(((ImageView) poster.getChildAt(0)).getDrawable());
            video.start(a.AUTO_STARTED);
            idle(100);
            // The poster is hidden once playback starts. 31 s later the 30 s video has completed
            // and the poster shows again.
            assertEquals(View.GONE, poster.getVisibility());
            idle(31000);
            assertEquals(View.VISIBLE, poster.getVisibility());
        }
        // The property is set only around the constructor and cleared straight away, so no later
        // code sees it. A poster built while it is set has no child, even after layout.
        System.setProperty("safedk.disabled", "com.facebook.ads");
        g builtDisabled = new g(activity);
        System.clearProperty("safedk.disabled");
        builtDisabled.layout(0, 0, 100, 50);
        assertEquals(0, builtDisabled.getChildCount());
    }

    @Test
    public void audioFocusFollowsPlayback() {
        com.facebook.ads.internal.view.g.c.b focus = new com.facebook.ads.internal.view.g.c.b(activity);
        prepare(focus);
        ShadowAudioManager audio = shadowOf((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE));
        video.start(a.AUTO_STARTED);
        idle(100);
        // Starting playback must request full gain focus. Delivering a loss through the recorded
        // listener then pauses the video and abandons focus.
        ShadowAudioManager.AudioFocusRequest request = audio.getLastAudioFocusRequest();
        assertNotNull(request);
        assertEquals(AudioManager.AUDIOFOCUS_GAIN, request.durationHint);
        request.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        idle(100);
        assertEquals(d.PAUSED, video.getState());
        assertNotNull(audio.getLastAbandonedAudioFocusListener());
    }

    @Test
    public void adChoicesBadgeExpandsOpensAndCollapses() {
        com.facebook.ads.internal.view.g.c.a choices = new com.facebook.ads.internal.view.g.c.a(activity,
                "http://choices.example/", "track", new float[] {0, 0, 0, 0});
        prepare(choices);
        View badge = choices.getChildAt(0);
        // The idle lets layout run, so the collapsed width is a real measured value before the
        // first touch.
        idle(100);
        int collapsed = badge.getWidth();
        long now = SystemClock.uptimeMillis();
        // Both touches reuse the same timestamps. The first one only widens the badge and starts
        // no activity; the second, on the expanded badge, opens the choices URL.
        badge.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        idle(350);
        assertTrue(badge.getWidth() > collapsed);
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
        badge.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("http://choices.example/", opened.getDataString());
        // Waiting past COLLAPSE_DELAY_MS, with 500 ms to spare, returns the badge to its first
        // width.
        idle(com.facebook.ads.internal.view.g.c.a.a_2.COLLAPSE_DELAY_MS + 500);
        assertEquals(collapsed, badge.getWidth());
    }

    @Test
    public void skipButtonCountsDownThenCompletes() {
        SkipPlugin skip = new SkipPlugin(activity, 5, "Skip in", "Skip");
        prepare(skip);
        TextView button = (TextView) skip.getChildAt(0);
        video.start(a.AUTO_STARTED);
        // A 5 s skip delay minus 2.3 s played leaves 2.7 s, shown rounded up as 3. A click at this
        // point leaves the video playing.
        idle(2300);
        assertEquals("Skip in 3", button.getText().toString());
        button.performClick();
        idle(100);
        assertTrue(video.isPlaying());
        // At 5.3 s the countdown is over and the text reads Skip. Clicking now stops the video
        // back to IDLE.
        idle(3000);
        assertEquals("Skip", button.getText().toString());
        button.performClick();
        idle(100);
        assertEquals(d.IDLE, video.getState());
    }

    @Test
    public void ctaLabelAndActionButtonOpenTheAd() throws Exception {
        AdServer server = Ads.adServer();
        try {
            com.facebook.ads.internal.view.controls.e label = new com.facebook.ads.internal.view.controls.e(activity,
                    "http://ad.example/a", new com.facebook.ads.internal.o.c(activity), "P1", "Learn more");
            prepare(label);
            List<com.facebook.ads.internal.l.d> clicks = new ArrayList<>();
            // The subscriber listens on the video's event bus for the g.b.a type. It counts the
            // click from the label and also the one from the ActionButton, which is handed the
            // same video.
            video.getEventBus().a(new com.facebook.ads.internal.l.f<com.facebook.ads.internal.view.g.b.a>() {
                @Override
                public Class<com.facebook.ads.internal.view.g.b.a> a() {
                    return com.facebook.ads.internal.view.g.b.a.class;
                }

                @Override
                public void a(com.facebook.ads.internal.view.g.b.a event) {
                    clicks.add(event);
                }
            });
            label.getChildAt(0).performClick();
            assertEquals(1, clicks.size());
            assertEquals("http://ad.example/a", shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());

            ActionButton button = new ActionButton(activity, new w(), "http://ad.example/b", "Install", Color.BLUE,
                    video, new com.facebook.ads.internal.o.c(activity), "P1");
            assertEquals("Install", ((TextView) button.getChildAt(0)).getText().toString());
            button.performClick();
            assertEquals(2, clicks.size());
            assertEquals("http://ad.example/b", shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
            // Each click also reports to the ad server. The reports arrive asynchronously, and the
            // second one must be a click.
            Loopers.await(() -> server.events.size() == 2);
            assertEquals("click", server.events.get(1).get("event"));
        } finally {
            server.stop();
        }
    }
}
