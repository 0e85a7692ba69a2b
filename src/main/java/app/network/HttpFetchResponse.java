/*
 * Adapts an HttpURLConnection to FetchResponse. The stream, content type and encoding pass
 * straight through. Close the response after reading its stream.
 */
package app.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * The response of one HttpURLConnection; close() disconnects it.
 */
public final class HttpFetchResponse implements FetchResponse {
    public final HttpURLConnection connection;

    public HttpFetchResponse(HttpURLConnection connection) {
        this.connection = connection;
    }

    @Override
    public final boolean isSuccessful() {
        try {
            // Integer division marks every 2xx code as success; for example, 204 / 100 is 2. An
            // IOException while reading the status counts as failure.
            return connection.getResponseCode() / 100 == 2;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public final InputStream getInputStream() throws IOException {
        return connection.getInputStream();
    }

    @Override
    public final String getContentType() {
        return connection.getContentType();
    }

    @Override
    public final String getContentEncoding() {
        return connection.getContentEncoding();
    }

    @Override
    public final void close() {
        connection.disconnect();
    }
}
