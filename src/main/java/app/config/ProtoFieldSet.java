/*
 * Holds a protocol message's field values in a SortedFieldMap keyed by field descriptor, and
 * checks each value's Java type before storing it. setField checks a singular value directly. For
 * a repeated value it first copies the list and then checks each element. clone sends every entry
 * back through setField, while equals and hashCode depend only on the map. The boolean constructor
 * gives an empty, frozen set.
 */
package app.config;

import com.google.android.gms.internal.measurement.zzjd;
import com.google.android.gms.internal.measurement.zzju;
import com.google.android.gms.internal.measurement.zzkg;
import com.google.android.gms.internal.measurement.zzkm;
import com.google.android.gms.internal.measurement.zzkq;
import com.google.android.gms.internal.measurement.zzll;
import com.google.android.gms.internal.measurement.zznd;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ProtoFieldSet {
    /**
     * Entries sit in an indexed part, read with entryAt, and in the overflow map extraEntries;
     * clone walks both parts.
     */
    public final SortedFieldMap fields;
    /**
     * Becomes true once the map has been frozen; sets from the no-argument constructor leave it
     * false.
     */
    public boolean immutable;
    public static final int DEFAULT_TAG = 0;

    static {
        ProtoFieldSet protoFieldSet = new ProtoFieldSet(true);
    }



    public ProtoFieldSet() {
        fields = new SortedFieldMap(16);
    }



    /**
     * A null value throws NullPointerException first. A type mismatch throws
     * IllegalArgumentException naming the field number, the expected java type and the actual
     * class.
     */
    public static final void checkFieldValueType(zzju field, Object value) {
        zznd type = field.c();
        Charset charset = zzkm.a;
        Objects.requireNonNull(value);

        // Cases follow the ordinal of the field's java type; a mismatch falls through to the throw.
        switch (type.a.ordinal()) {
            case 0:
                if (value instanceof Integer) { return; }
                break;
            case 1:
                if (value instanceof Long) { return; }
                break;
            case 2:
                if (value instanceof Float) { return; }
                break;
            case 3:
                if (value instanceof Double) { return; }
                break;
            case 4:
                if (value instanceof Boolean) { return; }
                break;
            case 5:
                if (value instanceof String) { return; }
                break;
            // Accepts either a zzjd or a raw byte array.
            case 6:
                if (!(value instanceof zzjd)) {
                    if (!(value instanceof byte[])) {
                        break;
                    }
                }
                return;
            // Accepts a plain Integer or a zzkg.
            case 7:
                if (!(value instanceof Integer)) {
                    if (!(value instanceof zzkg)) {
                        break;
                    }
                }
                return;

            // Accepts a zzll or a zzkq.
            case 8:
                if (!(value instanceof zzll)) {
                    if (!(value instanceof zzkq)) {
                        break;
                    }
                }
                return;
        }

        throw new IllegalArgumentException(String.format("Wrong object type used with protocol message reflection.\nField number: %d, field java type: %s, value type: %s\n",
                Integer.valueOf(field.zza()), field.c().a, value.getClass().getName()));
    }

    public final void setField(zzju field, Object value) {
        // When d() is false the field is singular; when it is true the value must be a List.
        if (!field.d()) {
            checkFieldValueType(field, value);
        } else {
            if (!(value instanceof List)) {
                throw new IllegalArgumentException("Wrong object type used with protocol message reflection.");
            }

            // The copy is what gets stored, so adding to or removing from the caller's list later
            // does not change this set.
            ArrayList<Object> copy = new ArrayList<>();
            copy.addAll((List<?>) value);

            // An empty list passes with nothing to check and stores an empty copy.
            int length = copy.size();
            for (int i = 0; i < length; i++) {
                Object item = copy.get(i);
                // One element of the wrong type rejects the whole list before anything is stored.
                checkFieldValueType(field, item);
            }

            value = copy;
        }
        if (value instanceof zzkq) {
        }

        fields.put(field, value);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        ProtoFieldSet clone = new ProtoFieldSet();

        // Because entries go through setField, repeated values are copied into new lists and
        // checked again. The clone is mutable even if this set is frozen.
        for (int i = 0; i < fields.indexedCount(); i++) {
            Map.Entry<zzju, Object> entry = fields.entryAt(i);
            clone.setField(entry.getKey(), entry.getValue());
        }

        // EmptyEntries.SET is used when the overflow map is empty.
        for (Map.Entry entry : fields.extraEntries.isEmpty() ? EmptyEntries.SET : fields.extraEntries.entrySet()) {
            clone.setField((zzju) entry.getKey(), entry.getValue());
        }

        return clone;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;

        // Only the maps are compared; the immutable flag plays no part.
        return obj instanceof ProtoFieldSet && fields.equals(((ProtoFieldSet) obj).fields);
    }

    public ProtoFieldSet(boolean immutable) {
        fields = new SortedFieldMap(0);

        // The flag is false on entry, so this block always runs and freezes the map; the second
        // check then finds it true.
        if (!this.immutable) {
            fields.makeImmutable();
            this.immutable = true;
        }

        if (!this.immutable) {
            fields.makeImmutable();
            this.immutable = true;
        }

    }

    @Override
    public final int hashCode() {
        // Matches equals, because both use only the map.
        return fields.hashCode();
    }
}
