/*
 * Every request runs through execute. It opens a connection, applies this client's timeouts and
 * cache setting, writes the body when the method allows one, and reads the whole response into
 * memory. The GET and POST helpers only build the request object, and the listener variant hands
 * the POST to HttpRequestTask. On any failure the connection's error stream, if it has one, is
 * read into the thrown HttpException, and the connection is disconnected on every path.
 */
package com.facebook.ads.internal.r.a;

import com.facebook.ads.internal.network.BasicRequestHandler;
import com.facebook.ads.internal.network.GetRequest;
import com.facebook.ads.internal.network.HttpClient;
import com.facebook.ads.internal.network.HttpException;
import com.facebook.ads.internal.network.HttpParams;
import com.facebook.ads.internal.network.HttpRequest;
import com.facebook.ads.internal.network.HttpRequestTask;
import com.facebook.ads.internal.network.HttpResponse;
import com.facebook.ads.internal.network.PostRequest;
import com.facebook.ads.internal.network.RequestHandler;
import com.facebook.ads.internal.network.ResponseListener;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * The HTTP client: synchronous GET and form POST, and an asynchronous POST whose listener is
 * called on the main thread.
 */
public class a implements HttpClient {
    /**
     * An anonymous subclass with no overrides, so every step uses BasicRequestHandler's own
     * behaviour.
     */
    private final RequestHandler a_3 = new BasicRequestHandler() {
    };
    private final boolean d_3;
    /**
     * Both timeouts default to 30000 ms (30 s) and are read at the start of each execute.
     */
    private int b_3 = 30000;
    private int c_3 = 30000;

    public a(boolean useCaches) {
        this.d_3 = useCaches;
    }

    @Override
    public HttpResponse execute(HttpRequest request) throws Exception {
        HttpURLConnection connection = null;
        try {
            connection = a_3.openConnection(request.getUrl());
            connection.setConnectTimeout(b_3);
            connection.setReadTimeout(c_3);
            connection.setUseCaches(d_3);
            a_3.prepareConnection(connection, request.getMethod(), request.getContentType());
            // GET never writes a body, because RequestMethod.GET has doOutput false; a POST with a
            // null body sends none.
            if (request.getMethod().isDoOutput() && request.getBody() != null) {
                OutputStream out = a_3.getOutputStream(connection);
                try {
                    a_3.writeBody(out, request.getBody());
                } finally {
                    // Closing in finally releases the stream even when writing fails, and that
                    // failure still reaches the catch below.
                    out.close();
                }
            }
            InputStream in = a_3.getInputStream(connection);
            try {
                return new HttpResponse(connection, a_3.readBytes(in));
            } finally {
                in.close();
            }
        } catch (Exception e) {
            // Every failure, including one in the output step, is wrapped, so callers get one
            // exception type holding whatever response the server did send.
            HttpException error = new HttpException(e, a(connection));
            a_3.hasStatusCode(error);
            throw error;
        } finally {
            // Runs on success and on failure; connection is null only when openConnection itself
            // threw.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    // The response a failed exchange still got, read from the error stream; null without one.
    private HttpResponse a(HttpURLConnection connection) {
        // Without a connection there is no error stream to read.
        if (connection == null) {
            return null;
        }
        byte[] body = null;
        try {
            InputStream err = connection.getErrorStream();
            if (err != null) {
                try {
                    body = a_3.readBytes(err);
                } finally {
                    err.close();
                }
            }
        } catch (Exception ignored) {
            // the response is kept without a body
        }
        // Returned even when reading failed, so the exception keeps the connection with a null
        // body.
        return new HttpResponse(connection, body);
    }

    public HttpResponse a(String url, HttpParams params) throws Exception {
        return execute(new GetRequest(url, params));
    }

    public HttpResponse b(String url, HttpParams params) throws Exception {
        return execute(new PostRequest(url, params));
    }

    /**
     * Returns at once; the listener's callbacks come later, from HttpRequestTask.
     */
    public void a(String url, HttpParams params, ResponseListener listener) {
        new HttpRequestTask(this, listener).execute(new PostRequest(url, params));
    }

    /**
     * A new parameter set on each call, so callers never share one.
     */
    public HttpParams b() {
        return new HttpParams();
    }

    /** Connect timeout in ms for the exchanges that have not connected yet. */
    public void c(int ms) {
        b_3 = ms;
    }

    /** Read timeout in ms for the exchanges that have not connected yet. */
    public void b(int ms) {
        c_3 = ms;
    }
}
