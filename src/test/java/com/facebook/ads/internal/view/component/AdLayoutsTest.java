/*
 * Builds ad components through AdComponentFactory from a bundle holding one ad, and checks which
 * view class the media size and orientation select. It also checks how the text and media are
 * sized, that carousel cards show their ad and image, and that the card video player plays, pauses
 * and logs once. ad and create assemble the h, g and c objects the factory reads; only the
 * orientation, media width, media height and icon view change between cases. Videos.field reaches
 * private state that is only drawn, and TestServer plus the looper helpers handle image loads and
 * timing.
 */
package com.facebook.ads.internal.view.component;

import static com.facebook.ads.internal.testing.Videos.field;
import static com.facebook.ads.internal.testing.Videos.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.facebook.ads.internal.adapters.a.c;
import com.facebook.ads.internal.adapters.a.e;
import com.facebook.ads.internal.adapters.a.f;
import com.facebook.ads.internal.adapters.a.g;
import com.facebook.ads.internal.adapters.a.h;
import com.facebook.ads.internal.testing.Ads;
import com.facebook.ads.internal.testing.Loopers;
import com.facebook.ads.internal.testing.TestServer;
import com.facebook.ads.internal.testing.Videos;
import com.facebook.ads.internal.view.component.cta.AdComponentFactory;
import com.facebook.ads.internal.view.component.cta.AdLayoutConfig;
import com.facebook.ads.internal.view.component.cta.BannerOverlayView;
import com.facebook.ads.internal.view.component.cta.BaseAdComponentView;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdLayoutsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();

    /**
     * The image argument fills the first and third image positions of c; width and height are the
     * media size each case tunes.
     */
    static h ad(String image, String video, int width, int height) {
        return new h(new f("T", "D"), new e("http://ad.example/", "Install"),
                new c(image, video, image, width, height, true));
    }

    private BaseAdComponentView create(int orientation, int width, int height, View icon) {
        // One ad with no image or video; 50 and 1000 are passed through unchanged and no test here
        // checks them.
        g bundle = new g(new com.facebook.ads.internal.adapters.a.a(Ads.colors(), Ads.colors()), "pid", "track", 50,
                1000, Collections.singletonList(ad(null, null, width, height)));
        // The icon view goes last and is null in the cases that do not check it.
        return AdComponentFactory.createComponent(new AdLayoutConfig(activity, orientation, bundle, 0,
                new com.facebook.ads.internal.o.c(activity), null, null, null, null, new View(activity), icon));
    }

    /**
     * Joins texts in tree order, each followed by '|'; an empty TextView adds a lone "|", which
     * the replace at the first test removes.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    @Test
    public void interstitialPicksStackedOrOverlay() {
        BaseAdComponentView wide = create(Configuration.ORIENTATION_PORTRAIT, 1200, 628, null);
        assertTrue(wide instanceof com.facebook.ads.internal.view.component.a.e);
        // An empty TextView between "D" and "Install" would leave "||", so it is collapsed before
        // comparing.
        assertEquals("T|D|Install|", texts(wide).replace("||", "|"));
        View media = findMedia(wide);
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // The media height is the screen width minus 32, divided by the 1200/628 aspect ratio; on
        // a 320-pixel screen, 288 / 1.9108 ≈ 150.7, cast to 150.
        assertEquals((int) ((screenWidth - 32) / (1200 / 628.0)), media.getLayoutParams().height);
        TextView description = ((i) field(wide, "titleDescContainer")).getDescriptionTextView();
        assertEquals(View.VISIBLE, description.getVisibility());
        // Wide media leaves the description unlimited, while 850x1000 media still picks a.e but
        // caps the description at 2 lines.
        assertEquals(Integer.MAX_VALUE, description.getMaxLines());
        BaseAdComponentView narrow = create(Configuration.ORIENTATION_PORTRAIT, 850, 1000, null);
        assertTrue(narrow instanceof com.facebook.ads.internal.view.component.a.e);
        description = ((i) field(narrow, "titleDescContainer")).getDescriptionTextView();
        assertEquals(View.VISIBLE, description.getVisibility());
        assertEquals(2, description.getMaxLines());
        i noDescription = new i(activity, Ads.colors(), false, true, false);
        noDescription.a("T", "", false, false);
        // An empty description hides its view entirely (GONE), not just blanks it.
        assertEquals(View.GONE, noDescription.getDescriptionTextView().getVisibility());

        View icon = new View(activity);
        BaseAdComponentView tall = create(Configuration.ORIENTATION_PORTRAIT, 628, 1200, icon);
        // Tall 628x1200 media in portrait selects BannerOverlayView instead of the stacked layout.
        assertTrue(tall instanceof BannerOverlayView);
        assertTrue(texts(tall).contains("T|"));
        tall.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        tall.layout(0, 0, 320, 470);
        // After layout at 320x470, the icon's right edge sits 16 px inside the view's right edge.
        assertEquals(320 - 16, icon.getRight());
        // In landscape, even wide 1200x628 media selects BannerOverlayView.
        assertTrue(create(Configuration.ORIENTATION_LANDSCAPE, 1200, 628, null) instanceof BannerOverlayView);
    }

    /**
     * Returns the first view, depth-first, whose class is exactly View; subclasses such as
     * TextView or ImageView never match.
     */
    private static View findMedia(View root) {
        if (root.getClass() == View.class) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findMedia(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void carouselCardsShowTheirAdAndImage() throws Exception {
        // try-with-resources closes the server even when an assertion fails.
        try (TestServer server = new TestServer()) {
            server.answer("/card.png", 200, TestServer.png(Color.RED));
            // No bundle and mostly nulls: the cards are built directly and need only the activity,
            // orientation and the c object.
            AdLayoutConfig config = new AdLayoutConfig(activity, Configuration.ORIENTATION_PORTRAIT, null, 0,
                    new com.facebook.ads.internal.o.c(activity), null, null, null, null, null, null);
            // Both card classes, a and d, go through the same checks in turn.
            for (com.facebook.ads.internal.view.component.a.a.b card : new com.facebook.ads.internal.view.component.a.a.b[] {
                    new com.facebook.ads.internal.view.component.a.a.a(config, Ads.colors(), "pid", null),
                    new com.facebook.ads.internal.view.component.a.a.d(config, Ads.colors(), "pid", null)}) {
                activity.setContentView(card);
                card.a("Title", "Sub");
                card.a(new e("http://ad.example/", "Install"), new HashMap<String, String>());
                assertTrue(texts(card).contains("Title|Sub|"));
                assertTrue(texts(card).contains("Install|"));
                boolean[] loaded = {false};
                // A one-element array lets the lambda set the flag from the callback.
                card.setOnAssetsLoadedListener(() -> loaded[0] = true);
                card.setImageUrl(server.url("/card.png"));
                // The image loads asynchronously, so the looper is pumped until the listener
                // fires, and only then is the drawable in field "f" checked.
                Loopers.await(() -> loaded[0]);
                assertNotNull(((ImageView) field(card, "f")).getDrawable());
            }
        }
    }

    @Test
    public void cardVideoPlayerPlaysPausesAndLogsOnce() {
        // Describes a 10-second video before the player opens it, so the shadows can prepare it.
        Videos.describe(activity, 10000);
        com.facebook.ads.internal.view.d.a.e player = new com.facebook.ads.internal.view.d.a.e(activity,
                new com.facebook.ads.internal.o.c(activity));
        activity.setContentView(player);
        player.setVideoURI(Videos.VIDEO);
        player.setVolume(0f);
        assertEquals(0f, player.getVolume(), 0f);
        // Idling lets the player finish preparing before playback is requested.
        idle(100);
        player.a(com.facebook.ads.internal.view.video.config.a.AUTO_STARTED);
        idle(300);
        // 300 ms after a(AUTO_STARTED), b() reports playing; a click then switches it to not
        // playing.
        assertTrue(player.b());
        player.performClick();
        idle(100);
        assertFalse(player.b());
        player.a(new com.facebook.ads.internal.o.c(activity), "ad1", new HashMap<String, String>());
        // a(...) with an ad id fills field "g", and c() clears it again.
        assertNotNull(field(player, "g"));
        player.c();
        assertNull(field(player, "g"));
        // A second c() with "g" already null must not throw.
        player.c();
    }
}
