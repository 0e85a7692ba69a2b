/*
 * Holds up to 20 Lottie compositions by string key in one shared LRU cache, evicting the least
 * recently used; a null key is skipped.
 */
package app.text;

import androidx.collection.LruCache;

import com.airbnb.lottie.LottieComposition;

public final class CompositionCache {
  public static final CompositionCache instance = new CompositionCache();

  public final LruCache<String, LottieComposition> cache = new LruCache<>(20);

  public final void addComposition(String cacheKey, LottieComposition composition) {
    if (cacheKey == null) {
      return;
    }
    cache.put(cacheKey, composition);
  }
}
