/*
 * Loads the profig JSON stored on the device, parses it and puts the result in ProfigCache. The
 * Factory builds a manager around the device's storage. The cache changes only when apply is
 * called, and a missing or unreadable profig gives an enabled config.
 */
package io.presage.common.profig;

import android.content.Context;

import io.presage.common.profig.cache.CachedProfigParser;
import io.presage.common.profig.cache.ProfigCache;
import io.presage.common.profig.cache.ProfigStorage;

/**
 * Applies the profig stored on a device: the cache then holds its fresh parse.
 */
public final class ProfigManager {
    public static final Factory factory = new Factory();
    private final ProfigStorage storage;

    private ProfigManager(ProfigStorage storage) {
        this.storage = storage;
    }

    public static void apply(ProfigManager manager) {
        ProfigCache.setConfig(CachedProfigParser.parse(manager.storage.load()));
    }

    public static final class Factory {
        public ProfigManager create(Context context) {
            return new ProfigManager(ProfigStorage.Provider.get(context));
        }
    }
}
