/*
 * Opens a GET connection to the URL and wraps it in an HttpFetchResponse; connect runs before
 * returning, so connection failures surface here as IOException.
 */
package app.network;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpNetworkFetcher implements NetworkFetcher {
    @Override
    public final FetchResponse fetch(String url) throws IOException {
        URL parsedUrl;
        parsedUrl = new URL(url);
        HttpURLConnection connection = (HttpURLConnection) parsedUrl.openConnection();
        connection.setRequestMethod("GET");
        connection.connect();
        return new HttpFetchResponse(connection);
    }
}
