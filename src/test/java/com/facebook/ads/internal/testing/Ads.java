/*
 * Helpers for view tests: a fixed set of five colors for d, an AdServer started with an empty
 * placements file and installed as the "ads.server.url" endpoint, and a reader for the "report"
 * field of the video events the server has recorded. The caller owns the server and must stop it.
 */
package com.facebook.ads.internal.testing;

import android.graphics.Color;
import adserver.AdServer;
import com.facebook.ads.internal.adapters.a.d;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/** Ad data and a stand-in ad server for view tests. */
public final class Ads {
    public static d colors() {
        // The colors are passed in this fixed order; the two final arguments are both white.
        return new d(Color.BLACK, Color.GRAY, Color.BLUE, Color.WHITE, Color.WHITE);
    }

    /** The stand-in ad server with an empty ads file, set as the library's endpoint. */
    public static AdServer adServer() throws IOException {
        File ads = File.createTempFile("ads", ".json");
        Files.write(ads.toPath(), "{\"placements\": {}}".getBytes(StandardCharsets.UTF_8));
        AdServer server = new AdServer(ads.getPath(), 0);
        // Only controllers built after this call use this server, and the property stays set until
        // it is changed.
        System.setProperty("ads.server.url", server.url());
        return server;
    }

    /** The "report" of each video event the server has received so far, in order. */
    public static List<String> videoReports(AdServer server) {
        List<String> reports = new ArrayList<>();
        // The events list is copied before streaming, so events appended in the background do not
        // disturb the iteration.
        new ArrayList<>(server.events).stream().filter(e -> "video".equals(e.get("event"))).forEach(e -> {
            try {
                reports.add(new JSONObject(e.get("data")).getString("report"));
            } catch (JSONException ex) {
                // An event whose data is not JSON, or lacks "report", fails the test instead of
                // being skipped.
                throw new AssertionError(ex);
            }
        });
        return reports;
    }
}
