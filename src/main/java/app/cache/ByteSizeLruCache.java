package app.cache;

import keys.CacheKey;
import resources.CachedResource;
import resources.ResourceManager;
import support.BoundedCache;

public final class ByteSizeLruCache extends BoundedCache<CacheKey, CachedResource> implements LruCacheCallbacks {

  public LruCacheCallbacks.Listener listener;

  public ByteSizeLruCache(long maxSize) {
    super(maxSize);
  }

  @Override
  public final void onItemEvicted(
      CacheKey key,
      CachedResource item
  ) {
    // Evicted items return to the resource manager's recycler only when a listener is set. Null
    // items are skipped.
    if (listener != null && item != null) {
      ResourceManager listeners = (ResourceManager) listener;
      listeners.recycler.recycle(item, true);
    }
  }

  @Override
  public final int getSize(CachedResource item) {
    // A null item counts as size 1, so it still takes room against maxSize.
    return item == null ? 1 : item.getSize();
  }
}
