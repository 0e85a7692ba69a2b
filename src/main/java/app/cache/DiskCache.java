package app.cache;

import java.io.File;

import com.bumptech.glide.load.Key;

/**
 * File store addressed by Key. get may return null, as NoOpDiskCache always does.
 */
public interface DiskCache {

  interface Writer {
  }

  interface Reader {
  }

  File get(Key key);

  void put(Key key, Writer writer);

  void clear();
}
