/*
 * Stand-in for the MediaPipe framework (com.google.mediapipe.framework, native libmediapipe_jni, not
 * served). No calculator runs: Graph hands each frame on unchanged, so no face is ever found.
 */
package com.google.mediapipe.framework;

public final class Packet {
    private final Object value;

    public Packet(Object value) {
        this.value = value;
    }

    /** Whether the packet holds nothing. */
    public boolean c() {
        return value == null;
    }

    Object value() {
        return value;
    }

    @Override
    public String toString() {
        return "Packet(" + value + ")";
    }
}
