/*
 * Checks i's hex helpers: a path is read and hashed to a fixed hex string, raw bytes are turned
 * into lowercase hex, and a missing file gives a fixed error text.
 */
package com.facebook.ads.internal.s.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class iTest {
    @Test
    public void hashesAFileByPath() throws Exception {
        File file = File.createTempFile("hash", ".txt");
        Files.write(file.toPath(), "hello".getBytes(StandardCharsets.UTF_8));
        // The expected hex string depends only on the five bytes written; the temp file name does
        // not affect it.
        assertEquals("5d41402abc4b2a76b9719d911017c592", i.a(file.getPath()));
        // Each byte becomes two lowercase hex digits: 0x3f → "3f", 0xa0 → "a0" despite being
        // negative as a byte, and 0x0a → "0a" with its leading zero.
        assertEquals("3fa00a", i.a(new byte[] {0x3f, (byte) 0xa0, 0x0a}));
    }

    @Test
    public void missingFileGivesItsErrorText() {
        try {
            // The File overload must throw, and the message must be exactly the expected text
            // rather than the underlying I/O message.
            i.a(new File("/no/such/file"));
            fail();
        } catch (Exception e) {
            assertEquals("File not found or not accessible.", e.getMessage());
        }
    }
}
