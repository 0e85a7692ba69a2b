/*
 * Comparator for the detections used by FaceBoxCallback. Both arguments must be non-null, and the
 * result is what persistentsearchview.g_2.a returns for two float values.
 */
package app.zalletix;

import java.util.Comparator;
import java.util.Objects;

public final class LandmarkComparator<T> implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        Objects.requireNonNull((zj.a_2) a);
        zj.b_2 location = zj.b_2.f;
        Objects.requireNonNull(location);
        zj.b_2.c_2 bbox1 = zj.b_2.c_2.e, bbox2 = zj.b_2.c_2.e;
        Float first = 0.0F;
        Objects.requireNonNull((zj.a_2) b);
        Objects.requireNonNull(location);
        return com.torvefen.persistentsearchview.g_2.a(first, 0.0F);
    }
}
