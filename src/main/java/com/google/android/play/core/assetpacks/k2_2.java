package com.google.android.play.core.assetpacks;

/**
 * App-wide counter: request codes and unique file names take its next value.
 */
public final class k2_2 {
    public static int c = 1;

    private k2_2() {}
}
