/*
 * String helpers for logging: shortening long text to under 90 characters plus an ellipsis,
 * turning a throwable's stack trace into text, joining strings, and encoding stack frames as a
 * JSON array of strings.
 */
package com.facebook.ads.internal.s.a;

import com.safedk.android.internal.partials.FacebookAudienceNetworkFilesBridge;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;
import java.util.StringTokenizer;

import org.json.JSONArray;

public class s {
    public static final String a(String string) {
        if (string != null) {
            int truncateableStringLength = 0;
            // The true flag returns spaces as their own tokens, so the running length counts them
            // and the cut lands on a word or space boundary.
            StringTokenizer stringTokenizer = new StringTokenizer(string, " ", true);
            // Strings of 91 to 93 characters that already end in "..." are left as they are, so an
            // earlier result is not shortened again.
            if ((string.length() > 90) &&
                    (string.length() > 93 || !string.endsWith("..."))) {
                while (stringTokenizer.hasMoreTokens()) {
                    String token = stringTokenizer.nextToken();
                    if (truncateableStringLength + token.length() < 90) {
                        truncateableStringLength += token.length();
                    } else break;
                }

                // If the first token alone reaches 90 characters nothing was counted, so the text
                // is cut hard; a single 100 character word becomes its first 90 characters plus
                // "...".
                string = truncateableStringLength == 0 ? string.substring(0, 90) + "..." : string.substring(0,
                        truncateableStringLength) + "...";
            }
        }
        return string;
    }

    public static final String a(Throwable throwable) {
        if (throwable == null) {
            return null;
        }
        StringWriter stringWriter = new StringWriter();

        PrintWriter printWriter = FacebookAudienceNetworkFilesBridge.printWriterCtor(stringWriter);

        throwable.printStackTrace(printWriter);
        printWriter.close();

        return stringWriter.toString();
    }

    public static String a(List<String> list, String separator) {
        StringBuilder result = new StringBuilder("");
        for (String item : list) {
            // The separator follows every item, including the last, so ["a","b"] with "," gives
            // "a,b,".
            result.append(item).append(separator);
        }
        return result.toString();
    }

    public static final String a(StackTraceElement[] stackTraceElements) {
        JSONArray stackTrace = new JSONArray();
        for (StackTraceElement stackTraceElement : stackTraceElements) {
            stackTrace.put(stackTraceElement.toString());
        }
        return stackTrace.toString();
    }
}
