/*
 * Checks two tile views in a natively rendered activity: LabelView's text styling and drawn
 * background, and PageHeaderView's texts, colours and icon, which is loaded from a local server.
 * The icon load is asynchronous, so icon checks wait on the loopers. A missing image must leave
 * the icon empty while the texts still show.
 */
package com.facebook.ads.internal.view.tile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.ads.internal.adapters.a.i;
import com.facebook.ads.internal.testing.Loopers;
import com.facebook.ads.internal.testing.TestServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HeaderAndLabelTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void labelShowsBoldBlackText() {
        // LabelView is expected to hold exactly one TextView.
        LabelView label = new LabelView(activity, "Ad");
        assertEquals(1, label.getChildCount());
        TextView text = (TextView) label.getChildAt(0);
        assertEquals("Ad", text.getText().toString());
        assertEquals(Color.BLACK, text.getCurrentTextColor());
        assertEquals(Typeface.BOLD, text.getTypeface().getStyle());
        // Dividing the pixel size by scaledDensity gives the size in sp, so the label uses 16 sp
        // whatever the screen density.
        assertEquals(16f, text.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01);
        // A measure spec of 0 means UNSPECIFIED with size 0, so the label takes its own wanted
        // size before it is laid out and drawn.
        label.measure(0, 0);
        label.layout(0, 0, label.getMeasuredWidth(), label.getMeasuredHeight());
        Bitmap drawn = Bitmap.createBitmap(label.getWidth(), label.getHeight(), Bitmap.Config.ARGB_8888);
        label.draw(new android.graphics.Canvas(drawn));
        // The top-middle pixel must be opaque white, while the top-left corner pixel stays fully
        // transparent.
        assertEquals(Color.WHITE, drawn.getPixel(label.getWidth() / 2, 1));
        assertEquals(0, Color.alpha(drawn.getPixel(0, 0)));
    }

    @Test
    public void headerShowsPageDetails() throws Exception {
        try (TestServer server = new TestServer()) {
            server.answer("/icon.png", 200, TestServer.png(Color.BLUE));
            PageHeaderView header = new PageHeaderView(activity);
            activity.setContentView(header);
            header.setPageDetails(new i("T", server.url("/icon.png"), "S"));
            // The colours are set after the details and still apply: the first to the title, the
            // second to the subtitle.
            header.setTextColors(Color.RED, Color.GREEN);
            ImageView icon = (ImageView) header.getChildAt(0);
            LinearLayout texts = (LinearLayout) header.getChildAt(1);
            TextView title = (TextView) texts.getChildAt(0);
            TextView subtitle = (TextView) texts.getChildAt(1);
            assertEquals("T", title.getText().toString());
            assertEquals("S", subtitle.getText().toString());
            assertEquals(Color.RED, title.getCurrentTextColor());
            assertEquals(Color.GREEN, subtitle.getCurrentTextColor());
            Loopers.await(() -> icon.getDrawable() != null);
            Bitmap bitmap = ((BitmapDrawable) icon.getDrawable()).getBitmap();
            // The blue PNG served by the test must arrive unchanged, as its first pixel shows.
            assertEquals(Color.BLUE, bitmap.getPixel(0, 0));

            PageHeaderView missing = new PageHeaderView(activity);
            // The server does not answer this path. Sleeping and then draining the loopers gives
            // the load time to fail; the icon stays empty, but the title is set all the same.
            missing.setPageDetails(new i("T2", server.url("/none.png"), "S2"));
            Thread.sleep(200);
            Loopers.await(() -> true);
            assertNull(((ImageView) missing.getChildAt(0)).getDrawable());
            assertEquals("T2", ((TextView) ((LinearLayout) missing.getChildAt(1)).getChildAt(0)).getText().toString());
        }
    }
}
