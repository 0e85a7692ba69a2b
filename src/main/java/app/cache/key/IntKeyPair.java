/*
 * Glide cache key that pairs another Key with an int, so the same inner key with different
 * signatures lands in separate memory and disk cache entries.
 */
package app.cache.key;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class IntKeyPair implements Key {
    public final Key key;

    public final int signature;

    public IntKeyPair(int signature, Key key) {
        this.signature = signature;
        this.key = key;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Inner key bytes go first, then the signature as 4 big-endian bytes (signature 1 gives 00
        // 00 00 01); changing this order changes every disk key.
        key.updateDiskCacheKey(messageDigest);
        messageDigest
                .update(ByteBuffer.allocate(Integer.SIZE / Byte.SIZE).putInt(signature).array());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof IntKeyPair) {
            IntKeyPair other = (IntKeyPair) o;
            return signature == other.signature && key.equals(other.key);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Util.hashCode(key, signature);
    }
}
