/*
 * Builds Retrofit instances and caches them per base URL, and creates the synthetic error
 * responses HeaderInterceptor returns. getRetrofit reads the host from a string resource and
 * passes it to getOrCreateRetrofit. On a cache miss, getOrCreateRetrofit configures the shared
 * OkHttp builder with interceptors and a disk cache, then adds a lenient Jackson mapper. The
 * application context in AppContextHolder must be set before either method runs.
 */
package com.lorsavo.pictool.network;

import android.content.Context;

import com.lorsavo.pictool.R;
import com.lorsavo.pictool.lib.network.BaseRsp;
import com.lorsavo.pictool.upload.IRetrofitFactory;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import appcontext.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;

import app.imagecache.ImageCacheConfig;

import java.io.File;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import kotlin.text.Charsets;

import json.JsonMapper;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public final class RetrofitFactory
implements IRetrofitFactory {
    public static final RetrofitFactory INSTANCE;
    /**
     * Keyed by the exact base URL string, so URLs that differ only in text get separate instances.
     */
    public static final LinkedHashMap<String, Retrofit> retrofitCache;

    /**
     * Builds a local HTTP 200 response whose body is the JSON of an error BaseRsp with status -1.
     */
    public static final Response buildErrorResponse(RetrofitFactory $this$buildErrorResponse, Request request, String message) {
        // Only the receiver is checked; it is otherwise unused.
        Objects.requireNonNull($this$buildErrorResponse);
        String content = JsonMapper.INSTANCE.toJson(BaseRsp.Companion.fromStatus(-1));
        MediaType mediaType = MediaType.parse("application/json");
        Charset charset = Charsets.UTF_8;
        // For "application/json", charset(null) returns null, so the type becomes
        // "application/json; charset=utf-8" and charset stays UTF-8.
        if (mediaType != null) {
            Charset charset2 = mediaType.charset(null);
            if (charset2 == null) {
                mediaType = MediaType.parse(mediaType + "; charset=utf-8");
            } else {
                charset = charset2;
            }
        }
        Buffer buffer = new Buffer();
        Intrinsics.checkNotNullParameter(charset, "charset");
        buffer.writeString(content, 0, content.length(), charset);
        // The length is the byte count of the encoded body, which can differ from the character
        // count.
        long contentLength = buffer.size();
        ResponseBody body = ResponseBody.create(buffer, mediaType, contentLength);
        Response.Builder builder = new Response.Builder();
        builder.body(body);
        builder.request(request);
        builder.protocol(Protocol.HTTP_1_1);
        // Code 200 makes Retrofit treat the response as a success and decode the body; the failure
        // is carried only by status -1 inside the JSON.
        builder.code(200);
        Intrinsics.checkNotNullParameter(message, "message");
        builder.message(message);
        return builder.build();
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public Retrofit getRetrofit() {
        Context context = AppContextHolder.context;
        if (context == null) {
            // Throws UninitializedPropertyAccessException; the following throw is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // The host from resources becomes the cache key and must end in "/".
        String host = context.getString(R.string.host);
        Intrinsics.checkNotNullExpressionValue(host, "DevLib.context.getString(R.string.host)");
        return this.getOrCreateRetrofit(host);
    }

    public final Retrofit getApi() {
        return this.getRetrofit();
    }

    public final Retrofit getOrCreateRetrofit(String baseUrl) {
        LinkedHashMap<String, Retrofit> linkedHashMap = retrofitCache;
        // Only the first call for a base URL builds anything; later calls return the cached
        // instance.
        if (linkedHashMap.get(baseUrl) == null) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            ImageCacheConfig imageCacheConfig = ImageCacheConfig.instance;
            // A builder shared through ImageCacheConfig; each cache miss appends its interceptors
            // to this same builder.
            OkHttpClient.Builder builder = ImageCacheConfig.cacheConfig;
            HeaderInterceptor headerInterceptor = new HeaderInterceptor();
            Objects.requireNonNull(builder);
            // The header interceptor comes before the logger, so the logger would see the
            // rewritten request, although level NONE logs nothing.
            builder.interceptors().add(headerInterceptor);
            builder.interceptors().add(httpLoggingInterceptor);
            Context context = AppContextHolder.context;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            File cacheDir = context.getCacheDir();
            // The cache lives at getCacheDir()/okhttp; only the parent directory is created here.
            File cacheFile = new File(cacheDir, "okhttp");
            File parentFile = cacheFile.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                File parent = cacheFile.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
            }
            // 20971520 is 20 × 1024 × 1024 bytes, a 20 MiB cache limit.
            builder.cache(new Cache(cacheFile, 20971520L));
            OkHttpClient client = builder.build();
            ObjectMapper mapper = new ObjectMapper();
            // Unknown or ignored JSON fields and nulls for primitive fields do not fail decoding.
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            mapper.configure(DeserializationFeature.FAIL_ON_IGNORED_PROPERTIES, false);
            mapper.configure(DeserializationFeature.FAIL_ON_NULL_FOR_PRIMITIVES, false);
            HttpUrl httpUrl = HttpUrl.get(baseUrl);
            List<String> pathSegments = httpUrl.pathSegments();
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
            }
            linkedHashMap.put(baseUrl, new Retrofit.Builder().client(client).baseUrl(httpUrl).addConverterFactory(JacksonConverterFactory.create(mapper)).build());
        }
        Retrofit retrofit = linkedHashMap.get(baseUrl);
        Intrinsics.checkNotNull(retrofit);
        return retrofit;
    }

    private RetrofitFactory() {
    }

    static {
        // The static block runs after the field declarations, so INSTANCE and the cache are set
        // before any outside call.
        INSTANCE = new RetrofitFactory();
        retrofitCache = new LinkedHashMap<>();
    }
}
