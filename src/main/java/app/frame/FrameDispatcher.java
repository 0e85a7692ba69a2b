/*
 * Receives each packet from a graph as a PacketCallback. It reads a GraphTextureFrame from the
 * packet and hands it to every FrameConsumer in the processor's consumers list, in list order,
 * optionally logging each hand-off.
 */
package app.frame;

import android.util.Log;

import com.google.mediapipe.framework.GraphTextureFrame;
import com.google.mediapipe.framework.Packet;
import com.google.mediapipe.framework.PacketCallback;
import com.google.mediapipe.framework.PacketGetter;

import java.util.ArrayList;
import java.util.Iterator;

public final class FrameDispatcher implements PacketCallback {

    public final yj.b_2 processor;

    public FrameDispatcher(yj.b_2 processor) {
        this.processor = processor;
    }

    /**
     * Invoked when a packet is available.
     */
    @Override
    public final void process(Packet packet) {
        ArrayList<FrameConsumer> consumers;
        // Only the read of the list reference is done under the lock; the iteration below runs
        // unlocked on whatever list that reference points to.
        synchronized (this) {
            consumers = this.processor.consumers;
        }
        Iterator iterator = consumers.iterator();

        while(iterator.hasNext()) {
            FrameConsumer fc2 = (FrameConsumer)iterator.next();
            // The frame is fetched inside the loop, once per consumer, so with an empty consumer
            // list the packet is never read.
            GraphTextureFrame frame = PacketGetter.b(packet);
            // Level 2 is Log.VERBOSE, so the format string is built only when verbose logging is
            // enabled for this tag.
            if (Log.isLoggable("FrameProcessor", 2)) {
                Log.v("FrameProcessor", String.format("Output tex: %d width: %d height: %d to consumer %h", frame.b, frame.c, frame.d, fc2));
            }


            // 此处做外部app层回调可以处理
            fc2.onFrameAvailable(frame);
        }

    }
}
