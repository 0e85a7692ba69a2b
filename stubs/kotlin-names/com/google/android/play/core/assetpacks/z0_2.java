// Stands in for the Kotlin stdlib's one-pair mapOf (kotlin.collections.MapsKt.mapOf(Pair)) under its R8 name.
package com.google.android.play.core.assetpacks;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class z0_2 {
    private z0_2() {
    }

    public static <K, V> Map<K, V> e(Pair<? extends K, ? extends V> pair) {
        return MapsKt.mapOf(pair);
    }
}
