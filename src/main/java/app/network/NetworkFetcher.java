/*
 * Fetches a URL as a FetchResponse, throwing IOException on failure.
 */
package app.network;

import java.io.IOException;

public interface NetworkFetcher {
    FetchResponse fetch(String url) throws IOException;
}
