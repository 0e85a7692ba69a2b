package app.cache;

import java.io.File;

import keys.CacheKey;

/**
 * Stores nothing: put and clear are ignored, and every get misses with null.
 */
public final class NoOpDiskCache implements DiskCache {
  @Override public final void put(CacheKey key, DiskCache.Writer writer) {}

  @Override public final File get(CacheKey key) {
    return null;
  }

  @Override public final void clear() {}
}
