/*
 * Runs an HTTP server on a loopback port chosen by the OS, so a test can script replies by path
 * and then inspect what the code under test sent. answer queues a status and body for a path.
 * Every incoming request, on any path, is read in full, recorded in requests, held for delayMs,
 * and then given the next queued reply from next. Once its earlier replies are used, a path keeps
 * returning its last one, and a path with nothing queued gets a 404 with no body. Queue answers
 * first, hand url(...) to the code under test, and close the server when done.
 */
package com.facebook.ads.internal.testing;

import android.graphics.Bitmap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/** A loopback HTTP server for tests: answers each path from a queue (the last answer stays) and records requests. */
public final class TestServer implements Closeable {
    /**
     * A snapshot of one request, taken on the handler thread before the reply goes out, so a test
     * can read it after the exchange has closed.
     */
    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final String contentType;
        public final String body;

        Request(HttpExchange exchange, String body) {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            // The raw query keeps its percent-encoding and is null when the URI has none.
            query = exchange.getRequestURI().getRawQuery();
            // Only the first Content-Type value is kept, and it is null when the header is absent.
            contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            this.body = body;
        }
    }

    /**
     * Handler pool threads add to this list while the test thread reads it, hence the synchronized
     * wrapper; iterating over it still needs the list's own lock.
     */
    public final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    /** How long each answer waits after its request is recorded. */
    public volatile int delayMs;
    /**
     * Maps each path to a queue of {Integer status, byte[] body} pairs; answer (test thread) and
     * next (handler threads) share it under this object's monitor.
     */
    private final Map<String, Deque<Object[]>> answers = new HashMap<>();
    private final HttpServer server;

    public TestServer() throws IOException {
        // Port 0 asks the OS for a free port, and a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        // A cached pool gives each exchange its own thread, so one delayed request does not hold
        // up others that arrive at the same time.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public synchronized TestServer answer(String path, int status, byte[] body) {
        // Appends instead of replacing, so two calls for one path give the first reply once and
        // then the second for every later request.
        answers.computeIfAbsent(path, p -> new ArrayDeque<>()).add(new Object[] {status, body});
        return this;
    }

    public TestServer answer(String path, int status, String body) {
        return answer(path, status, body.getBytes(StandardCharsets.UTF_8));
    }

    /** An 8x4 PNG of one colour. */
    public static byte[] png(int color) {
        Bitmap bitmap = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    public String url(String path) {
        // The port is read from the bound socket, so the URL is only good while the server runs.
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private synchronized Object[] next(String path) {
        Deque<Object[]> queue = answers.get(path);
        if (queue == null) {
            return new Object[] {404, new byte[0]};
        }
        // Polls only while more than one answer is left, so the last one stays: with A then B
        // queued, requests get A, B, B, B and so on.
        return queue.size() > 1 ? queue.poll() : queue.peek();
    }

    private void handle(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            // Reads the whole body before replying, so POST data is captured even when the handler
            // never looks at it again.
            in.transferTo(body);
        }
        Request request = new Request(exchange, body.toString(StandardCharsets.UTF_8));
        // Recorded before the delay, so a test can see the request while its reply is still
        // pending.
        requests.add(request);
        try {
            Thread.sleep(delayMs);
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set; the reply is still sent, only sooner.
            Thread.currentThread().interrupt();
        }
        Object[] answer = next(request.path);
        byte[] bytes = (byte[]) answer[1];
        exchange.getResponseHeaders().add("X-test", "yes");
        // A length of -1 tells HttpServer there is no body, as with the 404 reply; any other
        // length sends a fixed-length body of that many bytes.
        exchange.sendResponseHeaders((Integer) answer[0], bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        // A delay of 0 stops at once, without waiting for exchanges still in progress.
        server.stop(0);
    }
}
