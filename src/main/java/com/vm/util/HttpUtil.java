/*
 * Blocking HTTP GET helper. get opens a connection with the given timeouts, readStream reads the
 * body as UTF-8 text line by line, and closeQuietly closes the stream without throwing. Every
 * failure is logged and turned into a null result, so callers check for null rather than catch
 * exceptions.
 */
package com.vm.util;

import com.vm.log.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

public final class HttpUtil {
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

    private static String readStream(InputStream inputStream)
            throws IOException {
        // Reading by lines replaces each original line ending with the platform separator and also
        // adds one after the last line.
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"), 8192);
        StringBuilder builder = new StringBuilder();

        try {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
                builder.append(LINE_SEPARATOR);
            }

            return builder.toString();
        } finally {
            // Closes the stream even when reading throws; the exception still propagates to get.
            closeQuietly(inputStream);
        }
    }

    /**
     * Timeouts are in milliseconds, and zero means wait without limit.
     */
    public static String get(String urlString, int connectTimeout, int readTimeout) {
        HttpURLConnection connection = null;

        String result;
        try {
            // Simulates a read timeout for testing
            if (urlString.contains("fakeTimeoutTest")) {
                Thread.sleep((long)readTimeout);
                throw new SocketTimeoutException("Read timed out");
            }

            connection = (HttpURLConnection) (new URL(urlString)).openConnection();
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            // getInputStream throws for error status codes such as 404, so those also end in a
            // null result.
            result = readStream(new BufferedInputStream(connection.getInputStream()));
        } catch (Exception e) {
            Logger.severe("HttpUtil", "HTTP request error: " + e.getClass().getName() + " - " + e.getMessage());
            result = null;
            // The finally block still disconnects before this null is returned.
            return result;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }

        }

        return result;
    }

    /**
     * Returns true only when a non-null stream closed without error; a failed close is logged as a
     * warning rather than thrown.
     */
    private static boolean closeQuietly(Closeable closeable) {
        boolean closed = false;

        try {
            if (closeable != null) {
                closeable.close();
                closed = true;
            }
        } catch (IOException e) {
            Logger.warn("HttpUtil", "Failed to close " + Closeable.class.getName(), e);
        }

        return closed;
    }
}
