/*
 * Robolectric tests of the full-screen activity that shows a carousel of ads. Each test starts the
 * activity with a bundle of ads and finds the carousel's container in the content view. The tests
 * check the RecyclerView, the page dots, the impression broadcast and the events reaching the test
 * ad server. Images come from a local TestServer and videos from Videos. idle advances time so
 * that images load and videos play, and Loopers.await waits for the asynchronous results.
 */
package com.facebook.ads;

import static com.facebook.ads.internal.testing.Videos.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adserver.AdServer;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import com.facebook.ads.internal.adapters.a.c;
import com.facebook.ads.internal.adapters.a.e;
import com.facebook.ads.internal.adapters.a.f;
import com.facebook.ads.internal.adapters.a.g;
import com.facebook.ads.internal.adapters.a.h;
import com.facebook.ads.internal.testing.Ads;
import com.facebook.ads.internal.testing.Loopers;
import com.facebook.ads.internal.testing.TestServer;
import com.facebook.ads.internal.testing.Videos;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AudienceNetworkActivityTest {
    /**
     * Actions of the impression broadcasts received, in order.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void declareTheActivity() {
        // As the manifest declares it: the activity handles rotation itself.
        ActivityInfo info = new ActivityInfo();
        info.name = AudienceNetworkActivity.class.getName();
        info.packageName = RuntimeEnvironment.getApplication().getPackageName();
        // With these config changes, configurationChange below is delivered to the running
        // activity instead of recreating it.
        info.configChanges = ActivityInfo.CONFIG_ORIENTATION | ActivityInfo.CONFIG_SCREEN_SIZE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(info);
        // Only the local impression broadcast is heard, so events counts impressions.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                events.add(intent.getAction());
            }
        }, new IntentFilter("com.facebook.ads.interstitial.impression.logged"));
    }

    private static ActivityController<AudienceNetworkActivity> start(List<h> ads) {
        // "P1" is the id that the impression event must carry.
        g bundle = new g(new com.facebook.ads.internal.adapters.a.a(Ads.colors(), Ads.colors()), "P1", "track", 50,
                500, ads);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudienceNetworkActivity.class)
                .putExtra("ad_data_bundle", bundle);
        // setup runs create, start and resume, and visible attaches the window so layout takes
        // place.
        return Robolectric.buildActivity(AudienceNetworkActivity.class, intent).setup().visible();
    }

    private static h ad(int i, String image, String video) {
        // Each ad gets a title, a body and media built from the given image or video, at 1200 by
        // 628.
        return new h(new f("Ad " + i, "Body"), new e("http://ad.example/" + i, "Install"),
                new c(image, video, image, 1200, 628, true));
    }

    private static LinearLayout container(AudienceNetworkActivity activity) {
        // The content view's first child is the ad screen; its first child is the container, with
        // the carousel at index 0 and the dots at index 1.
        View screen = ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return (LinearLayout) ((android.view.ViewGroup) screen).getChildAt(0);
    }

    @Test
    public void showsTheCarouselAndLogsOneImpression() throws Exception {
        AdServer server = Ads.adServer();
        try (TestServer images = new TestServer()) {
            images.answer("/a.png", 200, TestServer.png(Color.RED));
            List<h> ads = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                ads.add(ad(i, images.url("/a.png"), null));
            }
            ActivityController<AudienceNetworkActivity> controller = start(ads);
            LinearLayout container = container(controller.get());
            RecyclerView list = (RecyclerView) container.getChildAt(0);
            // One item per ad; a horizontal list with a PagerSnapHelper shows one card per page,
            // and there is one dot per ad.
            assertEquals(3, list.getAdapter().getItemCount());
            assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) list.getLayoutManager()).getOrientation());
            assertTrue(list.getOnFlingListener() instanceof PagerSnapHelper);
            assertEquals(3, ((LinearLayout) container.getChildAt(1)).getChildCount());

            idle(1000);
            // Exactly one broadcast and one server event are awaited; two more seconds of idling
            // must not add a second impression.
            Loopers.await(() -> events.size() == 1 && server.events.size() == 1);
            idle(2000);
            assertEquals(1, events.size());
            assertEquals("impression", server.events.get(0).get("event"));
            assertEquals("P1", server.events.get(0).get("id"));

            Configuration landscape = new Configuration(controller.get().getResources().getConfiguration());
            landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
            // The rotation rebuilds the layout in place; the rebuilt container has a single child,
            // and no new impression is logged.
            controller.configurationChange(landscape);
            LinearLayout rebuilt = container(controller.get());
            assertEquals(1, rebuilt.getChildCount());
            idle(2000);
            assertEquals(1, events.size());

            // Tearing the activity down must send a close event after the impression.
            controller.pause().resume().stop().destroy();
            Loopers.await(() -> server.events.size() == 2);
            assertEquals("close", server.events.get(1).get("event"));
        } finally {
            // Stopped in finally, so a failed assertion does not leave the server running.
            server.stop();
        }
    }

    @Test
    public void playsVideoCardsInTurnAndReportsThem() throws Exception {
        AdServer server = Ads.adServer();
        try {
            Videos.describe(RuntimeEnvironment.getApplication(), 1000);
            List<h> ads = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                ads.add(ad(i, null, Videos.VIDEO));
            }
            ActivityController<AudienceNetworkActivity> controller = start(ads);
            LinearLayout container = container(controller.get());
            RecyclerView list = (RecyclerView) container.getChildAt(0);
            idle(300);
            com.facebook.ads.internal.view.component.a.a.b first =
                    (com.facebook.ads.internal.view.component.a.a.b) list.getLayoutManager().findViewByPosition(0);
            // The first card's g() must hold once 300 ms have passed.
            assertTrue(first.g());
            idle(700);
            Loopers.await(() -> Ads.videoReports(server).contains("progress75"));
            List<String> reports = Ads.videoReports(server);
            // The tracker reports "start" on the first progress call, so it must come before
            // progress25.
            assertTrue(reports.indexOf("start") >= 0 && reports.indexOf("start") < reports.indexOf("progress25"));
            idle(500);
            // After more time the carousel must move on to card 1 by itself.
            Loopers.await(() -> ((LinearLayoutManager) list.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 1);
            LinearLayout dots = (LinearLayout) container.getChildAt(1);
            // The dot of the current page, index 1, must now be BLUE.
            assertEquals(Color.BLUE, ((android.graphics.drawable.GradientDrawable) dots.getChildAt(1).getBackground())
                    .getColor().getDefaultColor());
            // Card 1 plays on: its own session reports its start.
            idle(500);
            // A "start" after progress75 shows that card 1's tracker began its own session.
            Loopers.await(() -> Ads.videoReports(server).lastIndexOf("start") > Ads.videoReports(server).indexOf("progress75"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void resumesWhenThePausedCardHasScrolledAway() throws Exception {
        AdServer server = Ads.adServer();
        try {
            Videos.describe(RuntimeEnvironment.getApplication(), 1000);
            List<h> ads = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                ads.add(ad(i, null, Videos.VIDEO));
            }
            ActivityController<AudienceNetworkActivity> controller = start(ads);
            RecyclerView list = (RecyclerView) container(controller.get()).getChildAt(0);
            idle(300);
            // Pausing while card 0 plays, then scrolling to card 2, leaves the paused card off
            // screen.
            controller.pause();
            list.scrollToPosition(2);
            idle(100);
            // Card 0 no longer has a view, so nothing is left to restart.
            assertNull(list.getLayoutManager().findViewByPosition(0));
            // The paused card is gone: resuming finds nothing to restart, and goes on.
            controller.resume();
        } finally {
            server.stop();
        }
    }
}
