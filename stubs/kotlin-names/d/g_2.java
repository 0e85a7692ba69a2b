// Stands in for kotlin.collections.CollectionsKt under its R8 name: each member hands on to the real one.
package d;

import kotlin.collections.CollectionsKt;

public final class g_2 {
    private g_2() {
    }

    /** throwIndexOverflow. */
    public static void l() {
        CollectionsKt.throwIndexOverflow();
    }
}
