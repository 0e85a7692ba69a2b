/*
 * Stand-in for protobuf-lite's repeated float list (FloatArrayList under its R8 name, package-private
 * in the served protobuf-javalite) as the MediaPipe proto stand-ins hold it: c is the size.
 */
package app.codec;

import java.util.AbstractList;
import java.util.Arrays;

public final class g0_2 extends AbstractList<Float> {
    private float[] values = new float[0];
    public int c;

    @Override
    public Float get(int index) {
        if (index < 0 || index >= c) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + c);
        }
        return values[index];
    }

    @Override
    public int size() {
        return c;
    }

    @Override
    public boolean add(Float value) {
        if (c == values.length) {
            values = Arrays.copyOf(values, c * 3 / 2 + 1);
        }
        values[c++] = value;
        modCount++;
        return true;
    }
}
