package app.sticker.fetch;

import g8.Intrinsics;

import java.util.concurrent.TimeUnit;

import app.network.LottieFetchResult;
import app.network.LottieNetworkFetcher;

import ts.OkHttpClient;
import ts.Request;
import ts.Response;

import xs.RealCall;

/**
 * Fetches each URL with one shared client. A failed call never throws to the caller; it yields a
 * result instead.
 */
public final class StickerFetcher implements LottieNetworkFetcher {
    public final OkHttpClient client;

    public StickerFetcher() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;

        // Timeouts, in seconds
        builder.b(10L);
        builder.c(8L);
        builder.d(15L);
        this.client = new OkHttpClient(builder);
    }

    @Override
    public LottieFetchResult a(String url) {
        Intrinsics.j(url, "url");

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.f(url);
        requestBuilder.d("GET", null);
        Request request = requestBuilder.a();
        Response response;
        try {
            // Any exception becomes a response with code -1 whose message is the exception text,
            // or "null" if it has none.
            response = ((RealCall) client.a(request)).y();
        } catch (Exception e) {
            Response.Builder builder = new Response.Builder();
            builder.code = -1;
            builder.message = String.valueOf(e.getMessage());
            response = builder.a();
        }
        return new StickerResponse(response, url);
    }
}
