package app.cache;

import java.security.MessageDigest;
import java.util.Objects;

import app.util.pool.FactoryPools;
import app.util.pool.StateVerifier;
import keys.CacheKey;
import support.BoundedCache;
import support.HexChars;

/**
 * Maps cache keys to hex strings of their digest and memoizes up to 1000 results.
 */
public final class SafeKeyGenerator {

  public final BoundedCache<CacheKey, String> memoryCache =
      new BoundedCache<>(1000L);
  /**
   * Pool created with size 10, so calls reuse digest holders instead of each building one.
   */
  public final FactoryPools.FactoryPool<DigestHolder> digestPool =
      (FactoryPools.FactoryPool<DigestHolder>) FactoryPools.create(
          10,
          new DigestHolderFactory()
      );

  public final String toSafeKey(CacheKey key) {
    String safeKey;
    synchronized (memoryCache) {
      safeKey = memoryCache.get(key);
    }
    // The digest is computed outside the cache lock, so several threads may compute the same key at once.
    if (safeKey == null) {
      Object pooled = digestPool.acquire();
      Objects.requireNonNull(pooled, "Argument must not be null");
      DigestHolder digestHolder = (DigestHolder) pooled;
      try {
        // The holder is released in finally even when hashing throws.
        key.updateDigest(digestHolder.digest);
        byte[] digestBytes = digestHolder.digest.digest();
        // Hex-encode into the shared buffer, which is guarded by its own lock.
        char[] hexChars = HexChars.BUFFER;
        synchronized (hexChars) {
          for (int i = 0; i < digestBytes.length; i++) {
            int value = digestBytes[i] & 0xff;
            // Each byte fills two slots. For example, 0xA7 writes digits[10] at 2i and digits[7]
            // at 2i+1.
            int index = i * 2;
            char[] digits = HexChars.DIGITS;
            hexChars[index] = digits[value >>> 4];
            hexChars[index + 1] = digits[value & 0xf];
          }
          // The string copies the whole buffer, so its length must be exactly twice the digest
          // length.
          safeKey = new String(hexChars);
        }
      } finally {
        digestPool.release(digestHolder);
      }
    }
    // Runs on hits as well as misses.
    synchronized (memoryCache) {
      memoryCache.put(key, safeKey);
    }
    return safeKey;
  }

  public static final class DigestHolder implements FactoryPools.Poolable {
    public final MessageDigest digest;
    public final StateVerifier digestState = new StateVerifier.Basic();

    public DigestHolder(MessageDigest digest) {
      this.digest = digest;
    }

    @Override
    public final StateVerifier getPoolState() {
      return digestState;
    }
  }

}
