/*
 * Ties a TextureView's surface lifecycle to the render thread. A new SurfaceTexture is stored and
 * sent as message 103 with this target as the object, and destruction sends message 105. Size
 * changes and frame updates do nothing here. Messages go only through renderHandler, which
 * RenderController sets when the target is added and clears on release. Callbacks outside that
 * window send nothing.
 */
package app.zalletix;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import com.google.android.exoplayer2.video.VideoSize;

import egl.EglWindowSurface2;
import kotlin.jvm.internal.Intrinsics;

public class PreviewTarget  {
    public final String tag = PreviewTarget.class.getSimpleName();

    public Handler renderHandler;
    public EglWindowSurface2 eglWindow;
    public TextureView textureView;
    public Surface surface;
    public SurfaceTexture surfaceTexture;
    public FaceBox landmarkBox;
    /**
     * Only checks the argument for null.
     */
    public void onVideoSizeChanged(VideoSize videoSize) {

        Intrinsics.checkNotNullParameter(videoSize, "videoSize");
    }
    private void onSurfaceTextureAvailable(SurfaceTexture texture) {
        surfaceTexture = texture;

        Log.i(tag, "onSurfaceTextureAvailable " + surfaceTexture.hashCode());
        Handler handler = renderHandler;
        // The message object is this target, which identifies the preview the texture belongs to.
        if (handler != null)
            handler.sendMessage(handler.obtainMessage(103, this));
    }

    private void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    private boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture_) {

        Log.i(tag, "onSurfaceTextureDestroyed ");

        if (renderHandler != null) {
            renderHandler.sendEmptyMessage(105);
        }
        // Returning true lets the TextureView release the SurfaceTexture itself after this
        // callback.
        return true;

    }

    private void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    public final TextureView.SurfaceTextureListener surfaceListener = new TextureView.SurfaceTextureListener() {

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            PreviewTarget.this.onSurfaceTextureAvailable(surface);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            PreviewTarget.this.onSurfaceTextureSizeChanged(surface, width, height);

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            return PreviewTarget.this.onSurfaceTextureDestroyed(surface);
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            PreviewTarget.this.onSurfaceTextureUpdated(surface);
        }

    };
}
