/*
 * Describes a fetched response, with its success flag, body stream, content type and encoding,
 * which callers close.
 */
package app.network;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public interface FetchResponse extends Closeable {
    boolean isSuccessful();

    InputStream getInputStream() throws IOException;

    String getContentType();

    String getContentEncoding();
}
