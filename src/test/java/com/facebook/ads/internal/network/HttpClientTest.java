/*
 * Tests that client.a sends a GET with the parameters in the query and client.b sends them as a
 * form POST, and that failures surface as HttpException. They also check that the listener-taking
 * client.a and HttpRequestTask deliver results through ResponseListener on the main looper. Each
 * test gets its own TestServer, records its requests and closes it afterwards.
 */
package com.facebook.ads.internal.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Looper;
import com.facebook.ads.internal.r.a.a;
import com.facebook.ads.internal.testing.Loopers;
import com.facebook.ads.internal.testing.TestServer;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    /**
     * JUnit builds a new instance for each test, so every test starts with an empty server and an
     * empty request list.
     */
    private final TestServer server = new TestServer();
    private final a client = new a(false);

    /**
     * The empty constructor exists only to declare IOException, which the field initializers can
     * throw.
     */
    public HttpClientTest() throws IOException {
    }

    @After
    public void stop() {
        // errorStatusAndBrokenConnectionThrow has already closed the server, so this second close
        // must not fail.
        server.close();
    }

    private static HttpParams params() {
        // Insertion order fixes the encoded form as "q=a+b&n=1": q comes before n, and the space
        // becomes '+'.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("q", "a b");
        map.put("n", "1");
        return new HttpParams().a(map);
    }

    @Test
    public void getAndPostExchange() throws Exception {
        server.answer("/get", 200, "hello").answer("/post", 201, "made");
        HttpResponse get = client.a(server.url("/get"), params());
        assertEquals(200, get.getStatusCode());
        // The response URL is the request URL with the encoded parameters appended after '?'.
        assertEquals(server.url("/get") + "?q=a+b&n=1", get.getUrl());
        assertEquals("yes", get.getHeaders().get("X-test").get(0));
        assertEquals("hello", get.getBodyAsString());
        assertEquals("q=a+b&n=1", server.requests.get(0).query);

        HttpResponse post = client.b(server.url("/post"), params());
        assertEquals(201, post.getStatusCode());
        TestServer.Request sent = server.requests.get(1);
        assertEquals("POST", sent.method);
        assertEquals("q=a+b&n=1", sent.body);
        // A POST carries the parameters only in the body, never in the query string.
        assertNull(sent.query);
        assertEquals("application/x-www-form-urlencoded;charset=UTF-8", sent.contentType);
    }

    @Test
    public void errorStatusAndBrokenConnectionThrow() throws Exception {
        server.answer("/missing", 404, "no such ad");
        try {
            client.a(server.url("/missing"), null);
            fail();
        } catch (HttpException e) {
            assertEquals(404, e.getResponse().getStatusCode());
            assertEquals("no such ad", e.getResponse().getBodyAsString());
        }
        String closed = server.url("/x");
        // With the server closed, the next connection fails. The test expects status 0 in the
        // wrapped response and an IOException as the cause.
        server.close();
        try {
            client.a(closed, null);
            fail();
        } catch (HttpException e) {
            assertEquals(0, e.getResponse().getStatusCode());
            assertTrue(e.getCause() instanceof IOException);
        }
    }

    @Test
    public void taskCallsBackOnTheMainThread() {
        server.answer("/async", 200, "later");
        Object[] got = new Object[2];
        ResponseListener listener = new ResponseListener() {
            @Override
            public void onResponse(HttpResponse response) {
                got[0] = response;
                got[1] = Thread.currentThread();
            }

            @Override
            public void onError(Exception e) {
                got[0] = e;
                got[1] = Thread.currentThread();
            }
        };
        client.a(server.url("/async"), new HttpParams().a(Collections.singletonMap("k", "v")), listener);
        // The callback is posted to the main looper, so the looper has to be pumped before got is
        // filled.
        Loopers.await(() -> got[0] != null);
        assertEquals("later", ((HttpResponse) got[0]).getBodyAsString());
        assertSame(Looper.getMainLooper().getThread(), got[1]);
        assertEquals("k=v", server.requests.get(0).body);

        // Clearing the slot makes the next await wait for the new callback instead of passing on
        // the old response.
        got[0] = null;
        Exception failure = new IllegalStateException("down");
        // The executor lambda throws, and the test expects onError to receive that same exception
        // object, still on the main thread.
        new HttpRequestTask(request -> {
            throw failure;
        }, listener).execute(new GetRequest(server.url("/async"), null));
        Loopers.await(() -> got[0] != null);
        assertSame(failure, got[0]);
        assertSame(Looper.getMainLooper().getThread(), got[1]);
    }
}
