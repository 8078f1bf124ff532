/*
 * Builds the screen b for one ad whose playable part gets a countdown of 5, then drives it through
 * page load, toolbar progress, CTA clicks before and after the countdown ends, touch logging and
 * close. The recording listener and calls::add write into one calls log that the asserts read. The
 * web view is reached through getAdWebView and its Robolectric shadow, whose client callbacks are
 * called by hand because no page really loads. Two more tests check the counter util.f on its own
 * and that a load error keeps the page hidden.
 */
package com.facebook.ads.internal.view.e;

import static com.facebook.ads.internal.testing.Videos.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adserver.AdServer;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import com.facebook.ads.internal.adapters.a.e;
import com.facebook.ads.internal.adapters.a.f;
import com.facebook.ads.internal.adapters.a.i;
import com.facebook.ads.internal.adapters.a.j;
import com.facebook.ads.internal.adapters.a.k;
import com.facebook.ads.internal.testing.Ads;
import com.facebook.ads.internal.testing.Loopers;
import com.facebook.ads.internal.util.w;
import com.facebook.ads.internal.view.f_2;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayableScreenTest {
    /**
     * DARK supplies both colour sets of the ad; its last value is the toolbar background colour
     * read back from the drawn pixels.
     */
    private static final com.facebook.ads.internal.adapters.a.d DARK =
            new com.facebook.ads.internal.adapters.a.d(Color.WHITE, 0xffdddddd, 0xff3578e5, Color.WHITE, 0xff23272f);
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
    private final List<String> calls = new ArrayList<>();
    /**
     * Logs each listener callback under a readable tag into calls, the same list that receives the
     * screen's action strings.
     */
    private final b.c listener = new b.c() {
        @Override
        public void a() {
            calls.add("countdown over");
        }

        @Override
        public void a(com.facebook.ads.internal.t.a viewabilityChecker, w touchDataRecorder) {
            calls.add("loaded");
        }

        @Override
        public void b() {
            calls.add("toolbar");
        }

        @Override
        public void c() {
            calls.add("error");
        }

        @Override
        public void c(boolean userClick) {
            calls.add("click " + userClick);
        }
    };

    private b screen(String url) {
        // The "Wait [secs] s" template is why the toast shown on an early click starts with "Wait
        // ".
        j playable = new j(url, null, 5, "Play", "Wait [secs] s", true);
        k ad = new k(new i("Page", null, "sub"), new f("T", "B"), new e("http://ad.example/", "Install"),
                new com.facebook.ads.internal.adapters.a.a(DARK, DARK),
                new com.facebook.ads.internal.adapters.a.b(playable), "token");
        // calls::add collects the screen's action strings, such as the dismissed action checked
        // near the end.
        b screen = new b(activity, ad, new com.facebook.ads.internal.o.c(activity), calls::add, listener, true);
        activity.setContentView(screen);
        return screen;
    }

    /**
     * Returns the first match in pre-order, so the outermost view of the type wins.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            for (int n = 0; n < ((android.view.ViewGroup) root).getChildCount(); n++) {
                T found = find(((android.view.ViewGroup) root).getChildAt(n), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The qualifiers fix a 320x480 dp screen so measured sizes are stable, and native graphics
     * make draw produce real pixels for getPixel.
     */
    @Test
    @Config(qualifiers = "w320dp-h480dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void playsThroughTheCountdown() throws Exception {
        AdServer server = Ads.adServer();
        try {
            // Nothing listens on loopback port 1; the URL is only recorded as the last one loaded,
            // never fetched.
            b screen = screen("http://127.0.0.1:1/play.html");
            assertEquals(1, screen.getChildCount());
            // Before c(), the screen's only child is an a.
            assertTrue(screen.getChildAt(0) instanceof a);
            screen.c();
            // After c() and 3100 ms of idling, the screen has created and loaded its web view.
            idle(3100);
            com.facebook.ads.internal.view.c.a web = screen.getAdWebView();
            assertNotNull(web);
            assertEquals("http://127.0.0.1:1/play.html", shadowOf(web).getLastLoadedUrl());
            f_2 toolbar = find(screen, f_2.class);
            com.facebook.ads.internal.view.component.c cta = find(screen, com.facebook.ads.internal.view.component.c.class);
            assertNotNull(toolbar);

            // onPageFinished is called twice, and "loaded" must still be logged only once.
            shadowOf(web).getWebViewClient().onPageFinished(web, "http://127.0.0.1:1/play.html");
            shadowOf(web).getWebViewClient().onPageFinished(web, "http://127.0.0.1:1/play.html");
            assertEquals(List.of("loaded"), calls);
            idle(500);
            assertEquals(View.VISIBLE, web.getVisibility());
            // The toolbar keeps its own height at the top; the page fills the room down to the bottom bar.
            // (Robolectric never sets a WebView's frame, so the size RelativeLayout measured is checked.)
            float density = activity.getResources().getDisplayMetrics().density;
            assertEquals(0, toolbar.getTop());
            assertEquals(48 * density, toolbar.getHeight(), density);
            // The web view's ABOVE rule names the bottom bar, so its height must equal the space
            // from the toolbar's bottom to the bar's top minus the bar's top margin.
            View bottomBar = screen.findViewById(((android.widget.RelativeLayout.LayoutParams) web.getLayoutParams())
                    .getRule(android.widget.RelativeLayout.ABOVE));
            int bottomBarMargin = ((android.view.ViewGroup.MarginLayoutParams) bottomBar.getLayoutParams()).topMargin;
            assertEquals(bottomBar.getTop() - bottomBarMargin - toolbar.getBottom(), web.getMeasuredHeight());
            idle(500);
            // 1000 ms of idling after the load callback gives progress 20, one fifth of the 5
            // given to j.
            assertEquals(20, find(toolbar, ProgressBar.class).getProgress());

            // A CTA click before the countdown ends logs "click true" and shows the wait toast.
            cta.performClick();
            idle(100);
            assertEquals("click true", calls.get(1));
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Wait "));
            idle(1500);

            long now = SystemClock.uptimeMillis();
            // An ACTION_UP at (5,5) on the page is sent to the ad server as a "touch" event that
            // carries the ad's token.
            web.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
            Loopers.await(() -> server.events.size() == 1);
            assertEquals("touch", server.events.get(0).get("event"));
            assertEquals("token", server.events.get(0).get("id"));

            // 3500 ms more ends the countdown; the CTA stays visible, and clicking it now logs
            // "click false".
            idle(3500);
            assertTrue(calls.contains("countdown over"));
            assertEquals(View.VISIBLE, cta.getVisibility());
            cta.performClick();
            assertEquals("click false", calls.get(calls.size() - 1));
            // The close control shows in the ad's text colour on the toolbar's background colour.
            ImageView close = find(toolbar, ImageView.class);
            assertEquals(View.VISIBLE, close.getVisibility());
            // An SRC_ATOP filter tints the close icon's pixels white and keeps its transparency.
            assertEquals(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP), close.getColorFilter());
            Bitmap drawn = Bitmap.createBitmap(toolbar.getWidth(), toolbar.getHeight(), Bitmap.Config.ARGB_8888);
            toolbar.draw(new Canvas(drawn));
            // The icon's centre draws white, while a pixel just inside its top-left corner shows
            // the toolbar background.
            assertEquals(Color.WHITE, drawn.getPixel(close.getLeft() + close.getWidth() / 2, close.getHeight() / 2));
            assertEquals(0xff23272f, drawn.getPixel(close.getLeft() + 1, 1));
            close.performClick();
            // Closing logs "toolbar" and then the dismissed action, in that order.
            assertEquals(List.of("toolbar", "com.facebook.ads.interstitial.dismissed"),
                    calls.subList(calls.size() - 2, calls.size()));

            // f() removes the "FbPlayableAd" JavaScript interface from the web view.
            screen.f();
            assertFalse(shadowOf(web).getJavascriptInterface("FbPlayableAd") != null);
        } finally {
            server.stop();
        }
    }

    @Test
    public void countdownTicksAndFinishesOnce() {
        List<Integer> ticks = new ArrayList<>();
        int[] finished = {0};
        com.facebook.ads.internal.util.f.a counter = new com.facebook.ads.internal.util.f.a() {
            @Override
            public void a() {
                finished[0]++;
            }

            @Override
            public void a(int secondsLeft) {
                ticks.add(secondsLeft);
            }
        };
        // With 0 seconds, d() is true from the start, and two a() calls still finish only once.
        com.facebook.ads.internal.util.f none = new com.facebook.ads.internal.util.f(0, counter);
        assertTrue(none.d());
        none.a();
        none.a();
        assertEquals(1, finished[0]);

        com.facebook.ads.internal.util.f three = new com.facebook.ads.internal.util.f(3, counter);
        // a() starts the three-second count, and c() reports it running.
        three.a();
        assertTrue(three.c());
        idle(1100);
        // After 1100 ms one tick of 2 has fired; b() then pauses, so the next 5000 ms add no
        // ticks.
        three.b();
        assertFalse(three.c());
        idle(5000);
        assertEquals(List.of(2), ticks);
        // a() resumes from the paused point: it ticks 1 and then finishes without a 0 tick,
        // bringing finished to 2 across both counters.
        three.a();
        idle(5000);
        assertEquals(List.of(2, 1), ticks);
        assertTrue(three.d());
        assertEquals(2, finished[0]);
    }

    @Test
    public void loadErrorHidesTheWebView() {
        b screen = screen("http://127.0.0.1:1/play.html");
        screen.c();
        idle(3100);
        com.facebook.ads.internal.view.c.a web = screen.getAdWebView();
        // A minimal main-frame request; the error callback only needs it to name the loaded page.
        android.webkit.WebResourceRequest request = new android.webkit.WebResourceRequest() {
            public android.net.Uri getUrl() { return android.net.Uri.parse("http://127.0.0.1:1/play.html"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
        // A main-frame error hides the page (INVISIBLE) and logs "error" instead of "loaded".
        shadowOf(web).getWebViewClient().onReceivedError(web, request, null);
        assertEquals(View.INVISIBLE, web.getVisibility());
        assertEquals(List.of("error"), calls);
        // A later onPageFinished neither shows the page nor logs "loaded" once an error has been
        // seen.
        shadowOf(web).getWebViewClient().onPageFinished(web, "x");
        idle(500);
        assertEquals(View.INVISIBLE, web.getVisibility());
    }
}
