/*
 * Stand-in for the MediaPipe framework (com.google.mediapipe.framework, native libmediapipe_jni, not
 * served). No calculator runs: Graph hands each frame on unchanged, so no face is ever found.
 */
package com.google.mediapipe.framework;

public interface PacketCallback {
    void process(Packet packet);
}
