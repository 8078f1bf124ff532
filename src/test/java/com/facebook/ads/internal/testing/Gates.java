/*
 * A class loader that redefines one class and its nested classes from the parent loader's class
 * files while the "safedk.disabled" property is set. It forces static initialization during the
 * load, so the copy's static setup runs in the disabled state. All other classes are delegated to
 * the parent, so shared types such as Context and other SDK classes stay the same.
 */
package com.facebook.ads.internal.testing;

import java.io.IOException;
import java.io.InputStream;

/** Loads a class afresh, with its nested classes, while the SDK gate is closed, so its static setup sees it closed. */
public final class Gates extends ClassLoader {
    /**
     * The binary name of the class to redefine; nested classes match it by the name + "$" prefix.
     */
    private final String name;

    private Gates(Class<?> type) {
        super(type.getClassLoader());
        name = type.getName();
    }

    public static Class<?> loadClosed(Class<?> type) throws ClassNotFoundException {
        // forName is called with initialize set to true, so static setup runs inside this window.
        // The finally block clears the property even if loading fails.
        System.setProperty("safedk.disabled", "com.facebook.ads");
        try {
            return Class.forName(type.getName(), true, new Gates(type));
        } finally {
            System.clearProperty("safedk.disabled");
        }
    }

    @Override
    protected Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException {
        // Delegating every other name keeps one copy of shared types, so their instances can be
        // passed into the copy.
        if (!className.equals(name) && !className.startsWith(name + "$")) {
            return super.loadClass(className, resolve);
        }
        synchronized (getClassLoadingLock(className)) {
            // A class already defined here is returned, because defining the same name twice in
            // one loader throws LinkageError.
            Class<?> loaded = findLoadedClass(className);
            if (loaded == null) {
                // The bytes come from the parent's class file, and the class is then defined in
                // this loader instead of the parent.
                try (InputStream in = getParent().getResourceAsStream(className.replace('.', '/') + ".class")) {
                    byte[] bytes = in.readAllBytes();
                    loaded = defineClass(className, bytes, 0, bytes.length);
                } catch (IOException e) {
                    throw new ClassNotFoundException(className, e);
                }
            }
            return loaded;
        }
    }
}
