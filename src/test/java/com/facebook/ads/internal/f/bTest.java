/*
 * Robolectric test of cache b. A video URL and an image URL with a size are queued, then
 * a(callback) runs the batch, and the callback's a() or b() reports success or failure. After
 * success the video file and the scaled image are read back; a batch holding a URL the server does
 * not answer must fail.
 */
package com.facebook.ads.internal.f;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Color;
import com.facebook.ads.internal.testing.Loopers;
import com.facebook.ads.internal.testing.TestServer;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class bTest {
    @Test
    public void cachesABatch() throws Exception {
        try (TestServer server = new TestServer()) {
            byte[] video = {1, 2, 3, 4};
            server.answer("/v.mp4", 200, video).answer("/i.png", 200, TestServer.png(Color.RED));
            b cache = new b(RuntimeEnvironment.getApplication());
            // A one-element array, because the anonymous callback can only capture effectively
            // final locals.
            String[] result = new String[1];
            a callback = new a() {
                @Override
                public void a() {
                    result[0] = "ok";
                }

                @Override
                public void b() {
                    result[0] = "failed";
                }
            };
            cache.a(server.url("/v.mp4"));
            cache.a(server.url("/i.png"), 4, 2);
            cache.a(callback);
            Loopers.await(() -> result[0] != null);
            assertEquals("ok", result[0]);
            // b(url) gives the path of the cached file, and its bytes must equal those served.
            assertArrayEquals(video, Files.readAllBytes(Paths.get(cache.b(server.url("/v.mp4")))));
            // The image is read back through c at the size it was queued with, and its width must
            // be 4.
            Bitmap scaled = c.a(RuntimeEnvironment.getApplication()).a(server.url("/i.png"), 4, 2);
            assertNotNull(scaled);
            assertEquals(4, scaled.getWidth());

            // Reset so that the next await waits for the new batch's result.
            result[0] = null;
            // The server has no answer for this path, so the batch must report failure through
            // b().
            cache.a(server.url("/gone.png"), 4, 2);
            cache.a(callback);
            Loopers.await(() -> result[0] != null);
            assertEquals("failed", result[0]);
        }
    }
}
