/*
 * Stand-in for CGENativeLibrary of android-gpuimage-plus (org.wysaid, native libCGE, not served).
 * The app only reads the static field a to have the class initialised; here it holds 0.
 */
package org.wysaid.nativePort;

public final class CGENativeLibrary {
    public static int a;

    private CGENativeLibrary() {}
}
