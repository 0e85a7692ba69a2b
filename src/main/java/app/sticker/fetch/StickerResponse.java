/*
 * Adapts an OkHttp response to Lottie's fetch result, treating URLs that end in ".tgs"
 * (case-sensitive) as gzip-compressed JSON whatever the server reports.
 */
package app.sticker.fetch;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import kotlin.text.StringsKt;

import com.airbnb.lottie.network.LottieFetchResult;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class StickerResponse implements LottieFetchResult {
    public final Response response;

    public final String url;

    public StickerResponse(Response response, String url) {
        this.response = response;
        this.url = url;
    }

    @Override
    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    @Override
    public String contentType() {
        // For .tgs the server's header is ignored so Lottie parses the unzipped data as JSON.
        if (StringsKt.endsWith(url, ".tgs", false)) {
            return "application/json";
        }
        ResponseBody body = response.body();
        // A missing body or content type yields the string "null", not a null reference.
        return String.valueOf(body == null ? null : body.contentType());
    }

    @Override
    public String error() {
        // For a failed fetch built by StickerFetcher this is the exception message.
        return response.message();
    }

    @Override
    public InputStream bodyByteStream() throws IOException {
        if (StringsKt.endsWith(url, ".tgs", false)) {
            ResponseBody body = response.body();
            // A response with no body throws here rather than returning an empty stream.
            Intrinsics.checkNotNull(body);
            InputStream stream = body.byteStream();
            return new GZIPInputStream(stream);
        }
        ResponseBody body = response.body();
        Intrinsics.checkNotNull(body);
        InputStream stream = body.byteStream();
        return stream;
    }

    @Override
    public void close() {
        // This releases the body stream, so read bodyByteStream() fully before calling close().
        response.close();
    }
}
