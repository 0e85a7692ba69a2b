/*
 * Stand-in for MediaPipe's FrameProcessor (com.google.mediapipe.components, under its R8 name; MediaPipe
 * is not served). It feeds frames into the Graph stand-in and hands the output stream to its consumers
 * through FrameDispatcher. The graph asset is not read, since no calculator runs.
 */
package yj;

import android.content.Context;

import app.frame.FrameConsumer;
import app.frame.FrameDispatcher;

import com.google.mediapipe.framework.Graph;
import com.google.mediapipe.framework.Packet;
import com.google.mediapipe.framework.SurfaceOutput;
import com.google.mediapipe.framework.a_2;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class b_2 {
    public final Graph b = new Graph();
    public final SurfaceOutput f;
    /** Set once the first frame has been sent in. */
    public final AtomicBoolean g = new AtomicBoolean(false);
    public ArrayList<FrameConsumer> consumers = new ArrayList<>();
    public final String graphName;
    public final String inputStreamName;
    public final long parentNativeContext;

    public b_2(Context context, long parentNativeContext, String graphName, String inputStreamName, String outputStreamName) {
        this.parentNativeContext = parentNativeContext;
        this.graphName = graphName;
        this.inputStreamName = inputStreamName;
        this.f = new SurfaceOutput(outputStreamName);
        b.b(outputStreamName, new FrameDispatcher(this));
    }

    /** onNewFrame. */
    public final void a(a_2 frame) {
        g.set(true);
        b.addConsumablePacketToInputStream(inputStreamName, new Packet(frame), frame.d);
    }
}
