/*
 * Runs one HttpRequest off the main thread and reports the outcome to a ResponseListener. execute
 * hands the request to a single shared executor, and doInBackground calls the HttpClient.
 * AsyncTask then calls onPostExecute with the response, or onCancelled with the stored exception
 * if the task was cancelled after a failure. The executor has one thread and an unbounded queue,
 * so tasks from every instance run one at a time in submission order.
 */
package com.facebook.ads.internal.network;

import android.os.AsyncTask;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.ThreadBridge;
import com.safedk.android.utils.Logger;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HttpRequestTask extends AsyncTask implements RequestExecutor {
    /**
     * Shared by all instances; the static initializer sets it only when the SDK is enabled.
     */
    private static Executor executor;

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/r/a/h;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/r/a/h;-><clinit>()V");
            initExecutor();
            instance.stopMeasure("Lcom/facebook/ads/internal/r/a/h;-><clinit>()V");
        }
    }

    private HttpClient transport;
    private ResponseListener listener;
    /**
     * Written on the background thread in executeRequest and read in onCancelled, which AsyncTask
     * calls after doInBackground returns.
     */
    private Exception exception;

    public HttpRequestTask(HttpClient transport, ResponseListener listener) {
        this.transport = transport;
        this.listener = listener;
    }

    // Reports the thread use to SafeDK before running the task on the given executor.
    private AsyncTask reportAndExecuteOnExecutor(Executor taskExecutor, Object[] params) {
        Logger.d("FacebookAudienceNetworkThread|SafeDK: Partial-Thread> Lcom/facebook/ads/internal/r/a/h;->safedk_asynctask_h_asyncTaskExecuteOnExecutor_95b012f38bf011e09c3bc5333ee6a876(Ljava/util/concurrent/Executor;[Ljava/lang/Object;)Landroid/os/AsyncTask;");
        ThreadBridge.sendThreadReport("com.facebook.ads");
        return super.executeOnExecutor(taskExecutor, params);
    }

    static void initExecutor() {
        // One core thread, one maximum thread and an unbounded LinkedBlockingQueue, so the pool
        // never grows and queued requests wait instead of being rejected.
        executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    }

    protected HttpResponse executeRequest(HttpRequest... request) {
        try {
            // Only the first element is used, and extra elements are ignored; a null or empty
            // array takes the same error path as a failed request.
            if (request == null || request.length <= 0) {
                throw new IllegalArgumentException("DoHttpRequestTask takes exactly one argument of type HttpRequest");
            } else {
                return this.transport.execute(request[0]);
            }
        } catch (Exception e) {
            // The exception must be stored before cancel(true), because cancelling makes AsyncTask
            // call onCancelled instead of onPostExecute, and onCancelled passes this field to the
            // listener.
            exception = e;
            cancel(true);
            return null;
        }
    }

    @Override
    public void execute(HttpRequest request) {
        // Wrapping the single request in an array matches executeRequest, which reads element 0.
        reportAndExecuteOnExecutor(executor, new HttpRequest[]{request});
    }

    protected void deliverResponse(HttpResponse response) {
        listener.onResponse(response);
    }

    @Override
    protected Object doInBackground(Object[] request) {
        return executeRequest((HttpRequest[]) request);
    }

    @Override
    protected void onCancelled() {
        listener.onError(exception);
    }

    @Override
    protected void onPostExecute(Object result) {
        // Reached only when the task was not cancelled, so result is the client's response.
        deliverResponse((HttpResponse) result);
    }

}
