/*
 * Keeps primitive longs in a backing array whose first size slots are live, and exposes them
 * through boxed List methods. Each mutating method checks ensureMutable before it changes
 * anything. Remove, indexed add, addAll and removeRange increment modCount; set leaves the size
 * unchanged. Index-based reads and writes go through checkIndex, but add(int, Object) also accepts
 * the index equal to size so it can append. When the other object is also a LongArrayList, equals
 * and addAll read its array directly; other collections fall back to the superclass.
 */
package firebase.auth.api;

import com.google.android.gms.internal.firebase_auth_api.zzacc;
import com.google.android.gms.internal.firebase_auth_api.zzacd;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

public final class LongArrayList extends AbstractProtoList implements RandomAccess, ProtoList {

    /**
     * Only indices below size hold live values, and size never exceeds data.length.
     */
    public long[] data;
    public int size;

    public LongArrayList() {
        // The default list starts empty with room for ten values.
        this(new long[10], 0);
    }

    public LongArrayList(long[] data, int size) {
        this.data = data;
        this.size = size;
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return data[i];
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        long[] array = data;
        long removed = array[i];
        int count = size;
        if (i < count - 1) {
            // Shifts the tail left by one slot. Removing the last element needs no copy; the stale
            // value beyond size is then ignored.
            System.arraycopy(array, i + 1, array, i, (count - i) - 1);
        }
        size--;
        modCount++;
        return removed;
    }

    @Override
    public final Object set(int i, Object obj) {
        // The cast runs before the mutability and index checks, so a non-Long throws
        // ClassCastException and a null throws NullPointerException, even on an immutable list.
        long longValue = (Long) obj;
        ensureMutable();
        checkIndex(i);
        long[] array = data;
        long previous = array[i];
        array[i] = longValue;
        return previous;
    }

    /**
     * Returns an independent copy with the requested capacity. The capacity must be at least size,
     * otherwise the copy would lose live values.
     */
    @Override
    public final zzacc j(int capacity) {
        if (capacity >= size) {
            return new LongArrayList(Arrays.copyOf(data, capacity), size);
        }
        throw new IllegalArgumentException();
    }

    public final void addLong(long value) {
        ensureMutable();
        int count = size;
        long[] array = data;
        // The array grows only when it is completely full; the new length comes from the helper,
        // which is given the current count.
        if (count == array.length) {
            int newLength = com.kaopiz.kprogresshud.f_2.a(count, 3, 2, 1);
            long[] grown = new long[newLength];
            System.arraycopy(array, 0, grown, 0, count);
            data = grown;
        }
        long[] target = data;
        int index = size;
        size = index + 1;
        target[index] = value;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final void add(int i, Object obj) {
        long longValue = (Long) obj;
        int count;
        ensureMutable();
        // An index equal to size is allowed and appends. For example, with size 3 the valid
        // positions are 0 to 3.
        if (i < 0 || i > (count = size)) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
        long[] array = data;
        if (count < array.length) {
            System.arraycopy(array, i, array, i + 1, count - i);
        } else {
            long[] grown = new long[com.kaopiz.kprogresshud.f_2.a(count, 3, 2, 1)];
            // The two copies leave a gap at index i in the new array, which the shared assignment
            // below fills.
            System.arraycopy(array, 0, grown, 0, i);
            System.arraycopy(data, i, grown, i + 1, size - i);
            data = grown;
        }
        data[i] = longValue;
        size++;
        modCount++;
    }

    @Override
    public final int indexOf(Object obj) {
        // Only Long matches, so an Integer 5 is not found even when the list holds 5L.
        if (!(obj instanceof Long)) {
            return -1;
        }
        long longValue = ((Long) obj).longValue();
        int count = size;
        for (int index = 0; index < count; index++) {
            if (data[index] == longValue) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LongArrayList)) {
            // Other list types are compared element by element by the superclass.
            return super.equals(obj);
        }
        LongArrayList longArrayList = (LongArrayList) obj;
        int count = size;
        if (count != longArrayList.size) {
            return false;
        }
        long[] otherData = longArrayList.data;
        for (int index = 0; index < count; index++) {
            if (data[index] != otherData[index]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        for (int index = 0; index < size; index++) {
            // Combines each element's hash with the usual multiply-by-31 scheme, so equal lists
            // hash alike.
            hash = (hash * 31) + zzacd.b(data[index]);
        }
        return hash;
    }

    public final long getLong(int index) {
        checkIndex(index);
        return data[index];
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = zzacd.a;
        Objects.requireNonNull(collection);
        if (!(collection instanceof LongArrayList)) {
            return super.addAll(collection);
        }
        LongArrayList longArrayList = (LongArrayList) collection;
        int otherSize = longArrayList.size;
        if (otherSize == 0) {
            return false;
        }
        int count = size;
        // Guards against the combined size overflowing an int. For example, with size
        // Integer.MAX_VALUE no non-empty list can be appended.
        if (Integer.MAX_VALUE - count >= otherSize) {
            int newSize = count + otherSize;
            long[] array = data;
            if (newSize > array.length) {
                // Grows to exactly the combined size, with no spare room.
                data = Arrays.copyOf(array, newSize);
            }
            System.arraycopy(longArrayList.data, 0, data, size, longArrayList.size);
            size = newSize;
            modCount++;
            return true;
        }
        throw new OutOfMemoryError();
    }

    @Override
    public final boolean add(Object obj) {
        addLong(((Long) obj).longValue());
        return true;
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
    }

    public final String outOfBoundsMessage(int i) {
        return com.fasterxml.jackson.annotation.a_2.a("Index:", i, ", Size:", size);
    }

    @Override
    public final void removeRange(int start, int end) {
        ensureMutable();
        // Only the order of the bounds is checked here; out-of-range indices make arraycopy throw.
        if (end >= start) {
            long[] array = data;
            // Example: with size 5, removeRange(1, 3) copies elements 3 and 4 into slots 1 and 2,
            // and size becomes 3.
            System.arraycopy(array, end, array, start, size - end);
            int newSize = size - (end - start);
            size = newSize;
            modCount++;
            return;
        }
        throw new IndexOutOfBoundsException("toIndex < fromIndex");
    }

    static {
        new LongArrayList(new long[0], 0).mutable = false;
    }
}
