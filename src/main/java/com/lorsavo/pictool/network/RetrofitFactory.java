package com.lorsavo.pictool.network;

import android.content.Context;

import com.lorsavo.pictool.R;
import com.lorsavo.pictool.lib.network.BaseRsp;
import com.lorsavo.pictool.upload.IRetrofitFactory;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import devlib.AppContextHolder;

import g8.g_2;

import gt.b_2;

import ht.e_2;

import app.imagecache.ImageCacheConfig;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import js.a_2;

import json.JsonMapper;

import app.net.ext.b0_2;
import app.net.ext.t_2;
import app.net.ext.x_2;

import ts.a0_2;
import ts.d0_2;
import ts.f0_2;
import ts.u_2;
import ts.w_2;
import ts.y_2;
import ts.z_2;

/**
 * Singleton that keeps one client per base URL. RetrofitFactoryImpl delegates to INSTANCE, so both
 * share this cache.
 */
public final class RetrofitFactory
implements IRetrofitFactory {
    public static final RetrofitFactory INSTANCE;
    public static final LinkedHashMap<String, b0_2> retrofitCache;

    /**
     * Builds a local HTTP 200 response whose body is the JSON of an error BaseRsp with status -1.
     */
    public static final d0_2 buildErrorResponse(RetrofitFactory $this$buildErrorResponse, a0_2 request, String message) {
        Objects.requireNonNull($this$buildErrorResponse);
        // The body is always the JSON of fromStatus(-1). The message argument only becomes the
        // response's status text.
        String content = JsonMapper.INSTANCE.toJson(BaseRsp.Companion.fromStatus(BaseRsp.Companion, -1));
        w_2.a_2 companion = w_2.f;
        w_2 mediaType = companion.b("application/json");
        Charset charset = a_2.b;
        // If the media type already names a charset, the body is encoded with it. Otherwise ";
        // charset=utf-8" is appended to the type.
        if (mediaType != null) {
            Pattern pattern = w_2.d;
            Charset charset2 = mediaType.a(null);
            if (charset2 == null) {
                mediaType = companion.b(mediaType + "; charset=utf-8");
            } else {
                charset = charset2;
            }
        }
        e_2 buffer = new e_2();
        g_2.j(charset, "charset");
        buffer.q0(content, 0, content.length(), charset);
        // The length is read after writing, so it covers the body as encoded.
        long contentLength = buffer.b;
        f0_2 body = new f0_2(buffer, mediaType, contentLength);
        d0_2.a_2 builder = new d0_2.a_2();
        builder.g = body;
        builder.a = request;
        builder.b = z_2.HTTP_1_1;
        // The code is 200 even for failures, so callers must check the -1 status in the body
        // rather than the HTTP code.
        builder.c = 200;
        g_2.j(message, "message");
        builder.d_4 = message;
        return builder.a();
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public b0_2 getRetrofit() {
        Context context = AppContextHolder.context;
        // This throws when AppContextHolder.context has not been set yet.
        if (context == null) {
            g_2.s("context");
            throw null;
        }
        // R.string.host must end in "/", or getOrCreateRetrofit throws IllegalArgumentException.
        String host = context.getString(R.string.host);
        g_2.i(host, "DevLib.context.getString(R.string.host)");
        return this.getOrCreateRetrofit(host);
    }

    public final b0_2 getOrCreateRetrofit(String baseUrl) {
        LinkedHashMap<String, b0_2> linkedHashMap = retrofitCache;
        if (linkedHashMap.get(baseUrl) == null) {
            b_2 httpLoggingInterceptor = new b_2();
            httpLoggingInterceptor.b = 1;
            ImageCacheConfig imageCacheConfig = ImageCacheConfig.instance;
            // This builder is shared through ImageCacheConfig. Interceptors and the cache set here
            // stay on it for any client built from it afterwards.
            y_2.a_2 builder = ImageCacheConfig.cacheConfig;
            HeaderInterceptor headerInterceptor = new HeaderInterceptor();
            Objects.requireNonNull(builder);
            builder.c.add(headerInterceptor);
            builder.c.add(httpLoggingInterceptor);
            Context context = AppContextHolder.context;
            if (context == null) {
                g_2.s("context");
                throw null;
            }
            File cacheDir = context.getCacheDir();
            // The directory is "okhttp" under the app cache dir, and its parent is created if
            // missing.
            File cacheFile = new File(cacheDir, "okhttp");
            File parentFile = cacheFile.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                File parent = cacheFile.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
            }
            // 20971520 = 20 × 1024 × 1024.
            builder.k = new ts.c_2(cacheFile, 20971520L);
            y_2 client = new y_2(builder);
            ObjectMapper mapper = new ObjectMapper();
            // Unknown fields, ignored properties and nulls for primitives are tolerated. Extra
            // server fields do not break parsing, and a null primitive gets Jackson's default (0
            // or false).
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            mapper.configure(DeserializationFeature.FAIL_ON_IGNORED_PROPERTIES, false);
            mapper.configure(DeserializationFeature.FAIL_ON_NULL_FOR_PRIMITIVES, false);
            x_2 platform = x_2.c;
            ArrayList converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();
            u_2.a_2 urlBuilder = new u_2.a_2();
            urlBuilder.e(null, baseUrl);
            u_2 httpUrl = urlBuilder.b();
            List<String> pathSegments = httpUrl.g;
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
            }
            converterFactories.add(new qt.a_2(mapper));
            Executor executor = platform.a();
            ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
            pt.j_2 executorCallAdapterFactory = new pt.j_2(executor);
            adapterFactories.addAll(platform.a ? Arrays.asList(new pt.c_2.a_2[]{pt.e_2.a, executorCallAdapterFactory}) : Collections.singletonList(executorCallAdapterFactory));
            // The capacity fits exactly what is added below: one leading factory, the Jackson one,
            // and one more when platform.a is true. For example, 1 + 1 + 1 = 3.
            int capacity = converterFactories.size() + 1 + (platform.a ? 1 : 0);
            ArrayList allConverterFactories = new ArrayList<>(capacity);
            allConverterFactories.add(new pt.a_2());
            allConverterFactories.addAll(converterFactories);
            allConverterFactories.addAll(platform.a ? Collections.singletonList(t_2.a) : Collections.emptyList());
            // Both lists are wrapped unmodifiable, so the cached instance's factory lists cannot
            // change later.
            List unmodifiableConverterFactories = Collections.unmodifiableList(allConverterFactories);
            List unmodifiableAdapterFactories = Collections.unmodifiableList(adapterFactories);
            linkedHashMap.put(baseUrl, new b0_2(client, httpUrl, unmodifiableConverterFactories, unmodifiableAdapterFactories, executor));
        }
        b0_2 retrofit = linkedHashMap.get(baseUrl);
        g_2.g(retrofit);
        return retrofit;
    }

    private RetrofitFactory() {
    }

    static {
        INSTANCE = new RetrofitFactory();
        retrofitCache = new LinkedHashMap<>();
    }
}
