/*
 * Glide cache key wrapping any non-null object: equality and hash come from the object itself,
 * while the disk key digests the object's toString() text.
 */
package app.cache.key;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;
import java.util.Objects;

public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(Object object) {
        this.object = Objects.requireNonNull(object, "Argument must not be null");
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Encoded with the Key interface's CHARSET, so objects whose toString() output matches
        // feed identical bytes to the digest.
        messageDigest.update(object.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + object + '}';
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }
}
