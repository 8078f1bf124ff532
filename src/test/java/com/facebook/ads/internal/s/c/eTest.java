/*
 * Checks that task e sends a GET with its query map, or a form POST when the second map is given.
 * The test expects e to retry once after a 500 and to report null after two failures. It also
 * expects "#" to be skipped without any request.
 */
package com.facebook.ads.internal.s.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.facebook.ads.internal.testing.Loopers;
import com.facebook.ads.internal.testing.TestServer;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class eTest {
    /**
     * open runs the task, pumps the main looper until a(f) fires, and returns the one-slot array.
     * The no-argument a() callback is ignored.
     */
    private static f[] open(e task, String url) {
        f[] result = {null};
        boolean[] done = {false};
        task.a(new e.a() {
            @Override
            public void a() {
            }

            @Override
            public void a(f r) {
                result[0] = r;
                done[0] = true;
            }
        });
        task.execute(url);
        Loopers.await(() -> done[0]);
        return result;
    }

    @Test
    public void retriesOnceAfterAFailure() throws Exception {
        try (TestServer server = new TestServer()) {
            // /t is given two answers, and the test expects a 500 first and then a 200. A single
            // retry is therefore enough to end with status 200 after two requests.
            server.answer("/t", 500, "").answer("/t", 200, "ok");
            e task = new e(RuntimeEnvironment.getApplication(), Collections.singletonMap("id", "a b"));
            assertEquals(200, open(task, server.url("/t"))[0].a().getStatusCode());
            assertEquals(2, server.requests.size());
            // The query map is URL-encoded, so "a b" is sent as "a+b".
            assertTrue(server.requests.get(0).query.contains("id=a+b"));
            assertEquals("GET", server.requests.get(0).method);
        }
    }

    @Test
    public void givesUpAfterTwoFailuresAndSkipsNoUrl() throws Exception {
        try (TestServer server = new TestServer()) {
            server.answer("/t", 500, "");
            // With only a 500 registered for /t, both attempts fail. The test expects a(f) to
            // receive null after exactly two requests.
            assertNull(open(new e(RuntimeEnvironment.getApplication()), server.url("/t"))[0]);
            assertEquals(2, server.requests.size());
            // For "#" the count stays at 2, so no request was made, yet the callback still fires
            // with null.
            assertNull(open(new e(RuntimeEnvironment.getApplication()), "#")[0]);
            assertEquals(2, server.requests.size());
        }
    }

    @Test
    public void postParamsSendAForm() throws Exception {
        try (TestServer server = new TestServer()) {
            server.answer("/p", 200, "");
            // A null second argument and a map third argument make the task send a form POST with
            // "k=v" in the body.
            e task = new e(RuntimeEnvironment.getApplication(), null, Collections.singletonMap("k", "v"));
            open(task, server.url("/p"));
            assertEquals("POST", server.requests.get(0).method);
            assertEquals("k=v", server.requests.get(0).body);
        }
    }
}
