package app.imagecache;

import http.HttpCache;
import http.HttpClient;

import internal.BaseFrameBinding;

import java.util.concurrent.TimeUnit;

public final class ImageCacheConfig {

    public static final ImageCacheConfig instance = new ImageCacheConfig();
    public static final HttpClient.Builder cacheConfig;

    static {
        // Shared default builder with long connect and write timeouts, a short read timeout, and
        // retry on connection failure.
        HttpClient.Builder defaultBuilder = new HttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        defaultBuilder.connectTimeout(40L);
        defaultBuilder.readTimeout(5L);
        defaultBuilder.writeTimeout(40L);
        defaultBuilder.retryOnConnectionFailure = true;
        cacheConfig = defaultBuilder;
        HttpClient.Builder imageBuilder = new HttpClient.Builder();
        // Images and files get separate cache directories, each given 104857600 = 100 × 1024 ×
        // 1024 as the second argument.
        HttpCache cache = new HttpCache(
                BaseFrameBinding.getCacheDir("image_cache"), 104857600L);
        imageBuilder.cache = cache;
        imageBuilder.connectTimeout(10L);
        imageBuilder.readTimeout(8L);
        imageBuilder.writeTimeout(15L);
        imageBuilder.build();
        HttpClient.Builder fileBuilder = new HttpClient.Builder();
        cache = new HttpCache(BaseFrameBinding.getCacheDir("file"), 104857600L);
        fileBuilder.cache = cache;
        fileBuilder.connectTimeout(10L);
        fileBuilder.readTimeout(5L);
        // The file builder has the longest write timeout, 100 against 15 for images.
        fileBuilder.writeTimeout(100L);
        fileBuilder.build();
    }
}
