/*
 * Static state shared by all callers: a map filled from battery-changed intents, and a flag that
 * blocks a second registration. The receiver is registered on the application context. The sticky
 * intent that registration returns seeds the map at once. Every access goes through methods
 * synchronized on the class.
 */
package com.facebook.ads.internal.i;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Analog readings of the device (battery level and charging state), kept current by a receiver
 * that a(Context) registers once. a() gives the latest snapshot, empty before any reading.
 */
public class a {
    private static final Map<String, String> a = new HashMap<>();
    private static boolean b;

    public static synchronized void a(Context context) {
        // Later calls return here, so a(Context) registers at most one receiver per process.
        if (b) {
            return;
        }
        b = true;
        Intent sticky = context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                a(intent);
            }
        }, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (sticky != null) {
            a(sticky);
        }
    }

    private static synchronized void a(Intent battery) {
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // A missing extra reads as -1, and a zero scale is refused, so no division by zero
        // happens; the previous battery value then stays.
        if (level >= 0 && scale > 0) {
            // The level as a percent of scale: level 45 of scale 60 gives "75.0".
            a.put("battery", String.valueOf(100f * level / scale));
        }
        // Any non-zero plugged source, AC, USB or wireless, counts as charging.
        a.put("charging", String.valueOf(battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0));
    }

    public static synchronized Map<String, String> a() {
        // Returns a copy, so callers can keep or change it while the receiver updates the shared
        // map.
        return new HashMap<>(a);
    }
}
