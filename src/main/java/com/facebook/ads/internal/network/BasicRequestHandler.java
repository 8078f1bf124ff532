/*
 * Supplies default HTTP plumbing for request handlers: it opens connections, sets the method and
 * headers, writes a request body, reads a response stream fully into bytes and checks whether a
 * failure carried a status code. Stream and connection access goes through the SafeDK network
 * bridge instead of calling HttpURLConnection directly. The order the code needs is
 * openConnection, then prepareConnection, then getOutputStream and writeBody when there is a body,
 * then getInputStream and readBytes.
 */
package com.facebook.ads.internal.network;

import com.safedk.android.internal.partials.FacebookAudienceNetworkNetworkBridge;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

public abstract class BasicRequestHandler implements RequestHandler {
    /**
     * Consulted only by hasStatusCode, to decide whether errors get logged.
     */
    private final HttpLogger logger;

    /**
     * Falls back to DefaultHttpLogger when no logger is given.
     */
    public BasicRequestHandler() {
        this(new DefaultHttpLogger());
    }

    public BasicRequestHandler(HttpLogger logger) {
        this.logger = logger;
    }

    @Override
    public OutputStream getOutputStream(HttpURLConnection connection) throws IOException {
        return FacebookAudienceNetworkNetworkBridge.urlConnectionGetOutputStream(connection);
    }

    @Override
    public HttpURLConnection openConnection(String url) throws IOException {
        // new URL throws MalformedURLException, an IOException, for a malformed string; a scheme
        // other than http or https gives a connection that fails this cast.
        return (HttpURLConnection) FacebookAudienceNetworkNetworkBridge.urlOpenConnection(new URL(url));
    }


    @Override
    public void writeBody(OutputStream outputStream, byte[] body) throws IOException {
        outputStream.write(body);
    }


    @Override
    public void prepareConnection(HttpURLConnection connection, RequestMethod requestMethod, String contentType) throws ProtocolException {
        // These setters must run before the connection connects; setRequestMethod throws
        // ProtocolException for a method HttpURLConnection does not accept.
        connection.setRequestMethod(requestMethod.getValue());
        connection.setDoOutput(requestMethod.isDoOutput());
        connection.setDoInput(requestMethod.isDoInput());
        // A null content type leaves the header unset instead of sending an empty value.
        if (contentType != null) {
            connection.setRequestProperty("Content-Type", contentType);
        }
        connection.setRequestProperty("Accept-Charset", "UTF-8");
    }


    @Override
    public boolean hasStatusCode(HttpException err) {
        HttpResponse response = err.getResponse();
        if (logger.isEnabled()) {
            logger.log("BasicRequestHandler.onError got");
            err.printStackTrace();
        }
        // True only for a response with a positive code; HttpResponse leaves the code at 0 when
        // reading it failed, and getResponse gives null when the SDK is disabled, so both count as
        // no status code.
        return (response != null && response.getStatusCode() > 0);
    }

    @Override
    public byte[] readBytes(InputStream is) throws IOException {
        // Reads in 16 KB chunks until end of stream. A 40,000-byte body takes at least three
        // reads, for example 16384, 16384 and 7232 bytes, appended in order. An empty stream gives
        // an empty array, and the stream is not closed here.
        byte[] buffer = new byte[16384];
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int bytesRead;
        while ((bytesRead = is.read(buffer)) != -1) {
            baos.write(buffer, 0, bytesRead);
        }
        baos.flush();
        return baos.toByteArray();
    }

    @Override
    public InputStream getInputStream(HttpURLConnection connection) throws IOException {
        return FacebookAudienceNetworkNetworkBridge.urlConnectionGetInputStream(connection);
    }
}
