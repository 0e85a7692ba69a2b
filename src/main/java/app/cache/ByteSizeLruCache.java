package app.cache;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.util.LruCache;

public final class ByteSizeLruCache extends LruCache<Key, Resource<?>> {

  public MemoryCache.ResourceRemovedListener listener;

  public ByteSizeLruCache(long maxSize) {
    super(maxSize);
  }

  @Override
  public final void onItemEvicted(
      Key key,
      Resource<?> item
  ) {
    // Evicted items go to the listener (the engine recycles them) only when a listener is set.
    // Null items are skipped.
    if (listener != null && item != null) {
      listener.onResourceRemoved(item);
    }
  }

  @Override
  public final int getSize(Resource<?> item) {
    // A null item counts as size 1, so it still takes room against maxSize.
    return item == null ? 1 : item.getSize();
  }
}
