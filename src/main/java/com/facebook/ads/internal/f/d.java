/*
 * Process-wide singleton that maps each URL to one file in the "ad_files" subfolder of the app's
 * cache dir. a() writes a missing URL's response body to a ".part" file and renames it into place.
 * This way a file under its final name is complete, and b() and a() test only for that final name.
 */
package com.facebook.ads.internal.f;

import android.content.Context;

import com.facebook.ads.internal.network.HttpResponse;
import com.facebook.ads.internal.s.a.i;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Keeps downloaded files in the app's cache folder, one file per URL.
 */
public class d {
    private static d a;
    private final Context b;
    private final File c;

    private d(Context context) {
        // Keeps the application context, so the singleton never holds on to an activity.
        this.b = context.getApplicationContext();
        this.c = new File(context.getCacheDir(), "ad_files");
    }

    public static synchronized d a(Context context) {
        if (a == null) {
            a = new d(context);
        }
        return a;
    }

    // The file a URL is kept in, named by the MD5 hex of the URL.
    File c(String url) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // The name depends only on the URL's UTF-8 bytes, so the same URL always maps to the
            // same file.
            return new File(c, i.a(md.digest(url.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            // A failure to get the digest is rethrown unchecked, so callers of c() see no checked
            // exception.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Downloads the URL into the cache unless it is there already; true when it is cached.
     */
    public boolean a(String url) {
        File file = c(url);
        // An existing file counts as cached; its contents are not checked.
        if (file.exists()) {
            return true;
        }
        try {
            HttpResponse response = com.facebook.ads.internal.s.c.d.a(b).a(url, null);
            // mkdirs creates the folder on first use and does nothing when it already exists.
            c.mkdirs();
            // Writing under a ".part" name first keeps an unfinished file from ever having the
            // final name that a() and b() test for.
            File part = new File(c, file.getName() + ".part");
            FileOutputStream out = new FileOutputStream(part);
            try {
                out.write(response.getBody());
            } finally {
                out.close();
            }
            // The result is the rename's outcome, so a failed rename reports the URL as not
            // cached.
            return part.renameTo(file);
        } catch (Exception e) {
            // Any failure, network or disk, comes back as false rather than as an exception.
            return false;
        }
    }

    /**
     * The path of the cached copy of the URL, or null when it is not cached.
     */
    public String b(String url) {
        File file = c(url);
        // Touches no network; only the final file counts, never a ".part" one.
        return file.exists() ? file.getPath() : null;
    }
}
