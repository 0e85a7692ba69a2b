/*
 * Lottie network fetcher that downloads animation files with one shared OkHttp client, running
 * each request synchronously on the calling thread. Results, including failures, are wrapped in
 * StickerResponse together with the URL, which that class uses to detect .tgs files.
 */
package app.sticker.fetch;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

import com.airbnb.lottie.network.LottieFetchResult;
import com.airbnb.lottie.network.LottieNetworkFetcher;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public final class StickerFetcher implements LottieNetworkFetcher {
    public final OkHttpClient client;

    public StickerFetcher() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;

        // Timeouts, in seconds
        builder.connectTimeout(10L, unit);
        builder.readTimeout(8L, unit);
        builder.writeTimeout(15L, unit);
        this.client = new OkHttpClient(builder);
    }

    @Override
    public LottieFetchResult fetchSync(String url) {
        Intrinsics.checkNotNullParameter(url, "url");

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        // A GET must carry a null body; OkHttp rejects a body for this method.
        requestBuilder.method("GET", null);
        Request request = requestBuilder.build();
        Response response;
        try {
            // Any exception becomes a response with code 0 whose message is the exception text,
            // or "null" if it has none.
            response = client.newCall(request).execute();
        } catch (Exception e) {
            Response.Builder builder = new Response.Builder();
            builder.code(0);
            builder.message(String.valueOf(e.getMessage()));
            // Request, protocol and message must all be set or build() throws; code 0 falls
            // outside 200-299, so isSuccessful() reports failure.
            response = builder.request(request).protocol(Protocol.HTTP_1_1).build();
        }
        return new StickerResponse(response, url);
    }
}
