/*
 * Checks that ProfigCache parses the profig stored in shared preferences once and then hands back
 * that same object until setConfig(null) clears it or initialize rereads the stored text. The test
 * expects stored text that is not JSON to give a config that reports enabled.
 */
package io.presage.common.profig.cache;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProfigCacheTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Writes the text under the key "profig" in the "profig" preferences file, which is where the
     * test expects ProfigCache to read it.
     */
    private void store(String profig) {
        context.getSharedPreferences("profig", Context.MODE_PRIVATE).edit().putString("profig", profig).commit();
    }

    @Test
    public void parsesOnceUntilClearedOrInitialized() {
        // Clears any config a previous test left behind, because the cache is static and outlives
        // a single test.
        ProfigCache.setConfig(null);
        store("{\"enabled\": false}");
        CachedProfig first = ProfigCache.getConfig(context);
        assertFalse(first.isEnabled());
        store("{\"enabled\": true}");
        // The stored text has changed but the same object comes back, so getConfig does not reread
        // the stored text while a config is cached.
        assertSame(first, ProfigCache.getConfig(context));
        ProfigCache.setConfig(null);
        assertTrue(ProfigCache.getConfig(context).isEnabled());

        store("{\"enabled\": false}");
        ProfigCache.initialize(context);
        assertFalse(ProfigCache.getConfig(context).isEnabled());
        store("not json");
        // Unparsable text still replaces the false config; the test expects the result to report
        // enabled.
        ProfigCache.initialize(context);
        assertTrue(ProfigCache.getConfig(context).isEnabled());
    }
}
