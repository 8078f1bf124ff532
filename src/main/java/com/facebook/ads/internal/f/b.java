/*
 * Batches cache downloads: callers queue URL tasks and sized-image tasks, then one call runs the
 * whole batch in the background and reports a combined outcome. The run hands a snapshot of the
 * queue to a single-thread executor, which fans the tasks out to a five-thread pool, waits for
 * each one and posts the result through the handler to the thread that built the instance. The
 * task queue is shared instance state that is emptied after each run, so tasks queued later belong
 * to the next batch.
 */
package com.facebook.ads.internal.f;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.FacebookAudienceNetworkThreadBridge;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public class b {
    private static String TAG = null;

    private static ExecutorService downloadExecutor = null;
    private static ExecutorService imageExecutor = null;

    /**
     * Built with no explicit looper, so it binds to the constructing thread's looper: callbacks
     * run on that thread, and construction needs a thread that has a looper.
     */
    private final Handler mainHandler = new Handler();
    private final List<Callable<Boolean>> tasks;

    private final c imageCache;
    private final d urlCache;

    // Static fields are only initialized when SafeDK reports the SDK as enabled
    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/f/b;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/f/b;-><clinit>()V");
            initStaticFields();
            instance.stopMeasure("Lcom/facebook/ads/internal/f/b;-><clinit>()V");
        }
    }

    public b(Context context) {
        imageCache = c.a(context);
        urlCache = d.a(context);
        tasks = new ArrayList<>();
    }

    static void initStaticFields() {
        TAG = b.class.getSimpleName();
        downloadExecutor = Executors.newSingleThreadExecutor();
        // Up to five cache tasks run at once, while the single-thread executor only coordinates
        // and waits, so separate batches are collected one after another.
        imageExecutor = Executors.newFixedThreadPool(5);
    }

    public void a(final @Nullable a callback) {
        // The snapshot is taken before the queue is cleared below, so clearing cannot change the
        // batch already handed off.
        final ArrayList<Callable<Boolean>> tasksCopy = new ArrayList<>(tasks);
        FacebookAudienceNetworkThreadBridge.executorExecute(downloadExecutor,new Runnable() {
            @Override
            public void run() {

                List<Future<Boolean>> futures = new ArrayList<>(tasksCopy.size());
                for (Callable<Boolean> task : tasksCopy) {
                    futures.add(imageExecutor.submit(task));
                }

                final AtomicBoolean success = new AtomicBoolean(true);

                try {
                    for (Future<Boolean> future : futures) {
                        // The non-short-circuit AND still waits on each future, so the result is
                        // reported only after every task ends; for example, results true, false,
                        // true leave false.
                        success.set(success.get() & future.get());
                    }
                } catch (InterruptedException | ExecutionException e) {
                    Log.e(TAG, "Exception while executing cache downloads.", e);
                    success.set(false);
                }

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // With a null callback the downloads still run, and only the report is
                        // skipped; success calls a(), failure calls b().
                        if (callback != null) {
                            if (success.get()) {
                                callback.a();
                            } else {
                                callback.b();
                            }
                        }
                    }
                });
            }
        });

        // This runs right after the hand-off on the caller's thread, not after the downloads
        // finish.
        tasks.clear();
    }

    public void a(String url) {
        tasks.add(new UrlCacheTask(url));
    }

    public void a(String imageUrl, int width, int height) {
        tasks.add(new ImageCacheTask(imageUrl, width, height));
    }

    /**
     * This reads the URL cache directly and does not wait for any queued task.
     */
    public String b(String url) {
        return urlCache.b(url);
    }

    private class UrlCacheTask implements Callable<Boolean> {

        private final String url;

        public UrlCacheTask(String url) {
            this.url = url;
        }

        @Override
        public Boolean call() {
            return urlCache.a(url);
        }
    }

    private class ImageCacheTask implements Callable<Boolean> {

        private final String imageUrl;
        private final int width;
        private final int height;

        public ImageCacheTask(String imageUrl, int width, int height) {
            this.imageUrl = imageUrl;
            this.width = width;
            this.height = height;
        }

        @Override
        public Boolean call() {
            // The task succeeds when the image cache returns a non-null result for this size.
            return imageCache.a(imageUrl, width, height) != null;
        }
    }


}
