/*
 * Tests controller c end to end: load sets the endpoint property, builds a fresh c, registers a
 * listener that appends to results, and waits for the next result. Results come from an AdServer,
 * a TestServer with canned answers, or a payload embedded in the request. They cover error
 * mapping, offline behaviour, throttling, replay of kept responses, dropped requests, and a copy
 * of c loaded while the SDK is disabled. Placement ids differ between loads because a repeated id
 * can be throttled.
 */
package com.facebook.ads.internal.q;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import adserver.AdServer;
import com.facebook.ads.internal.protocol.AdErrorType;
import com.facebook.ads.internal.testing.Gates;
import com.facebook.ads.internal.testing.Loopers;
import com.facebook.ads.internal.testing.TestServer;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class cTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> results = new ArrayList<>();

    /**
     * Every request uses protocol constant c.b, a b.a of 320 by 50 and an empty map. The payload,
     * which may be null, is wrapped in b.c.
     */
    static b request(String placement, String payload) {
        return new b(placement, com.facebook.ads.internal.protocol.c.b, null, new b.a(320, 50), 1,
                new b.c(payload), new HashMap<>());
    }

    /**
     * Each call builds a new controller, but all listeners append to the shared results list. The
     * returned value is the first entry added after this call started.
     */
    private Object load(String endpoint, b request) {
        System.setProperty("ads.server.url", endpoint);
        c controller = new c(context);
        controller.a(new c.a() {
            @Override
            public void a(g successResponse) {
                results.add(successResponse);
            }

            @Override
            public void a(com.facebook.ads.internal.protocol.a adError) {
                results.add(adError);
            }
        });
        // The size is taken before the request is sent, so a callback that runs synchronously
        // inside controller.a is still found.
        int before = results.size();
        controller.a(request);
        Loopers.await(() -> results.size() > before);
        return results.get(before);
    }

    /**
     * The result is cast without a check, so a success where an error was expected fails with
     * ClassCastException. A null message skips the text check.
     */
    private static void assertError(AdErrorType type, String message, Object result) {
        com.facebook.ads.internal.protocol.a error = (com.facebook.ads.internal.protocol.a) result;
        assertEquals(type, error.a());
        if (message != null) {
            assertEquals(message, error.b());
        }
    }

    @Test
    public void loadsAdsFromTheAdServer() throws Exception {
        File ads = File.createTempFile("ads", ".json");
        Files.write(ads.toPath(), "{\"placements\": {\"P1\": {\"ads\": [{\"title\": \"T\"}]}}}"
                .getBytes(StandardCharsets.UTF_8));
        AdServer server = new AdServer(ads.getPath(), 0);
        try {
            g success = (g) load(server.url(), request("P1", null));
            assertEquals("T", success.f().getJSONObject(0).getString("title"));
            // A placement missing from the ads file is expected to give NO_FILL with the text "No
            // fill".
            assertError(AdErrorType.NO_FILL, "No fill", load(server.url(), request("P9", null)));
        } finally {
            server.stop();
        }
    }

    @Test
    public void reportsBrokenAnswersAndNoNetwork() throws Exception {
        try (TestServer server = new TestServer()) {
            server.answer("/500", 500, "oops").answer("/junk", 200, "not json")
                    .answer("/err", 400, "{\"type\": \"error\", \"code\": 1002, \"message\": \"slow down\"}")
                    .answer("/odd", 200, "{\"type\": \"odd\"}");
            // The expected mapping is: HTTP 500 gives NETWORK_ERROR, a 200 that is not JSON gives
            // PARSER_FAILURE, and a 400 with type "error" and code 1002 gives LOAD_TOO_FREQUENTLY
            // with the server's message. A 200 with an unknown type gives UNKNOWN_RESPONSE.
            assertError(AdErrorType.NETWORK_ERROR, null, load(server.url("/500"), request("N1", null)));
            assertError(AdErrorType.PARSER_FAILURE, null, load(server.url("/junk"), request("N2", null)));
            assertError(AdErrorType.LOAD_TOO_FREQUENTLY, "slow down", load(server.url("/err"), request("N3", null)));
            assertError(AdErrorType.UNKNOWN_RESPONSE, null, load(server.url("/odd"), request("N4", null)));
            assertEquals(4, server.requests.size());
            // The placement id travels in the POST body as PLACEMENT_ID=<id>.
            assertTrue(server.requests.get(0).body.contains("PLACEMENT_ID=N1"));

            // With no active network, the load must fail before contacting the server, so the
            // request count stays at 4.
            shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .setActiveNetworkInfo(null);
            assertError(AdErrorType.NETWORK_ERROR, "No network connection", load(server.url("/500"), request("N5", null)));
            assertEquals(4, server.requests.size());
        }
    }

    @Test
    public void preloadedPayloadNeedsNoServer() throws Exception {
        // Port 1 on loopback is served by no TestServer here. The loads still finish because the
        // response comes from the payload inside the request.
        assertTrue(load("http://127.0.0.1:1/", request("L1", "{\"type\": \"ads\", \"ads\": []}")) instanceof g);
        assertError(AdErrorType.AD_REQUEST_FAILED, null,
                load("http://127.0.0.1:1/", request("L2", "{\"type\": \"ads\", \"app\": \"other.app\"}")));
        // Sleeping and pumping once more gives any late second callback a chance to arrive before
        // the count of 2 is checked.
        Thread.sleep(100);
        Loopers.await(() -> true);
        assertEquals("only the error is reported", 2, results.size());
    }

    @Test
    public void throttlesAndReplays() throws Exception {
        try (TestServer server = new TestServer()) {
            // Every answer here is a successful empty ad list. They differ only in meta:
            // throttle_ms, and whether keep_response is set.
            server.answer("/keep", 200, "{\"type\": \"ads\", \"ads\": [], \"meta\": {\"throttle_ms\": 60000, \"keep_response\": true}}")
                    .answer("/nokeep", 200, "{\"type\": \"ads\", \"ads\": [], \"meta\": {\"throttle_ms\": 60000}}")
                    .answer("/short", 200, "{\"type\": \"ads\", \"ads\": [], \"meta\": {\"throttle_ms\": 1}}");
            assertTrue(load(server.url("/keep"), request("T1", null)) instanceof g);
            assertTrue(load(server.url("/keep"), request("T1", null)) instanceof g);
            // The second T1 load is answered without a request, so the kept response was replayed.
            assertEquals(1, server.requests.size());

            load(server.url("/nokeep"), request("T2", null));
            assertError(AdErrorType.LOAD_TOO_FREQUENTLY, null, load(server.url("/nokeep"), request("T2", null)));
            // The second T2 load falls within the 60000 ms throttle and is not kept, so it fails
            // with LOAD_TOO_FREQUENTLY and sends nothing. The count goes from 1 to 2.
            assertEquals(2, server.requests.size());

            load(server.url("/short"), request("T3", null));
            // Sleeping 10 ms outlasts the 1 ms throttle, so both T3 loads reach the server: 2 + 2
            // = 4.
            Thread.sleep(10);
            load(server.url("/short"), request("T3", null));
            assertEquals(4, server.requests.size());
        }
    }

    @Test
    public void droppedRequestReportsNothing() throws Exception {
        try (TestServer server = new TestServer()) {
            server.answer("/slow", 200, "{\"type\": \"ads\", \"ads\": []}");
            // The 300 ms delay keeps the request in flight long enough for controller.a() to drop
            // it.
            server.delayMs = 300;
            System.setProperty("ads.server.url", server.url("/slow"));
            c controller = new c(context);
            controller.a(new c.a() {
                @Override
                public void a(g successResponse) {
                    results.add(successResponse);
                }

                @Override
                public void a(com.facebook.ads.internal.protocol.a adError) {
                    results.add(adError);
                }
            });
            controller.a(request("D1", null));
            Loopers.await(() -> server.requests.size() == 1);
            controller.a();
            // 500 ms is longer than the 300 ms delay, so the answer has arrived before the check
            // that nothing was reported.
            Thread.sleep(500);
            Loopers.await(() -> true);
            assertTrue(results.isEmpty());
            // The same controller must still work after dropping a request, and the next request
            // is reported normally.
            server.delayMs = 0;
            controller.a(request("D2", null));
            Loopers.await(() -> results.size() == 1);
            assertTrue(results.get(0) instanceof g);
        }
    }

    @Test
    public void throttleRuleByAdType() {
        // full uses constant c.b with a 320×50 size; inline uses c.a with no size. Both use
        // placement R1.
        b full = request("R1", null);
        b inline = new b("R1", com.facebook.ads.internal.protocol.c.a, null, null, 1, new b.c(null), new HashMap<>());
        assertEquals(false, a.a(full));
        a.b(full);
        a.b(inline);
        // After a.b has been called on both, a.a is expected to be true for full and still false
        // for inline.
        assertEquals(true, a.a(full));
        assertEquals(false, a.a(inline));
    }

    @Test
    public void requestWithoutThePoolIsAnError() throws Exception {
        // The fresh copy of c is defined with the disable property set, so its static setup runs
        // in that state.
        Class<?> fresh = Gates.loadClosed(c.class);
        // Gates also redefines c's nested classes, so the listener interface has to come from the
        // fresh loader for the proxy to match c's method signature.
        Class<?> listener = fresh.getClassLoader().loadClass(c.a.class.getName());
        Object controller = fresh.getConstructor(Context.class).newInstance(context);
        // The proxy records the first argument of any listener call, whether a success or an
        // error.
        fresh.getMethod("a", listener).invoke(controller, Proxy.newProxyInstance(listener.getClassLoader(),
                new Class<?>[] {listener}, (proxy, method, args) -> results.add(args[0])));
        System.setProperty("ads.server.url", "http://127.0.0.1:1/");
        // b is not nested in c, so it comes from the normal loader and the test's b instance is
        // accepted.
        fresh.getMethod("a", b.class).invoke(controller, request("G1", null));
        assertError(AdErrorType.AD_REQUEST_FAILED, null, results.get(0));
    }
}
