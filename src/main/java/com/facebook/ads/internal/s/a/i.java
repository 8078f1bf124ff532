/*
 * Computes the MD5 digest of a file's bytes and returns it as lowercase hex, and also offers a
 * separate lowercase hex encoder for any byte array. Failures while opening, hashing or reading
 * are rethrown as a plain Exception with a short message.
 */
package com.facebook.ads.internal.s.a;

import android.support.annotation.Nullable;

import com.safedk.android.internal.partials.FacebookAudienceNetworkFilesBridge;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class i {
    @Nullable
    public static String a(File file) throws Exception {
        InputStream inputStream;
        try {
            inputStream = FacebookAudienceNetworkFilesBridge.fileInputStreamCtor(file);
        } catch (FileNotFoundException e) {
            throw new Exception("File not found or not accessible.");
        }

        try {
            byte[] buffer;
            MessageDigest md = MessageDigest.getInstance("MD5");
            buffer = new byte[1024];
            // Reads up to 1024 bytes at a time and feeds only the bytes actually read into the
            // digest, stopping once read returns -1 at end of stream.
            do {
                int read = inputStream.read(buffer);
                if (read > 0) {
                    md.update(buffer, 0, read);
                }
                if (read == -1) break;
            } while (true);

            buffer = md.digest();
            return b(buffer);
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("No such algorithm.");
        } catch (IOException e) {
            throw new Exception("IO exception.");
        } finally {
            try {
                // Closing in finally releases the stream on success and on each rethrown failure,
                // and a close error is dropped.
                inputStream.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Nullable
    public static final String a(String filename) throws Exception {
        return a(new File(filename));
    }

    public static String a(byte[] bytes) {
        StringBuilder hexStringBuilder = new StringBuilder();
        int length = bytes.length;
        for (int i = 0; i < length; ++i) {
            byte byteValue = bytes[i];
            // Takes the high four bits first, so byte 0xAB gives 10 here and appends 'a', then the
            // low bits give 'b'.
            int j = byteValue >>> 4 & 0xF;
            int k = 0;
            // appends the high nibble first, then the low nibble
            while (true) {
                if (j < 0 || j > 9) {
                    hexStringBuilder.append((char)('a' + j - 10));
                } else {
                    hexStringBuilder.append((char)('0' + j));
                }
                j = byteValue & 0xF;
                // k counts passes, so the loop runs exactly twice and each byte yields two
                // characters.
                if (k++ >= 1) break;
            }
        }
        return hexStringBuilder.toString();
    }

    private static String b(byte[] bytes) {
        StringBuilder byteStringBuilder = new StringBuilder();
        for (byte b : bytes) {
            // Adding 256 makes every value three hex digits, and dropping the leading 1 keeps the
            // zero pad: byte 0x05 gives 261, "105", then "05".
            byteStringBuilder.append(Integer.toString((b & 0xff) + 256, 16).substring(1));
        }
        return byteStringBuilder.toString();
    }
}
