/*
 * Turns each detections packet into smoothed, clamped quads in the owning FrameProcessor's
 * faceBoxes list, with one FaceBox per detection in sorted order. For each detection it records
 * the size of the current input frame and computes a center and size. It then blends these with
 * the previous values or jumps to them. From the result it builds a box 1.7 times the size,
 * shifted down by 15 percent of its height and moved back inside the unit square. As a task
 * completion listener, the owner is a ScheduledFuture instead.
 */
package app.zalletix;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.mediapipe.framework.Packet;
import com.google.mediapipe.framework.PacketCallback;
import com.google.mediapipe.framework.PacketGetter;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ScheduledFuture;
import kotlin.jvm.internal.Intrinsics;

public final class FaceBoxCallback implements PacketCallback, OnCompleteListener {
    public final Object owner;

    /**
     * Cancels without interrupting a running task; on this path the owner must be a
     * ScheduledFuture.
     */
    @Override
    public void onComplete(Task task) {
        ((ScheduledFuture) this.owner).cancel(false);
    }

    @Override
    public void process(Packet packet) {
        FrameProcessor magicView = (FrameProcessor) this.owner;
        Intrinsics.checkNotNullParameter(magicView, "this$0");
        // An empty packet is logged and leaves every FaceBox unchanged.
        if (packet.c()) {
            Log.i("OUTPUT_EMPTY", packet.toString());
            return;
        }
        // Detections are sorted with LandmarkComparator before indexing, so that order decides
        // which FaceBox each detection updates.
        List sorted = kotlin.collections.CollectionsKt.sortedWith(PacketGetter.a(packet, zj.a_2.f.q()), new LandmarkComparator<>());
        int index = 0;
        for (Object t : sorted) {
            int next = index + 1;
            // The index only goes negative after the counter wraps past Integer.MAX_VALUE, and
            // that throws.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            zj.a_2 landmark = (zj.a_2) t;
            // The list only grows here; boxes beyond the current detection count keep their
            // earlier corners.
            if (index >= magicView.faceBoxes.size()) {
                magicView.faceBoxes.add(new FaceBox());
            }
            FaceBox landmarkBox = (FaceBox) magicView.faceBoxes.get(index);
            // Reads the frame that FrameProcessor.render last set, so width and height are those
            // of the most recently submitted frame.
            com.google.mediapipe.framework.a_2 frame = magicView.videoFrame;
            landmarkBox.width = frame.b;
            landmarkBox.height = frame.c;
            Objects.requireNonNull(landmark);
            Objects.requireNonNull(zj.b_2.f);
            zj.b_2.c_2 defaultBox = zj.b_2.c_2.e;
            landmarkBox.box = zj.b_2.c_2.e;
            landmarkBox.getBox();
            float scaledWidth = landmarkBox.width * 0.0f;
            landmarkBox.getBox();
            float max = Math.max(scaledWidth, landmarkBox.height * 0.0f);
            landmarkBox.getBox();
            landmarkBox.getBox();
            float divisor = 2;
            float centerX = 0.0f / divisor + 0.0f;
            landmarkBox.getBox();
            landmarkBox.getBox();
            float one = 1;
            float centerY = one - centerX;
            float deltaX = Math.abs(landmarkBox.centerX - centerX);
            // Smooth small movements, jump on large ones
            if (Math.abs(landmarkBox.centerY - centerY) + deltaX < 0.1f) {
                // Example: old center (0.40, 0.50) and new center (0.44, 0.52) give a summed
                // distance of 0.06, which is under 0.1, so centerX becomes 0.44*0.3 + 0.40*0.7 =
                // 0.412.
                float previousX = landmarkBox.centerX;
                float retained = one - 0.3f;
                landmarkBox.centerX = centerX * 0.3f + previousX * retained;
                landmarkBox.centerY = centerY * 0.3f + landmarkBox.centerY * retained;
                landmarkBox.size = max * 0.3f + landmarkBox.size * retained;
            } else {
                landmarkBox.centerX = centerX;
                landmarkBox.centerY = centerY;
                landmarkBox.size = max;
            }
            float size = landmarkBox.size;
            // Size is in pixels, and dividing by the frame dimension normalizes it; for example,
            // size 200 in a frame 1000 pixels wide gives a box width of 0.2*1.7 = 0.34.
            float boxWidth = size / landmarkBox.width * 1.7f;
            float boxHeight = size / landmarkBox.height * 1.7f;
            float midX = landmarkBox.centerX;
            float halfWidth = boxWidth / divisor;
            float left = midX - halfWidth;
            float right = midX + halfWidth;
            float midY = landmarkBox.centerY;
            float halfHeight = boxHeight / divisor;
            // Both edges move down by 15 percent of the box height, so the box sits below the
            // center.
            float offsetY = boxHeight * 0.15f;
            float top = midY - halfHeight + offsetY;
            float bottom = midY + halfHeight + offsetY;
            // Shift the box back inside the [0, 1] range
            if (left < 0.0f) {
                // For example, left at -0.05 moves both edges right by 0.05, which keeps the
                // width; only one side per axis is corrected.
                float shift = -left;
                left += shift;
                right += shift;
            } else if (right > 1.0f) {
                float shift = right - one;
                right -= shift;
                left -= shift;
            }
            if (top < 0.0f) {
                float shift = -top;
                top += shift;
                bottom += shift;
            } else if (bottom > 1.0f) {
                float shift = bottom - one;
                bottom -= shift;
                top -= shift;
            }
            float[] corners = landmarkBox.corners;
            corners[0] = left;
            corners[1] = top;
            corners[2] = right;
            corners[3] = top;
            corners[4] = left;
            corners[5] = bottom;
            corners[6] = right;
            corners[7] = bottom;
            index = next;
        }
    }

    public FaceBoxCallback(Object obj) {
        this.owner = obj;
    }
}
