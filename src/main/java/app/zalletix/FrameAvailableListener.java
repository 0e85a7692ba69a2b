package app.zalletix;

import android.graphics.SurfaceTexture;

public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
        public final RenderController renderer;

        public FrameAvailableListener(RenderController cameraVideoRenderer) {
            this.renderer = cameraVideoRenderer;
        }

        @Override
        public final void onFrameAvailable(SurfaceTexture it) {
            RenderController cameraVideoRenderer = this.renderer;
            g8.g_2.j(cameraVideoRenderer, "this$0");
            // Message 101 moves the work onto the render handler's looper. This throws if
            // renderHandler is not yet set.
            cameraVideoRenderer.getRenderHandler().sendEmptyMessage(101);
        }

    }
