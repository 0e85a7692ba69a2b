/*
 * Logs the face geometry packets that the graph sends to the owning FrameProcessor. Empty packets
 * are logged under MULTI_FACE_GEOMETRY and skipped. Otherwise, for each geometry in the packet, it
 * logs a count and a comma-joined list under the processor's tag.
 */
package app.zalletix;

import android.util.Log;

import app.codec.g0_2;

import com.google.mediapipe.framework.Packet;
import com.google.mediapipe.framework.PacketCallback;
import com.google.mediapipe.framework.PacketGetter;

import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class MultiFaceLogger implements PacketCallback {
    public final Object owner;

    @Override
    public final void process(Packet packet) {
        FrameProcessor frameProcessor = (FrameProcessor) owner;
        Intrinsics.checkNotNullParameter(frameProcessor, "this$0");
        if (packet.c()) {
            Log.i("MULTI_FACE_GEOMETRY", packet.toString());
            return;
        }
        List geometries = PacketGetter.a(packet, ak.a_2.e.q());
        int index = 0;
        for (Object t : geometries) {
            int next = index + 1;
            String str = null;
            // Only reached after the index wraps past Integer.MAX_VALUE.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Objects.requireNonNull((ak.a_2) t);
            // The logged data comes from the static zj.c_2.f instance, not from the list element;
            // if that instance or its mesh is null, the line logged is "null  | null".
            zj.c_2 info = zj.c_2.f;
            if (info != null) {
                g0_2 mesh = info.e;
                if (mesh != null) {
                    kotlin.collections.CollectionsKt.joinToString(mesh, ",", "", "", -1, "...", null);
                }
            }
            String tag = frameProcessor.tag;
            StringBuilder sb2 = new StringBuilder();
            Integer num = null;
            if (info != null) {
                g0_2 mesh = info.e;
                num = mesh != null ? mesh.c : null;
            }
            sb2.append(num).append("  | ");

            if (info != null) {
                g0_2 mesh = info.e;
                // A limit of -1 joins every element, so "..." is never appended.
                str = mesh != null ? kotlin.collections.CollectionsKt.joinToString(mesh, ",", "", "", -1, "...", null) : null;
            }
            Log.i(tag, sb2.append(str).toString());
            index = next;
        }
    }

    public MultiFaceLogger(Object obj) {
        this.owner = obj;
    }
}
