/*
 * Fills the view `a` with ad data and the view `d` with image URLs inside a Robolectric activity,
 * then checks layout, image loading and the click path. Images come from a local TestServer and
 * load on another thread, so every drawable check waits on Loopers.await. The first test also
 * starts the ad server before building anything, so it can wait for the click report, and stops it
 * in finally.
 */
package com.facebook.ads.internal.view.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adserver.AdServer;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.facebook.ads.internal.adapters.a.e;
import com.facebook.ads.internal.adapters.a.f;
import com.facebook.ads.internal.adapters.a.i;
import com.facebook.ads.internal.adapters.a.k;
import com.facebook.ads.internal.o.c;
import com.facebook.ads.internal.testing.Ads;
import com.facebook.ads.internal.testing.Loopers;
import com.facebook.ads.internal.testing.TestServer;
import com.facebook.ads.internal.util.w;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoBarAndImagePaneTest {
    /**
     * Each test sets its own content view on this activity, so the views under test are attached
     * to a window before their images arrive.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void barShowsTheAdAndOpensItsLink() throws Exception {
        AdServer adServer = Ads.adServer();
        try (TestServer images = new TestServer()) {
            images.answer("/icon.png", 200, TestServer.png(Color.RED));
            List<String> events = new ArrayList<>();
            // The 64 passed here comes back as the loaded icon's bitmap width. The listener
            // collects the event strings that the click check reads, and the second false flag is
            // the one that wrapped flips to true.
            a bar = new a(activity, 64, Ads.colors(), new c(activity), events::add, false, false, null, new w());
            activity.setContentView(bar);
            // The URL in the third part is what the click must open, and the trailing token is the
            // id the ad server must receive with the click report.
            bar.setInfo(new k(new i("Page", images.url("/icon.png"), "sub"), new f("T", "B"),
                    new e("http://ad.example/landing", "Install"), null, null, "token"));
            // After a(1) and then a(), the bar is expected to be vertical, with a row and the
            // action text as its two children; a(2) later switches it to horizontal.
            bar.a(1);
            bar.a();
            assertEquals(LinearLayout.VERTICAL, bar.getOrientation());
            assertEquals(2, bar.getChildCount());
            RelativeLayout row = (RelativeLayout) bar.getChildAt(0);
            ImageView icon = (ImageView) row.getChildAt(0);
            LinearLayout texts = (LinearLayout) row.getChildAt(1);
            assertEquals("T", ((TextView) texts.getChildAt(0)).getText().toString());
            assertEquals("B", ((TextView) texts.getChildAt(1)).getText().toString());
            TextView cta = (TextView) bar.getChildAt(1);
            assertEquals(View.VISIBLE, cta.getVisibility());
            assertEquals("Install", cta.getText().toString());
            // The icon is fetched from the image server on another thread, so the test waits for
            // the drawable before reading its width.
            Loopers.await(() -> icon.getDrawable() != null);
            assertEquals(64, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());

            bar.a(2);
            assertEquals(LinearLayout.HORIZONTAL, bar.getOrientation());

            // One click must do three things: post the event string to the listener, start an
            // ACTION_VIEW activity for the landing URL, and send a click report carrying the token
            // to the ad server, which arrives asynchronously.
            cta.performClick();
            assertEquals("com.facebook.ads.interstitial.clicked", events.get(0));
            Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals("http://ad.example/landing", opened.getDataString());
            Loopers.await(() -> adServer.events.size() == 1);
            assertEquals("click", adServer.events.get(0).get("event"));
            assertEquals("token", adServer.events.get(0).get("id"));

            // This is the same setup but with the second boolean true and no listener. The row's
            // first child, where the icon sits, is then GONE.
            a wrapped = new a(activity, 64, Ads.colors(), new c(activity), null, false, true, null, new w());
            assertEquals(View.GONE, ((RelativeLayout) wrapped.getChildAt(0)).getChildAt(0).getVisibility());
        } finally {
            // Stopping in finally means a failed assertion cannot leave the ad server running for
            // later tests.
            adServer.stop();
        }
    }

    @Test
    public void imagePaneLoadsItsImage() throws Exception {
        try (TestServer images = new TestServer()) {
            images.answer("/pane.png", 200, TestServer.png(Color.GREEN));
            d pane = new d(activity);
            activity.setContentView(pane);
            ImageView image = (ImageView) pane.getChildAt(0);
            pane.a(images.url("/pane.png"));
            Loopers.await(() -> image.getDrawable() != null);

            // The server has no answer for this path. After a short sleep and draining the
            // loopers, the image must still be empty, while a request count of at least two shows
            // the pane still asked for it.
            d empty = new d(activity);
            empty.a(images.url("/missing.png"));
            Thread.sleep(200);
            Loopers.await(() -> true);
            assertNull(((ImageView) empty.getChildAt(0)).getDrawable());
            assertTrue(images.requests.size() >= 2);
        }
    }
}
