package app.text;

import caching.BoundedCache;

import com.airbnb.lottie.i_2;

public final class CompositionCache {
  public static final CompositionCache instance = new CompositionCache();

  /**
   * Holds at most 20 compositions, keyed by cache key.
   */
  public final BoundedCache<String, i_2> cache = new BoundedCache<>(20);

  public final void addComposition(String cacheKey, i_2 composition) {
    // A null key skips caching.
    if (cacheKey == null) {
      return;
    }
    cache.put(cacheKey, composition);
  }
}
