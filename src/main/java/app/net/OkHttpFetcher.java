/*
 * Lets Glide fetch image bytes over the network with OkHttp. loadData builds a request from the
 * GlideUrl and its headers, keeps Glide's callback, and enqueues the call with this object as
 * OkHttp's callback. OkHttp then calls onResponse or onFailure, which hand Glide either a stream
 * with a known length or an error. cancel stops the call in flight, and cleanup closes the stream
 * and the response body afterward.
 */
package app.net;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class OkHttpFetcher implements DataFetcher<InputStream>, Callback {
    /**
     * Volatile, so cancel on another thread sees the call set by loadData.
     */
    public volatile Call call;
    public DataFetcher.DataCallback<? super InputStream> callback;
    public final Call.Factory callFactory;
    public ContentLengthInputStream stream;
    public ResponseBody responseBody;
    public final GlideUrl glideUrl;

    public OkHttpFetcher(Call.Factory callFactory, GlideUrl glideUrl) {
        this.callFactory = callFactory;
        this.glideUrl = glideUrl;
    }

    @Override
    public final Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public final void cleanup() {
        // An IOException while closing the stream is ignored so that the body is still closed
        // below.
        try {
            InputStream inputStream = this.stream;
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException ignored) {
        }
        ResponseBody body = this.responseBody;
        if (body != null) {
            body.close();
        }
        // Drops Glide's callback so this fetcher no longer holds it after the load.
        this.callback = null;
    }

    @Override
    public final void onFailure(Call failedCall, IOException error) {
        // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is on for this
        // tag.
        if (Log.isLoggable("OkHttpFetcher", 3)) {
            Log.d("OkHttpFetcher", "OkHttp failed to obtain result", error);
        }
        this.callback.onLoadFailed(error);
    }

    @Override
    public final void cancel() {
        // The volatile field is read once, so the null check and the cancel use the same call.
        Call currentCall = this.call;
        if (currentCall != null) {
            currentCall.cancel();
        }
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback<? super InputStream> callback) {
        Request.Builder builder = new Request.Builder();
        builder.url(this.glideUrl.toStringUrl());
        for (Map.Entry<String, String> entry : this.glideUrl.getHeaders().entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Header names and values must be non-null before they are added to the request.
            Intrinsics.checkNotNullParameter(key, "name");
            Intrinsics.checkNotNullParameter(value, "value");
            builder.addHeader(key, value);
        }
        Request request = builder.build();
        // The callback is stored before enqueue, because the asynchronous onResponse and onFailure
        // read it.
        this.callback = callback;
        this.call = this.callFactory.newCall(request);
        // OkHttp runs the request off this thread and calls back onResponse or onFailure on this
        // object.
        this.call.enqueue(this);
    }

    @Override
    public final DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    @Override
    public final void onResponse(Call responseCall, Response response) {
        // The body is kept before the status check so that cleanup closes it even for failed
        // responses.
        this.responseBody = response.body();
        if (response.isSuccessful()) {
            ResponseBody body = this.responseBody;
            Objects.requireNonNull(body, "Argument must not be null");
            long length = body.contentLength();
            InputStream inputStream = this.responseBody.byteStream();
            // The stream is wrapped with the declared content length so that Glide can check the
            // bytes read against it.
            this.stream = (ContentLengthInputStream) ContentLengthInputStream.obtain(inputStream, length);
            this.callback.onDataReady(this.stream);
            return;
        }
        // A status outside 200 to 299, such as 404, is reported with the status code and message.
        this.callback.onLoadFailed(new HttpException(response.message(), response.code(), null));
    }
}
