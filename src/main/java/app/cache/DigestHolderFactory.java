/*
 * Creates a new SHA-256 digest holder whenever Glide's pool has none to hand out for
 * SafeKeyGenerator.
 */
package app.cache;

import com.bumptech.glide.util.pool.FactoryPools;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Makes the SHA-256 digest holders that SafeKeyGenerator pools.
 */
public final class DigestHolderFactory implements FactoryPools.Factory<SafeKeyGenerator.DigestHolder> {
  @Override
  public final SafeKeyGenerator.DigestHolder create() {
    try {
      return new SafeKeyGenerator.DigestHolder(MessageDigest.getInstance("SHA-256"));
    } catch (NoSuchAlgorithmException e) {
      // Every Java platform must provide SHA-256, so the checked exception is rethrown unchecked
      // instead of being declared.
      throw new RuntimeException(e);
    }
  }
}
