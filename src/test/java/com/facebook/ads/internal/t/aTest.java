/*
 * Checks visibility checker a on two views in a visible activity, one shown and one INVISIBLE,
 * each with a callback that counts firings. Virtual time on the main looper is advanced with
 * idleFor, so no real waiting happens. The test expects only the shown view's checker to fire,
 * exactly once, and then reads the values a(Map) puts into a map.
 */
package com.facebook.ads.internal.t;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class aTest {
    @Test
    public void firesOnceForAViewShownLongEnough() {
        // The activity must be set up and visible so the views are attached and can be measured as
        // shown.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        FrameLayout root = new FrameLayout(activity);
        View shown = new View(activity);
        View hidden = new View(activity);
        hidden.setVisibility(View.INVISIBLE);
        root.addView(shown, new FrameLayout.LayoutParams(100, 100));
        root.addView(hidden, new FrameLayout.LayoutParams(100, 100));
        activity.setContentView(root);
        int[] fired = new int[2];
        a shownChecker = new a(shown, 1, () -> fired[0]++);
        a hiddenChecker = new a(hidden, 1, () -> fired[1]++);
        shownChecker.a(50);
        shownChecker.b(500);
        hiddenChecker.b(500);
        assertTrue(shownChecker.b());
        shownChecker.a();
        hiddenChecker.a();
        // a() turns b() back to false, yet a firing is still expected later.
        assertFalse(shownChecker.b());
        // No firing is expected 300 ms in; by 3300 ms the shown view's callback has run once and
        // the hidden one's not at all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(0, fired[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(1, fired[0]);
        assertEquals(0, fired[1]);
        Map<String, String> data = new HashMap<>();
        shownChecker.a(data);
        // The shown 100×100 view is expected to report "100" under the key "vwa".
        assertEquals("100", data.get("vwa"));
        hiddenChecker.c();
    }
}
