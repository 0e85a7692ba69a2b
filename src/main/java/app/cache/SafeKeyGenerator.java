/*
 * Turns a Key into a lowercase hex string of its digest, memoizing results in an LruCache of size
 * 1000 that is guarded by its own monitor. Digest holders are borrowed from a thread-safe pool of
 * 10, so concurrent callers never hash into the same MessageDigest.
 */
package app.cache;

import java.security.MessageDigest;
import java.util.Objects;

import androidx.core.util.Pools;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

public final class SafeKeyGenerator {

  public final LruCache<Key, String> memoryCache =
      new LruCache<>(1000L);
  public final Pools.Pool<DigestHolder> digestPool =
      FactoryPools.threadSafe(
          10,
          new DigestHolderFactory()
      );

  public final String toSafeKey(Key key) {
    String safeKey;
    synchronized (memoryCache) {
      safeKey = memoryCache.get(key);
    }
    // The digest is computed outside the cache lock, so several threads may compute the same key at once.
    if (safeKey == null) {
      // When the pool is empty, acquire builds a holder through the factory; requireNonNull throws
      // NullPointerException if none comes back.
      Object pooled = digestPool.acquire();
      Objects.requireNonNull(pooled, "Argument must not be null");
      DigestHolder digestHolder = (DigestHolder) pooled;
      try {
        // digest() returns the hash and resets the MessageDigest, so a released holder starts
        // clean for the next key.
        key.updateDiskCacheKey(digestHolder.digest);
        byte[] digestBytes = digestHolder.digest.digest();
        // Hex-encode into a buffer of exactly twice the digest length.
        char[] hexChars = new char[digestBytes.length * 2];
        synchronized (hexChars) {
          for (int i = 0; i < digestBytes.length; i++) {
            // The 0xff mask maps the signed byte to 0–255; for example, byte -85 becomes 171,
            // whose high nibble 10 gives 'a' and low nibble 11 gives 'b'.
            int value = digestBytes[i] & 0xff;
            int index = i * 2;
            char[] digits = "0123456789abcdef".toCharArray();
            hexChars[index] = digits[value >>> 4];
            hexChars[index + 1] = digits[value & 0xf];
          }
          safeKey = new String(hexChars);
        }
      } finally {
        // Released in finally so the holder goes back to the pool even if hashing throws.
        digestPool.release(digestHolder);
      }
    }
    synchronized (memoryCache) {
      memoryCache.put(key, safeKey);
    }
    return safeKey;
  }

  /**
   * Pairs a MessageDigest with the StateVerifier that FactoryPools uses to track the holder's
   * pooled state.
   */
  public static final class DigestHolder implements FactoryPools.Poolable {
    public final MessageDigest digest;
    public final StateVerifier digestState = StateVerifier.newInstance();

    public DigestHolder(MessageDigest digest) {
      this.digest = digest;
    }

    @Override
    public final StateVerifier getVerifier() {
      return digestState;
    }
  }

}
