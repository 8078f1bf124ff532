/*
 * Splits an exchange on HttpURLConnection into overridable steps: opening the connection, setting
 * method and content type, writing the body, and reading the response stream into bytes.
 */
package com.facebook.ads.internal.network;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;

/**
 * The steps of one HTTP exchange, which the client runs in order.
 */
public interface RequestHandler {
    OutputStream getOutputStream(HttpURLConnection connection) throws IOException;

    HttpURLConnection openConnection(String url) throws IOException;

    void writeBody(OutputStream outputStream, byte[] body) throws IOException;

    void prepareConnection(HttpURLConnection connection, RequestMethod requestMethod, String contentType) throws ProtocolException;

    /**
     * The failure hook: true when the failed exchange still got a status code from the server.
     */
    boolean hasStatusCode(HttpException err);

    byte[] readBytes(InputStream is) throws IOException;

    InputStream getInputStream(HttpURLConnection connection) throws IOException;
}
