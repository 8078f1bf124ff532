package com.facebook.ads.internal.s.b;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/**
 * A box blur in two passes (rows, then columns), split over f's pool when it has one.
 */
public class d implements a {
    @Override
    public Bitmap a(Bitmap source, int radius) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] rows = new int[w * h];
        // Rows pass: h lines of w pixels each, where row r starts at r*w.
        a(pixels, rows, h, w, 1, w, radius);
        // The columns pass reads the rows result, so it runs only after every row is done; it
        // writes back into pixels, reusing the source buffer.
        a(rows, pixels, w, h, w, 1, radius);
        // The result is always ARGB_8888, whatever the source's config.
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    // Blurs `lines` lines of `length` pixels each from `in` into `out`; `step` moves along a line,
    // `lineStep` to the next line.
    private static void a(final int[] in, final int[] out, int lines, final int length, final int step,
            final int lineStep, final int radius) {
        ExecutorService pool = f.b;
        // One part when there is no pool; otherwise f.a parts, but never more than the number of
        // lines nor fewer than one.
        int parts = pool == null ? 1 : Math.max(1, Math.min(f.a, lines));
        List<Callable<Void>> tasks = new ArrayList<>();
        for (int p = 0; p < parts; p++) {
            // Integer splitting covers every line exactly once. Example: 10 lines in 3 parts gives
            // the blocks 0–3, 3–6 and 6–10.
            final int from = lines * p / parts;
            final int to = lines * (p + 1) / parts;
            tasks.add(new Callable<Void>() {
                @Override
                public Void call() {
                    for (int line = from; line < to; line++) {
                        a(in, out, line * lineStep, length, step, radius);
                    }
                    return null;
                }
            });
        }
        try {
            if (pool == null) {
                // Without a pool there is exactly one task, run on the calling thread.
                tasks.get(0).call();
            } else {
                for (java.util.concurrent.Future<Void> future : pool.invokeAll(tasks)) {
                    // get() rethrows any task's failure. The blocks write disjoint lines of out,
                    // so the tasks need no locking.
                    future.get();
                }
            }
        } catch (Exception e) {
            // Any failure, including interruption, surfaces as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    // One line: each pixel becomes the mean of the pixels within radius of it, per channel.
    private static void a(int[] in, int[] out, int start, int length, int step, int radius) {
        for (int i = 0; i < length; i++) {
            int lo = Math.max(0, i - radius);
            // The window is clipped, not padded, so edge pixels average fewer neighbours. Example:
            // radius 2 at i=0 averages pixels 0 to 2, so n=3.
            int hi = Math.min(length - 1, i + radius);
            int a = 0, r = 0, g = 0, b = 0;
            for (int j = lo; j <= hi; j++) {
                int c = in[start + j * step];
                // The unsigned shift >>> keeps alpha positive; the other channels are isolated
                // with a mask.
                a += c >>> 24;
                r += (c >> 16) & 0xff;
                g += (c >> 8) & 0xff;
                b += c & 0xff;
            }
            int n = hi - lo + 1;
            // Integer division truncates each mean, so every channel stays within 0 to 255 and
            // needs no clamping.
            out[start + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
        }
    }
}
