/*
 * Checks s's string helpers: truncation with an ellipsis, exception text, joining with a
 * separator, and a stack trace rendered as a JSON array of frame strings.
 */
package com.facebook.ads.internal.s.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class sTest {
    private static String repeat(char c, int n) {
        char[] chars = new char[n];
        Arrays.fill(chars, c);
        return new String(chars);
    }

    @Test
    public void truncatesAtATokenBoundary() {
        String a85 = repeat('a', 85);
        // The 98-character input (85 a's + space + 10 b's + space + c) is cut at the space after
        // the a's, giving 85 a's + " ...".
        assertEquals(a85 + " ...", s.a(a85 + " bbbbbbbbbb c"));
        // With no space to cut at, 100 x's become 90 x's + "...", which is 93 characters.
        assertEquals(repeat('x', 90) + "...", s.a(repeat('x', 100)));
        String kept = repeat('y', 88) + "...";
        // A 91-character string that already ends in "..." comes back unchanged.
        assertEquals(kept, s.a(kept));
        assertEquals("short", s.a("short"));
    }

    @Test
    public void describesErrors() throws Exception {
        Throwable t = new IllegalStateException("boom");
        assertTrue(s.a(t).startsWith("java.lang.IllegalStateException: boom"));
        // The separator follows every item, the last one included.
        assertEquals("a,b,", s.a(Arrays.asList("a", "b"), ","));
        // Each array element is expected to equal the frame's toString.
        JSONArray frames = new JSONArray(s.a(t.getStackTrace()));
        assertEquals(t.getStackTrace()[0].toString(), frames.getString(0));
    }
}
