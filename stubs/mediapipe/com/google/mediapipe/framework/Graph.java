/*
 * Stand-in for the MediaPipe framework (com.google.mediapipe.framework, native libmediapipe_jni, not
 * served). No calculator runs: each texture sent into the graph comes out unchanged on every output
 * stream that has a callback, so detection streams carry no detections.
 */
package com.google.mediapipe.framework;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Graph {
    private final Map<String, List<PacketCallback>> callbacks = new LinkedHashMap<>();
    private boolean running;
    private boolean closed;

    /** addPacketCallback: only before the graph starts. */
    public synchronized void b(String streamName, PacketCallback callback) {
        if (running) {
            throw new MediaPipeException("addPacketCallback after the graph started");
        }
        List<PacketCallback> list = callbacks.get(streamName);
        if (list == null) {
            list = new ArrayList<>();
            callbacks.put(streamName, list);
        }
        list.add(callback);
    }

    /** startRunningGraph. */
    public synchronized void j() {
        if (running) {
            throw new MediaPipeException("the graph is already running");
        }
        running = true;
        closed = false;
    }

    public void addConsumablePacketToInputStream(String streamName, Packet packet, long timestamp) {
        List<PacketCallback> targets = new ArrayList<>();
        synchronized (this) {
            if (!running || closed) {
                throw new MediaPipeException("the graph is not running");
            }
            for (List<PacketCallback> list : callbacks.values()) {
                targets.addAll(list);
            }
        }
        Object value = packet.value();
        Packet output = packet;
        if (value instanceof TextureFrame) {
            TextureFrame frame = (TextureFrame) value;
            output = new Packet(new GraphTextureFrame(frame.getTextureName(), frame.getWidth(), frame.getHeight()));
        }
        for (PacketCallback callback : targets) {
            callback.process(output);
        }
    }

    /** closeAllPacketSources. */
    public synchronized void e() {
        closed = true;
    }

    /** waitUntilGraphDone: nothing is queued, so it returns at once. */
    public synchronized void o() {
        running = false;
    }

    /** tearDown. */
    public synchronized void n() {
        running = false;
        closed = true;
        callbacks.clear();
    }
}
