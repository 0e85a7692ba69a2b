package app.cache;

import java.io.File;

import keys.CacheKey;

/**
 * File store addressed by CacheKey. get may return null, as NoOpDiskCache always does.
 */
public interface DiskCache {

  interface Writer {
  }

  interface Reader {
  }

  File get(CacheKey key);

  void put(CacheKey key, Writer writer);

  void clear();
}
