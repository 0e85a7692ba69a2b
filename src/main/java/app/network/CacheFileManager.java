/*
 * Builds cache file names from a key and an extension, makes sure the host's cache path is a
 * directory, and streams input into a file there. writeToCache uses both helpers and always writes
 * under the temporary name, so the returned file still carries the ".temp" marker.
 */
package app.network;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.airbnb.lottie.network.FileExtension;
import com.airbnb.lottie.network.LottieNetworkCacheProvider;

public final class CacheFileManager {

    public final LottieNetworkCacheProvider host;

    public CacheFileManager(LottieNetworkCacheProvider host) {
        this.host = host;
    }

    public static String buildCacheFileName(String cacheKey, FileExtension keyType, boolean isTemporaryFile) {
        // replaceAll strips every run of non-word characters, so the key "a.com/x-1" becomes
        // "acomx1".
        final String cacheName = "lottie_cache_" + cacheKey.replaceAll("\\W+", "");
        String extension = keyType.extension;
        // The temporary marker goes before the real extension, e.g. ".json" becomes ".temp.json".
        if (isTemporaryFile) extension = ".temp" + extension;
        return cacheName + extension;
    }

    public final File getNetworkCacheDir() {
        File file = host.getCacheDir();
        // A plain file at the cache path is deleted so mkdirs can create the directory in its
        // place.
        if (file.isFile()) file.delete();
        if (!file.exists()) file.mkdirs();
        return file;
    }

    public final File writeToCache(String cacheKey, InputStream is, FileExtension cacheKeyType) throws IOException {
        final String fileName = buildCacheFileName(cacheKey, cacheKeyType, true);
        final File file = new File(getNetworkCacheDir(), fileName);
        try (FileOutputStream output = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = is.read(buffer)) != -1) output.write(buffer, 0, read);
            output.flush();
        } finally {
            // The input stream is closed even if writing fails, while try-with-resources closes
            // the output.
            is.close();
        }
        return file;
    }
}
