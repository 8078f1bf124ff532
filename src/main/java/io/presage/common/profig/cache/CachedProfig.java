/*
 * Immutable result of parsing the profig; it holds only the enabled flag.
 */
package io.presage.common.profig.cache;

/**
 * The profig (the SDK's remote config) as parsed from the device.
 */
public final class CachedProfig {
    private final boolean enabled;

    public CachedProfig(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
