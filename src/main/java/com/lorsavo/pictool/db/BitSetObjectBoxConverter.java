/*
 * Stores a BitSet in ObjectBox as a string of '0' and '1' characters, where character i stands for
 * bit i; null maps to null in both directions.
 */
package com.lorsavo.pictool.db;

import io.objectbox.converter.PropertyConverter;

import java.util.BitSet;

public final class BitSetObjectBoxConverter implements PropertyConverter<BitSet, String> {
    @Override
    public String convertToDatabaseValue(BitSet entityProperty) {
        if (entityProperty == null) return null;
        final StringBuffer buffer = new StringBuffer();
        // size() is the allocated bit capacity, not the highest set bit, so {0,2} typically
        // becomes "101" followed by 61 zeros.
        int bitSetSize = entityProperty.size();
        for (int i = 0; i < bitSetSize; i++) {
            buffer.append(entityProperty.get(i)? '1' : '0');
        }
        return buffer.toString();
    }

    @Override
    public BitSet convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) return null;
        final BitSet bitSet = new BitSet();
        int index = 0;
        for (final char c : databaseValue.toCharArray()) {
            // Any character other than '1' leaves its bit clear, and an empty string gives an
            // empty BitSet.
            if (c == '1') bitSet.set(index);
            index++;
        }
        return bitSet;
    }
}
