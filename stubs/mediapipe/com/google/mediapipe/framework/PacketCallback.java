/*
 * Stand-in for the MediaPipe framework (com.google.mediapipe.framework, native libmediapipe_jni, not
 * served). No graph runs here, so no packet ever arrives; the classes exist so the face code runs.
 */
package com.google.mediapipe.framework;

public interface PacketCallback {
    void process(Packet packet);
}
