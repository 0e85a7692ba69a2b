package app.cache;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

/**
 * Disk cache factory backed by the internal cache directory of the given context.
 */
public final class InternalCacheFactory extends DiskLruCacheFactory {

  public InternalCacheFactory(Context context) {
    super(() -> new File(context.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR), DiskCache.Factory.DEFAULT_DISK_CACHE_SIZE);
  }
}
