/*
 * Reads the profig text from a private SharedPreferences file named "profig", under the key
 * "profig". The application context is used, so no activity is held. Each Provider.get call builds
 * a new instance over the same file.
 */
package io.presage.common.profig.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The profig kept on the device as JSON text.
 */
public final class ProfigStorage {
    private final SharedPreferences preferences;

    private ProfigStorage(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("profig", Context.MODE_PRIVATE);
    }

    /** The stored profig, or null when none is stored. */
    public String load() {
        return preferences.getString("profig", null);
    }

    public static final class Provider {
        public static ProfigStorage get(Context context) {
            return new ProfigStorage(context);
        }
    }
}
