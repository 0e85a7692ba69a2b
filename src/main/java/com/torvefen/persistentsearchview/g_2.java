package com.torvefen.persistentsearchview;

import java.io.File;

/**
 * Small helpers merged under one name: a float compare and a file's uri string.
 */
public final class g_2 {
    private g_2() {}

    /**
     * Null sorts before any value.
     */
    public static int a(Float first, float second) {
        return first == null ? -1 : Float.compare(first, second);
    }

    public static String g(File file) {
        return MiscUtils.fileToUriString(file);
    }
}
