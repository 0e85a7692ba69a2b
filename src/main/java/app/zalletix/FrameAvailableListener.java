/*
 * Forwards each new-frame signal from the output SurfaceTexture to the render looper as empty
 * message 101.
 */
package app.zalletix;

import android.graphics.SurfaceTexture;
import kotlin.jvm.internal.Intrinsics;

public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
        public final RenderController renderer;

        public FrameAvailableListener(RenderController cameraVideoRenderer) {
            this.renderer = cameraVideoRenderer;
        }

        @Override
        public final void onFrameAvailable(SurfaceTexture it) {
            RenderController cameraVideoRenderer = this.renderer;
            Intrinsics.checkNotNullParameter(cameraVideoRenderer, "this$0");
            // getRenderHandler throws if the render thread has not yet created its handler.
            cameraVideoRenderer.getRenderHandler().sendEmptyMessage(101);
        }

    }
