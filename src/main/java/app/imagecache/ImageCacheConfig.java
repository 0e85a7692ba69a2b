/*
 * Configures OkHttp client builders once, when the class first loads. The general builder is kept
 * in cacheConfig, with 40 s connect and write timeouts, a 5 s read timeout and retry on connection
 * failure. It is a single mutable builder, so any setting one caller adds is seen by every later
 * user.
 */
package app.imagecache;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import internal.BaseFrameBinding;

import java.util.concurrent.TimeUnit;

public final class ImageCacheConfig {

    public static final ImageCacheConfig instance = new ImageCacheConfig();
    public static final OkHttpClient.Builder cacheConfig;

    static {
        OkHttpClient.Builder defaultBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        defaultBuilder.connectTimeout(40L, unit);
        defaultBuilder.readTimeout(5L, unit);
        defaultBuilder.writeTimeout(40L, unit);
        defaultBuilder.retryOnConnectionFailure(true);
        cacheConfig = defaultBuilder;
        OkHttpClient.Builder imageBuilder = new OkHttpClient.Builder();
        // Each disk cache gets its own directory from getCacheDir and a cap of 104857600 bytes,
        // which is 100 MiB.
        Cache cache = new Cache(
                BaseFrameBinding.getCacheDir("image_cache"), 104857600L);
        imageBuilder.cache(cache);
        imageBuilder.connectTimeout(10L, unit);
        imageBuilder.readTimeout(8L, unit);
        imageBuilder.writeTimeout(15L, unit);
        imageBuilder.build();
        OkHttpClient.Builder fileBuilder = new OkHttpClient.Builder();
        cache = new Cache(BaseFrameBinding.getCacheDir("file"), 104857600L);
        fileBuilder.cache(cache);
        fileBuilder.connectTimeout(10L, unit);
        fileBuilder.readTimeout(5L, unit);
        fileBuilder.writeTimeout(100L, unit);
        fileBuilder.build();
    }
}
