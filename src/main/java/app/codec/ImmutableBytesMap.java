/*
 * Provides an insertion-ordered map that can be frozen, turns away null keys and values, and
 * compares and hashes byte array values by content rather than by identity. The static helpers
 * mapHashCode, valueHashCode and mapEquals do the content-based work and are used by the instance
 * equals and hashCode, so two maps holding equal bytes in different arrays count as equal. EMPTY
 * is a shared frozen instance, and deepCopy gives a plain map whose byte arrays are separate from
 * the source.
 */
package app.codec;

import com.google.protobuf.Internal;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ImmutableBytesMap<K, V> extends LinkedHashMap<K, V> {
    /**
     * Shared empty instance; the static block sets its mutable flag to false, so put, putAll,
     * remove and clear on it throw UnsupportedOperationException.
     */
    @SuppressWarnings("rawtypes")
    public static final ImmutableBytesMap EMPTY;
    /**
     * Guards put, putAll, remove and clear through checkMutable; once set to false those calls
     * throw.
     */
    public boolean mutable = true;

    public ImmutableBytesMap() {
    }

    public static <K, V> int mapHashCode(Map<K, V> map) {
        int i = 0;
        for (Map.Entry<K, V> next : map.entrySet()) {
            // XOR within an entry and a sum across entries make the result independent of
            // iteration order, so maps with the same entries in a different order hash alike.
            i = (valueHashCode(next.getKey()) ^ valueHashCode(next.getValue())) + i;
        }
        return i;
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        // An empty map hands back the immutable empty set rather than the live entry view.
        return isEmpty() ? Collections.emptySet() : super.entrySet();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Map) {
            // Any Map can compare equal, not only this class, as long as its entries match under
            // mapEquals.
            return mapEquals(this, (Map) obj);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return mapHashCode(this);
    }

    /** Hashes byte arrays by content; other values use their own hashCode. */
    public static int valueHashCode(Object value) {
        if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            Charset charset = StandardCharsets.UTF_8;
            int length = bytes.length;
            int end = 0 + length;
            // The hash starts from the length and folds in each byte as hash*31+byte; for bytes
            // {1, 2} this gives 2, then 63, then 1955.
            int hash = length;
            int index = 0;
            while (index < end) {
                hash = (hash * 31) + bytes[index];
                index++;
            }
            // A result of 0 is turned into 1, so no byte array hashes to zero.
            return hash == 0 ? 1 : hash;
        } else if (!(value instanceof Internal.EnumLite)) {
            return value.hashCode();
        } else {
            // Values of type Internal.EnumLite cannot be hashed here and throw.
            throw new UnsupportedOperationException();
        }
    }

    public static <K, V> Map<K, V> deepCopy(Map<K, V> map) {
        Map<K, V> linkedHashMap = new LinkedHashMap<>();
        for (Map.Entry<K, V> next : map.entrySet()) {
            K key = next.getKey();
            Object value = next.getValue();
            if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                // Only byte array values are duplicated; other values are placed into the new map
                // by the same reference.
                value = Arrays.copyOf(bytes, bytes.length);
            }
            linkedHashMap.put(key, (V) value);
        }
        return linkedHashMap;
    }

    public static <K, V> boolean mapEquals(Map<K, V> a, Map<K, V> b) {
        if (a == b) {
            return true;
        }
        if (a.size() != b.size()) {
            return false;
        }
        for (Map.Entry<K, V> next : a.entrySet()) {
            if (!b.containsKey(next.getKey())) {
                return false;
            }
            Object value = next.getValue();
            Object obj = b.get(next.getKey());
            // Content comparison is used only when both sides are byte arrays; every other pair
            // falls back to equals.
            if (!((value instanceof byte[]) && (obj instanceof byte[]))) {
                if (!value.equals(obj)) {
                    return false;
                }
            } else if (!Arrays.equals((byte[]) value, (byte[]) obj)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void clear() {
        checkMutable();
        super.clear();
    }

    public final void checkMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final V put(K k, V v) {
        checkMutable();
        Charset charset = StandardCharsets.UTF_8;
        // Null keys and values are refused with NullPointerException before anything is stored.
        Objects.requireNonNull(k);
        Objects.requireNonNull(v);
        return super.put(k, v);
    }

    @Override
    public final void putAll(Map<? extends K, ? extends V> map) {
        checkMutable();
        // Every key and value is checked first, so a null anywhere throws before any entry from
        // the argument is added.
        for (Object next : map.keySet()) {
            Charset charset = StandardCharsets.UTF_8;
            Objects.requireNonNull(next);
            Objects.requireNonNull(map.get(next));
        }
        super.putAll(map);
    }

    @Override
    public final V remove(Object obj) {
        checkMutable();
        return super.remove(obj);
    }

    static {
        ImmutableBytesMap immutableBytesMap = new ImmutableBytesMap();
        EMPTY = immutableBytesMap;
        // The flag is cleared after construction so the map is built empty and then frozen.
        immutableBytesMap.mutable = false;
    }

    public ImmutableBytesMap(Map<K, V> map) {
        super(map);
    }
}
