/*
 * Disk cache that stores nothing: put and clear do nothing, and get always returns null.
 */
package app.cache;

import java.io.File;

import com.bumptech.glide.load.Key;

public final class NoOpDiskCache implements DiskCache {
  @Override public final void put(Key key, DiskCache.Writer writer) {}

  @Override public final File get(Key key) {
    return null;
  }

  @Override public final void clear() {}
}
