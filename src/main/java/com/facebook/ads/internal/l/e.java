package com.facebook.ads.internal.l;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An event bus: listeners are kept per event class, and publishing delivers an event on the
 * calling thread to every listener of its class. Registering a listener twice, or removing one
 * that is not registered, changes nothing.
 */
public class e<L extends f, E extends d> {
    private final Map<Class<?>, List<L>> a = new HashMap<>();

    @SafeVarargs
    public final synchronized void a(L... listeners) {
        for (L listener : listeners) {
            List<L> list = a.get(listener.a());
            if (list == null) {
                list = new ArrayList<>();
                a.put(listener.a(), list);
            }
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
    }

    @SafeVarargs
    public final synchronized void b(L... listeners) {
        for (L listener : listeners) {
            List<L> list = a.get(listener.a());
            if (list != null) {
                list.remove(listener);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void a(E event) {
        List<L> listeners;
        synchronized (this) {
            List<L> list = a.get(event.getClass());
            if (list == null) {
                return;
            }
            listeners = new ArrayList<>(list);
        }
        for (L listener : listeners) {
            listener.a(event);
        }
    }
}
