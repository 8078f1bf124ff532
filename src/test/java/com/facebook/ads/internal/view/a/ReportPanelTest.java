/*
 * Drives the panel b, built on a Robolectric activity, through its menu, option lists and result
 * cards. The tests check the texts it shows, what it tells the host and listener, and which event
 * reaches the ad server. config stores the strings and optional option trees, so it must run
 * before panel(), which attaches a new panel and calls a() on it. host logs pauses and resumes,
 * and calls::add logs the listener's actions, so calls holds one ordered record of both. Two
 * further tests check the card builder, the toggle and the flow layout g on their own.
 */
package com.facebook.ads.internal.view.a;

import static com.facebook.ads.internal.testing.Videos.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adserver.AdServer;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.internal.testing.Ads;
import com.facebook.ads.internal.testing.Loopers;
import com.facebook.ads.internal.view.a_2;
import com.facebook.ads.internal.view.options.AdCard;
import com.facebook.ads.internal.view.options.ToggleTextView;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportPanelTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
    /**
     * One shared log filled by the host's pause and resume callbacks and by the listener given to
     * b; the tests assert on its order.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Only the two boolean callbacks are recorded; the rest are empty because these tests never
     * check them.
     */
    private final a_2 host = new a_2() {
        @Override
        public void a(Intent intent, Bundle savedInstanceState, AudienceNetworkActivity activity) {
        }

        @Override
        public void a(Bundle outState) {
        }

        @Override
        public void a(boolean fromUser) {
            calls.add("paused");
        }

        @Override
        public void b(boolean fromUser) {
            calls.add("resumed");
        }

        @Override
        public void onDestroy() {
        }
    };

    /**
     * With trees, config adds two hide options and one report option that has one nested child,
     * and the menu then has three rows; without trees only the about row appears.
     */
    private void config(boolean trees) throws Exception {
        JSONObject config = new JSONObject().put("hide_title", "Hide ad").put("hide_subtitle", "See fewer")
                .put("report_title", "Report ad").put("report_subtitle", "Tell us").put("about_text", "About ads")
                .put("about_url", "http://about.example/").put("hide_card_title", "Hidden")
                .put("card_subtitle", "Thanks").put("footer_text", "Learn more").put("report_card_title", "Reported");
        if (trees) {
            config.put("hide_options", new JSONObject("{\"options\": [{\"key\": \"h1\", \"label\": \"Irrelevant\"},"
                    + " {\"key\": \"h2\", \"label\": \"Seen too often\"}]}"));
            config.put("report_options", new JSONObject("{\"options\": [{\"key\": \"r1\", \"label\": \"Offensive\","
                    + " \"options\": [{\"key\": \"r1a\", \"label\": \"Violence\"}]}]}"));
        }
        // Stored for the activity before any panel is built, since each test reads it back through
        // the panel it then creates.
        com.facebook.ads.internal.c.a.a(activity, config);
    }

    private b panel() {
        // calls::add is the listener, so any action string the panel emits lands in the same log
        // as the host callbacks.
        b panel = new b(activity, new com.facebook.ads.internal.o.c(activity), host, calls::add, "P1");
        FrameLayout root = new FrameLayout(activity);
        root.addView(panel);
        activity.setContentView(root);
        // a() runs after the panel is in the window; the first test expects the host's pause to be
        // logged by the time this returns.
        panel.a();
        return panel;
    }

    /**
     * Depth-first in pre-order: the root comes before its children and children come in index
     * order, so get(0) is the first match in tree order.
     */
    static List<View> find(View root, Class<?> type) {
        List<View> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * Joins the text of every TextView in that order, each followed by '|'; a title "Hide ad"
     * followed by a subtitle "See fewer" gives "Hide ad|See fewer|", which the contains checks
     * depend on.
     */
    static String texts(View root) {
        StringBuilder all = new StringBuilder();
        for (View text : find(root, TextView.class)) {
            all.append(((TextView) text).getText()).append('|');
        }
        return all.toString();
    }

    /**
     * The menu is the panel's first child, and its child count is the number of rows shown.
     */
    private static ViewGroup menu(b panel) {
        return (ViewGroup) panel.getChildAt(0);
    }

    @Test
    public void hidesAnAdAndSendsTheReportOnce() throws Exception {
        AdServer server = Ads.adServer();
        try {
            config(true);
            b panel = panel();
            // The pause comes first, before any click.
            assertEquals("paused", calls.get(0));
            assertEquals(3, menu(panel).getChildCount());
            assertTrue(texts(panel).contains("Hide ad|See fewer|"));
            assertTrue(texts(panel).contains("Report ad|"));
            assertTrue(texts(panel).contains("About ads|"));

            // Row 0 is the hide row; clicking it replaces the menu with the two hide options as
            // toggles.
            menu(panel).getChildAt(0).performClick();
            List<View> toggles = find(panel, ToggleTextView.class);
            assertEquals(2, toggles.size());
            assertEquals("Irrelevant", ((TextView) toggles.get(0)).getText().toString());
            toggles.get(0).performClick();
            // A chosen toggle's text turns white.
            assertEquals(Color.WHITE, ((TextView) toggles.get(0)).getCurrentTextColor());
            AdCard card = (AdCard) find(panel, AdCard.class).get(0);
            assertTrue(texts(card).contains("Hidden|Thanks|Irrelevant|"));

            // Clicking the panel itself detaches it and resumes the host, logging "resumed"
            // second.
            panel.performClick();
            assertNull(panel.getParent());
            assertEquals("resumed", calls.get(1));
            // The report is sent off the test thread, so the looper is pumped until the server has
            // seen it.
            Loopers.await(() -> server.events.size() == 1);
            assertEquals("report", server.events.get(0).get("event"));
            assertTrue(server.events.get(0).get("data").contains("h1"));
            // Calling b() after the report, then idling 500 ms, must not send a second event.
            panel.b();
            idle(500);
            assertEquals(1, server.events.size());
        } finally {
            // Stopped in finally so a failed assertion does not leave the server running.
            server.stop();
        }
    }

    @Test
    public void navigatesNestedOptionsAndClosesTheCard() throws Exception {
        config(true);
        b panel = panel();
        // Row 1 is the report row; its only option, "Offensive", has a child, so clicking it shows
        // "Violence" instead of a card.
        menu(panel).getChildAt(1).performClick();
        find(panel, ToggleTextView.class).get(0).performClick();
        List<View> nested = find(panel, ToggleTextView.class);
        assertEquals("Violence", ((TextView) nested.get(0)).getText().toString());
        // The back control is taken as the first ImageView that has a click listener.
        View back = find(panel, ImageView.class).stream().filter(View::hasOnClickListeners).findFirst().get();
        back.performClick();
        assertEquals("Offensive", ((TextView) find(panel, ToggleTextView.class).get(0)).getText().toString());
        // A second back, from the top option level, returns to the three-row menu.
        find(panel, ImageView.class).stream().filter(View::hasOnClickListeners).findFirst().get().performClick();
        assertEquals(3, menu(panel).getChildCount());

        menu(panel).getChildAt(1).performClick();
        // Clicking "Offensive" and then the leaf "Violence" ends the flow with the "Reported"
        // card.
        find(panel, ToggleTextView.class).get(0).performClick();
        find(panel, ToggleTextView.class).get(0).performClick();
        AdCard card = (AdCard) find(panel, AdCard.class).get(0);
        assertTrue(texts(card).contains("Reported|"));
        // The card's clickable ImageView closes it, and the finish-reporting action is logged
        // last.
        find(card, ImageView.class).stream().filter(View::hasOnClickListeners).findFirst().get().performClick();
        assertEquals("com.facebook.ads.adreporting.FINISH_AD_REPORTING_FLOW", calls.get(calls.size() - 1));
    }

    @Test
    public void aboutRowOpensItsLinkAndIsAloneWithoutTrees() throws Exception {
        config(false);
        b panel = panel();
        // Without option trees, the about row is the only row.
        assertEquals(1, menu(panel).getChildCount());
        menu(panel).getChildAt(0).performClick();
        // The about row starts an activity for the configured URL and also detaches the panel.
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("http://about.example/", opened.getDataString());
        assertNull(panel.getParent());
    }

    @Test
    public void optionCardAndToggleOnTheirOwn() {
        List<String> clicks = new ArrayList<>();
        // The header callback is a() and the footer callback is b(); each logs its own tag.
        AdCard card = new AdCard.CardBuilder(activity, new com.facebook.ads.internal.view.options.c() {
            @Override
            public void a() {
                clicks.add("header");
            }

            @Override
            public void b() {
                clicks.add("footer");
            }
        }).setTitle("T").setSubtitle("S").setActionText("A").setIcon(com.facebook.ads.internal.s.b.b.k)
                .setColor(Color.RED).build();
        activity.setContentView(card);
        assertTrue(texts(card).contains("T|S|A|"));
        // The first clickable ImageView fires the header callback.
        find(card, ImageView.class).stream().filter(View::hasOnClickListeners).findFirst().get().performClick();
        List<View> clickable = find(card, View.class);
        // reduce keeps the last match, so this clicks the last clickable view that is not an
        // ImageView, which fires the footer; the asserted order is header, then footer.
        clickable.stream().filter(v -> v.hasOnClickListeners() && !(v instanceof ImageView)).reduce((x, y) -> y)
                .get().performClick();
        assertEquals(List.of("header", "footer"), clicks);

        ToggleTextView toggle = new ToggleTextView(activity);
        // A new toggle is not white, becomes white after toggle(), and has a background.
        int before = toggle.getCurrentTextColor();
        toggle.toggle();
        assertEquals(Color.WHITE, toggle.getCurrentTextColor());
        assertFalse(before == Color.WHITE);
        assertNotNull(toggle.getBackground());
    }

    @Test
    public void optionFlowWrapsVisibleChildrenInAScrollingParent() {
        // Three children 100, 120 and 90 wide are measured in g at an exact width of 250.
        g flow = new g(activity);
        for (int width : new int[] {100, 120, 90}) {
            flow.addView(new View(activity) {
                @Override
                protected void onMeasure(int widthSpec, int heightSpec) {
                    // Each child asks for its given width and 40 high; resolveSize clips both to
                    // the spec it receives.
                    setMeasuredDimension(resolveSize(width, widthSpec), resolveSize(40, heightSpec));
                }
            });
        }
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        flow.measure(View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY), unspecified);
        assertEquals(40, flow.getChildAt(0).getMeasuredHeight());
        // The gap is 8 scaled by y.b and truncated to an int.
        int gap = (int) (8 * com.facebook.ads.internal.util.y.b);
        // Two rows of 40 plus three gaps show that the three children do not fit in one 250-wide
        // row.
        assertEquals(80 + 3 * gap, flow.getMeasuredHeight());
        // A GONE child takes no room, so 100 and 90 then share one row: height 40 plus two gaps.
        flow.getChildAt(1).setVisibility(View.GONE);
        flow.measure(View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY), unspecified);
        flow.layout(0, 0, 250, flow.getMeasuredHeight());
        assertEquals(40 + 2 * gap, flow.getMeasuredHeight());
        // The third child sits one gap to the right of the first child's 100 pixels, on the top
        // row.
        assertEquals(100 + gap, flow.getChildAt(2).getLeft());
        assertEquals(0, flow.getChildAt(2).getTop());
    }
}
