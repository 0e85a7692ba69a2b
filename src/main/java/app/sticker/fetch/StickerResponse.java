package app.sticker.fetch;

import g8.Intrinsics;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import js.StringsKt;

import app.network.LottieFetchResult;

import ts.Response;
import ts.ResponseBody;

public final class StickerResponse implements LottieFetchResult {
    public final Response response;

    public final String url;

    public StickerResponse(Response response, String url) {
        this.response = response;
        this.url = url;
    }

    @Override
    public boolean K0() {
        return response.K0();
    }

    @Override
    public String k0() {
        // URLs passing the .tgs check are always reported as JSON, whatever content type the
        // server sends.
        if (StringsKt.O(url, ".tgs")) {
            return "application/json";
        }
        ResponseBody body = response.body;
        // With no body this returns the string "null", not a null reference.
        return String.valueOf(body == null ? null : body.e());
    }

    @Override
    public String n0() {
        return response.message;
    }

    @Override
    public InputStream t0() throws IOException {
        // .tgs bodies are gzip data. GZIPInputStream reads the header at construction, so a body
        // that is not gzip fails here with an IOException.
        if (StringsKt.O(url, ".tgs")) {
            ResponseBody body = response.body;
            Intrinsics.g(body);
            InputStream stream = body.a();
            return new GZIPInputStream(stream);
        }
        ResponseBody body = response.body;
        Intrinsics.g(body);
        InputStream stream = body.a();
        return stream;
    }

    @Override
    public void close() {
        // This releases the body stream, so read t0() fully before calling close().
        response.close();
    }
}
