// Stand-in for the SafeDK instrumentation runtime: does the plain calls it wraps.
package com.safedk.android.internal.partials;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.io.Writer;

public class FacebookAudienceNetworkFilesBridge {
    public static FileInputStream fileInputStreamCtor(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    public static PrintWriter printWriterCtor(Writer writer) {
        return new PrintWriter(writer);
    }
}
