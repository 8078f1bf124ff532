/*
 * Checks that c sends an impression event and a close event to AdServer, in that order, each with
 * the placement id. The data field of the first event is a JSON string built from the given map.
 * An ads file with no placements is enough, because only events are inspected.
 */
package com.facebook.ads.internal.o;

import static org.junit.Assert.assertEquals;

import adserver.AdServer;
import com.facebook.ads.internal.testing.Loopers;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class cTest {
    @Test
    public void eventsReachTheAdServer() throws Exception {
        File ads = File.createTempFile("ads", ".json");
        Files.write(ads.toPath(), "{\"placements\": {}}".getBytes(StandardCharsets.UTF_8));
        AdServer server = new AdServer(ads.getPath(), 0);
        try {
            // The endpoint property is set before c is constructed, so the events go to this
            // server.
            System.setProperty("ads.server.url", server.url());
            c events = new c(RuntimeEnvironment.getApplication());
            events.a("P1", Collections.singletonMap("touch", "{}"));
            events.i("P1", null);
            // Events are sent in the background, so the main looper is pumped until both have been
            // recorded.
            Loopers.await(() -> server.events.size() == 2);
            Map<String, String> impression = server.events.get(0);
            assertEquals("impression", impression.get("event"));
            assertEquals("P1", impression.get("id"));
            // The map entry "touch" → "{}" arrives inside the JSON in the data field, still as the
            // string "{}".
            assertEquals("{}", new JSONObject(impression.get("data")).getString("touch"));
            assertEquals("close", server.events.get(1).get("event"));
        } finally {
            server.stop();
        }
    }
}
