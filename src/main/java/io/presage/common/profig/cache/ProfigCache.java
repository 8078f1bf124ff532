/*
 * Keeps one process-wide CachedProfig in a static field, filled either directly by setConfig or
 * lazily by getConfig, which parses what ProfigStorage loads for the given context. initialize
 * builds an object through ProfigManager's factory from a context and passes it to
 * ProfigManager.apply.
 */
package io.presage.common.profig.cache;

import android.content.Context;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public final class ProfigCache {

    private static CachedProfig config;
    public static ProfigCache instance = null;

    // The singleton is only created while SafeDK reports the SDK as enabled.
    static {
        Logger.d("Ogury|SafeDK: Execution> Lio/presage/common/profig/if/AbbayedeTimadeuc;-><clinit>()V");
        if (DexBridge.isSDKEnabled("io.presage")) {
            StartTimeStats stats = StartTimeStats.getInstance();
            // The start and stop calls bracket only createInstance, so the measured span is just
            // the singleton's construction.
            stats.startMeasure("io.presage", "Lio/presage/common/profig/if/AbbayedeTimadeuc;-><clinit>()V");
            createInstance();
            stats.stopMeasure("Lio/presage/common/profig/if/AbbayedeTimadeuc;-><clinit>()V");
        }
    }

    private ProfigCache() {
    }

    static void createInstance() {
        instance = new ProfigCache();
    }

    /**
     * Passing null clears the cache, so the next getConfig reloads from storage.
     */
    public static void setConfig(CachedProfig profig) {
        config = profig;
    }

    public static CachedProfig getConfig(Context context) {
        // Storage is read only while the field is null; if the parser returns null, each later
        // call reads and parses again.
        if (config == null) {
            config = CachedProfigParser.parse(ProfigStorage.Provider.get(context).load());
        }
        return config;
    }

    public static void initialize(Context context) {
        io.presage.common.profig.ProfigManager.apply(io.presage.common.profig.ProfigManager.factory.create(context));
    }
}
