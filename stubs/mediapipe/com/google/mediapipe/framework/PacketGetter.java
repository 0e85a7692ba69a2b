/*
 * Stand-in for the MediaPipe framework (com.google.mediapipe.framework, native libmediapipe_jni, not
 * served). No calculator runs: Graph hands each frame on unchanged, so no face is ever found.
 */
package com.google.mediapipe.framework;

import java.util.Collections;
import java.util.List;

public final class PacketGetter {
    private PacketGetter() {}

    /** The list of protos a packet holds (parsed by parser); an empty list for any other packet. */
    public static List a(Packet packet, Object parser) {
        Object value = packet == null ? null : packet.value();
        return value instanceof List ? (List) value : Collections.emptyList();
    }

    /** The texture frame a packet holds. */
    public static GraphTextureFrame b(Packet packet) {
        Object value = packet == null ? null : packet.value();
        return value instanceof GraphTextureFrame ? (GraphTextureFrame) value : new GraphTextureFrame(0, 0, 0);
    }
}
