/*
 * Exercises AdVideoView with both players that the video_exo_player setting selects between, and
 * records every playback event the view posts. video() builds a view over a described 2 second
 * video and subscribes one listener per event class, all writing into the shared events list,
 * which count filters by type. playsThrough is the shared script run under each player. The @After
 * hook writes the setting back to true, so a test that wants the MediaPlayer sets it to false
 * before building its view.
 */
package com.facebook.ads.internal.view.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adserver.AdServer;
import android.app.Activity;
import android.view.View;
import com.facebook.ads.internal.l.d;
import com.facebook.ads.internal.l.f;
import com.facebook.ads.internal.testing.Ads;
import com.facebook.ads.internal.testing.Loopers;
import com.facebook.ads.internal.testing.Videos;
import com.facebook.ads.internal.view.g.b_2;
import com.facebook.ads.internal.view.g.b.b;
import com.facebook.ads.internal.view.g.b.h;
import com.facebook.ads.internal.view.g.b.j;
import com.facebook.ads.internal.view.g.b.l;
import com.facebook.ads.internal.view.g.b.n;
import com.facebook.ads.internal.view.g.b.p;
import com.facebook.ads.internal.view.g.b.s;
import com.facebook.ads.internal.view.video.config.a;
import com.facebook.ads.internal.view.video.player.ExoPlayerTextureView;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AdVideoViewTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
    /**
     * This list is filled in posting order by the subscribers that video() registers.
     * secondVideoReportsProgressWithEitherPlayer clears it between its two runs.
     */
    private final List<d> events = new ArrayList<>();

    private AdVideoView video() {
        Videos.describe(activity, 2000);
        AdVideoView video = new AdVideoView(activity);
        activity.setContentView(video);
        // There is one subscriber per event class because the bus delivers by the class that a()
        // returns. The cast to Class<d> only satisfies the generic signature.
        for (Class<?> type : new Class<?>[] {b.class, h.class, j.class, l.class, n.class, p.class, s.class}) {
            video.getEventBus().a(new f<d>() {
                @SuppressWarnings("unchecked")
                @Override
                public Class<d> a() {
                    return (Class<d>) type;
                }

                @Override
                public void a(d event) {
                    events.add(event);
                }
            });
        }
        return video;
    }

    private int count(Class<?> type) {
        // The count uses isInstance, so an event of a subclass would also count toward its parent
        // class.
        return (int) events.stream().filter(type::isInstance).count();
    }

    @After
    public void exoPlayerAgain() throws Exception {
        // This runs after every test and restores the true value that the ExoPlayer tests rely on.
        com.facebook.ads.internal.n.a.G(activity).a(new JSONObject().put("video_exo_player", "true"));
    }

    /**
     * The timings follow the 2000 ms duration from video(). The script prepares, plays 700 ms with
     * rising position ticks, pauses, seeks to 1000 and then plays 1500 ms more, which passes the
     * end.
     */
    private void playsThrough(AdVideoView video) {
        video.setVideoURI(Videos.VIDEO);
        Videos.idle(100);
        assertEquals(com.facebook.ads.internal.view.video.player.d.PREPARED, video.getState());
        assertEquals(2000, video.getDuration());
        assertEquals(1, count(l.class));
        video.start(a.USER_STARTED);
        Videos.idle(700);
        assertTrue(video.isPlaying());
        assertEquals(1, count(j.class));
        assertTrue(count(n.class) >= 3);
        List<Integer> positions = new ArrayList<>();
        // Positions are collected in posting order, so a last value greater than the first shows
        // that time advanced between ticks.
        events.stream().filter(n.class::isInstance).forEach(e -> positions.add(((n) e).a()));
        assertTrue(positions.get(positions.size() - 1) > positions.get(0));
        // pause(true) must leave the view paused with play still requested.
        video.pause(true);
        Videos.idle(100);
        assertTrue(video.isPausedWithPlayRequested());
        assertEquals(1, count(h.class));
        video.seekTo(1000);
        Videos.idle(100);
        assertEquals(1, count(p.class));
        assertEquals(1000, video.getCurrentPositionInMillis(), 50);
        video.start(a.USER_STARTED);
        Videos.idle(1500);
        assertEquals(com.facebook.ads.internal.view.video.player.d.PLAYBACK_COMPLETED, video.getState());
        // The first completion event is expected to report exactly 2000 from b() and 2000 within
        // 100 from a().
        b done = (b) events.stream().filter(b.class::isInstance).findFirst().get();
        assertEquals(2000, done.b());
        assertEquals(2000, done.a(), 100);
        // After release and a short idle, another full second of idling must add no events at all.
        video.release();
        Videos.idle(100);
        int before = events.size();
        Videos.idle(1000);
        assertEquals(before, events.size());
    }

    @Test
    public void playsWithTheExoPlayer() {
        AdVideoView video = video();
        assertTrue(video.getTextureView() instanceof ExoPlayerTextureView);
        // The volume set before the URI must survive both preparation and playback.
        video.setVolume(0f);
        playsThrough(video);
        assertEquals(0f, video.getVolume(), 0f);
        assertTrue(video.getInitialBufferTime() >= 0);
    }

    @Test
    public void playsWithTheMediaPlayer() throws Exception {
        com.facebook.ads.internal.n.a.G(activity).a(new JSONObject().put("video_exo_player", "false"));
        AdVideoView video = video();
        // With the setting false, the texture view is the g.d.b class instead of
        // ExoPlayerTextureView.
        assertTrue(video.getTextureView() instanceof com.facebook.ads.internal.view.g.d.b);
        playsThrough(video);
    }

    /** Video 1 plays through, then the view is given video 2: it ticks, counts down and is tracked anew. */
    private void secondVideoReportsProgress() {
        AdVideoView video = video();
        // This registers a second, 10 second video at its own path, alongside the 2 second default
        // from video().
        Videos.describe(activity, "file:///sdcard/second.mp4", 10000);
        com.facebook.ads.internal.view.g.c.c label = new com.facebook.ads.internal.view.g.c.c(activity, "");
        video.addStateListener(label);
        List<String> reports = new ArrayList<>();
        // The tracker is built with a reporter that only records each report name, so no server is
        // needed.
        new b_2(activity, null, video, List.of((report, data) -> reports.add(report)), "ad1");
        video.setVideoURI(Videos.VIDEO);
        Videos.idle(100);
        video.start(a.AUTO_STARTED);
        // 2.2 s is past the first video's 2 s end, so the last report must be complete.
        Videos.idle(2200);
        assertEquals("complete", reports.get(reports.size() - 1));
        reports.clear();
        video.setVideoURI("file:///sdcard/second.mp4");
        Videos.idle(100);
        video.start(a.AUTO_STARTED);
        int ticks = count(n.class);
        Videos.idle(900);
        // In 900 ms of the second video the view posts four position ticks, and the label shows
        // the remaining 10000 − 900 = 9100 ms as 00:09.
        assertEquals(4, count(n.class) - ticks);
        assertEquals("00:09", ((android.widget.TextView) label.getChildAt(0)).getText().toString());
        // After 8 s in total, which is 80% of 10 s, the tracker has passed 75% but not yet the
        // end.
        Videos.idle(7100);
        // The tracker reports a second playing state as "resume" (its own rule), then video 2's start.
        assertEquals(List.of("start", "progress25", "progress50", "progress75"),
                reports.subList(reports.indexOf("start"), reports.size()));
    }

    @Test
    public void secondVideoReportsProgressWithEitherPlayer() throws Exception {
        // The same script runs first with ExoPlayer and then with the MediaPlayer, and events is
        // cleared in between so the second run counts from empty.
        secondVideoReportsProgress();
        events.clear();
        com.facebook.ads.internal.n.a.G(activity).a(new JSONObject().put("video_exo_player", "false"));
        secondVideoReportsProgress();
    }

    @Test
    public void mediaPlayerControlsAndSurfaceReturn() throws Exception {
        com.facebook.ads.internal.n.a.G(activity).a(new JSONObject().put("video_exo_player", "false"));
        AdVideoView video = video();
        com.facebook.ads.internal.view.g.d.b player = (com.facebook.ads.internal.view.g.d.b) video.getTextureView();
        video.setIsFullScreen(true);
        video.setControlsAnchorView(video);
        video.setVideoURI(Videos.VIDEO);
        Videos.idle(100);
        // The MediaController sits in the player's private field p, read by reflection. Each
        // ACTION_UP on the full-screen view toggles whether it shows.
        android.widget.MediaController controls = (android.widget.MediaController) Videos.field(player, "p");
        long now = android.os.SystemClock.uptimeMillis();
        video.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        assertTrue(controls.isShowing());
        video.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        assertFalse(controls.isShowing());
        video.start(a.AUTO_STARTED);
        Videos.idle(100);
        // Losing the surface while playing pauses the video, and getting it back resumes it. After
        // a deliberate pause, the same cycle must leave the video paused.
        player.onSurfaceTextureDestroyed(new android.graphics.SurfaceTexture(0));
        Videos.idle(100);
        assertTrue(video.isPaused());
        player.onSurfaceTextureAvailable(new android.graphics.SurfaceTexture(0), 1, 1);
        Videos.idle(100);
        assertTrue(video.isPlaying());
        video.pause(true);
        player.onSurfaceTextureDestroyed(new android.graphics.SurfaceTexture(0));
        player.onSurfaceTextureAvailable(new android.graphics.SurfaceTexture(0), 1, 1);
        Videos.idle(100);
        assertTrue(video.isPaused());
        List<android.media.MediaPlayer> created = new ArrayList<>();
        // The create listener is set before the failing URI, so created.get(0) is the player for
        // the missing file. That player must be in the END state after the error.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> created.add(mediaPlayer));
        video.setVideoURI("file:///sdcard/missing.mp4");
        Videos.idle(100);
        assertEquals(com.facebook.ads.internal.view.video.player.d.ERROR, video.getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(created.get(0)).getState());
    }

    @Test
    public void unreadableVideoIsAnError() {
        AdVideoView video = video();
        video.setVideoURI("file:///sdcard/missing.mp4");
        Videos.idle(100);
        assertEquals(com.facebook.ads.internal.view.video.player.d.ERROR, video.getState());
        // The unreadable file must produce exactly one event of class s.
        assertEquals(1, count(s.class));
    }

    @Test
    public void pluginsAttachAndDetachWithTheUri() {
        AdVideoView video = video();
        int[] hooks = new int[2];
        com.facebook.ads.internal.view.g.a.c plugin = new com.facebook.ads.internal.view.g.a.c(activity) {
            @Override
            protected void a() {
                hooks[0]++;
            }

            @Override
            protected void b() {
                hooks[1]++;
            }
        };
        // Setting a URI must call the plugin's a() once and make the video its parent. Setting the
        // URI to null must call b() once and detach the plugin.
        video.addStateListener(plugin);
        video.setVideoURI(Videos.VIDEO);
        assertSame(video, plugin.getParent());
        assertEquals(1, hooks[0]);
        video.setVideoURI((String) null);
        assertNull(plugin.getParent());
        assertEquals(1, hooks[1]);
    }

    @Test
    public void frameKeepsTheVideoAspectRatio() {
        AdVideoView video = video();
        video.setVideoURI(Videos.VIDEO);
        Videos.idle(100);
        View frame = video.getVideoView();
        // Given an exact 1000 by 1000 spec, the frame keeps the width and reduces the height to
        // 562. Its proportions come from the prepared video rather than from the square spec.
        frame.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        assertEquals(1000, frame.getMeasuredWidth());
        assertEquals(562, frame.getMeasuredHeight());
    }

    @Test
    public void trackerReportsPlaybackThroughTheEventManager() throws Exception {
        AdServer server = Ads.adServer();
        try {
            AdVideoView video = video();
            // This tracker reports through the event manager, so its reports reach the ad server
            // under the id ad1.
            new b_2(activity, new com.facebook.ads.internal.o.c(activity), video, "ad1");
            video.setVideoURI(Videos.VIDEO);
            Videos.idle(100);
            video.start(a.AUTO_STARTED);
            // At 600 ms the test pauses and then restarts by user action. The following 2 s passes
            // the end, so complete must arrive.
            Videos.idle(600);
            video.pause(true);
            Videos.idle(100);
            video.start(a.USER_STARTED);
            Videos.idle(2000);
            Loopers.await(() -> Ads.videoReports(server).contains("complete"));
            List<String> reports = Ads.videoReports(server);
            assertEquals("start", reports.get(0));
            // Apart from start coming first, the reports are checked only by their relative order,
            // not their positions.
            assertTrue(reports.indexOf("pause") < reports.indexOf("resume"));
            assertTrue(reports.indexOf("resume") < reports.indexOf("progress75"));
            assertTrue(reports.indexOf("progress75") < reports.indexOf("complete"));
            assertEquals("ad1", server.events.get(0).get("id"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void exoViewPausesWithoutFocusAndResumes() {
        AdVideoView video = video();
        video.setVideoURI(Videos.VIDEO);
        Videos.idle(100);
        video.start(a.AUTO_STARTED);
        Videos.idle(300);
        ExoPlayerTextureView exo = (ExoPlayerTextureView) video.getTextureView();
        // Losing window focus pauses the ExoPlayer view, and regaining focus resumes playback.
        exo.onWindowFocusChanged(false);
        Videos.idle(100);
        assertTrue(video.isPaused());
        exo.onWindowFocusChanged(true);
        Videos.idle(100);
        assertTrue(video.isPlaying());
    }

    @Test
    public void destroyWhilePlayingStopsTheProgressTicks() {
        AdVideoView video = video();
        video.setVideoURI(Videos.VIDEO);
        Videos.idle(100);
        video.start(a.AUTO_STARTED);
        Videos.idle(500);
        // Destroying the view during playback must stop the position ticks. The count taken after
        // a short idle must not grow over the next second.
        video.destroy();
        Videos.idle(100);
        int ticks = count(n.class);
        Videos.idle(1000);
        assertEquals(ticks, count(n.class));
    }
}
