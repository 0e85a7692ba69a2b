/*
 * Coordinates video playback, an EGL render thread, frame renderers and preview targets. eglSetup
 * must run on its own thread, where it creates renderHandler and signals eglReady through lock.
 * After that, addPreviewTarget and the listeners can reach the handler. createSurface builds an
 * output surface sized to the current video size, plus an offscreen EGL surface and a framebuffer
 * of the same size. Its Surface goes to the player on the main thread, and its SurfaceTexture
 * posts message 101 per frame. Player size changes arrive as message 100, and releaseAll tears
 * everything down in dependency order.
 */
package app.zalletix;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoSize;

import egl.EglCore;
import egl.EglWindowSurface;
import egl.EglWindowSurface2;
import egl.EglWindowTarget;
import egl.GlHelper;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class RenderController {

    public Handler renderHandler;
    public EglCore eglCore;
    public EglWindowSurface offscreenSurface;
    public GlHelper outputSurface;
    /**
     * Resized in createSurface and released in releaseAll.
     */
    public j9.a_2 glFramebuffer = new j9.a_2();
    public final Handler mainHandler;
    /**
     * Guards eglReady; the render thread notifies on it once renderHandler exists.
     */
    public final Object lock;
    public boolean eglReady;
    /**
     * Previews registered through addPreviewTarget; duplicates are skipped.
     */
    public ArrayList<PreviewTarget> listeners;
    public ArrayList<FrameRenderer> renderers;
    /**
     * Set from outside; playerListener has to be added to it for size changes to reach this class.
     */
    public Player player;

    /**
     * A 1x1 placeholder until the player reports a size, so a createSurface call before then makes
     * 1x1 surfaces.
     */
    public VideoSize videoSize = new VideoSize(1, 1, 0, 1.0f);
    public long lastPosition;

    /**
     * Throws until eglSetup has created the handler on the render thread.
     */
    public final Handler getRenderHandler() {
        Handler handler = this.renderHandler;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("renderHandler");
            throw null;
        } else {
            return handler;
        }
    }

    public final EglWindowSurface getOffscreenSurface() {
        if (this.offscreenSurface == null) {
            Intrinsics.throwUninitializedPropertyAccessException("offscreenSurface");
            throw null;
        }
        return this.offscreenSurface;
    }

    public final GlHelper getOutputSurface() {
        GlHelper surface = this.outputSurface;
        if (surface == null) {
            Intrinsics.throwUninitializedPropertyAccessException("outputSurface");
            throw null;
        } else {
            return surface;
        }
    }

    public final void createSurface() {

        Log.i(this.tag, android.support.v4.media.b_2.a("createSurface :")
                        .append(videoSize.width).append('x').append(videoSize.height)
                        .toString());

        if (outputSurface != null)
            getOutputSurface().release();
        outputSurface = new GlHelper(eglCore, videoSize.width, videoSize.height);
        // Hand the new output surface to the player on the main thread
        this.mainHandler.post(new DeferredTask(this, 0));
        // The frame listener goes on the new texture, so each frame from it posts message 101 to
        // the render thread.
        SurfaceTexture texture = this.getOutputSurface().surfaceTexture;
        if (texture != null) {
            texture.setOnFrameAvailableListener(new FrameAvailableListener(this));
        }
        if (offscreenSurface != null) {
            EglWindowTarget previous = getOffscreenSurface();
            EGL14.eglDestroySurface(previous.eglCore.eglDisplay, previous.eglSurface);
            previous.eglSurface = EGL14.EGL_NO_SURFACE;
            previous.height = -1;
            previous.width = -1;
        }
        offscreenSurface = new EglWindowSurface(eglCore, videoSize.width, videoSize.height);

        // The framebuffer gets the same size as both surfaces.
        glFramebuffer.c(videoSize.width, videoSize.height);

    }

    /**
     * Static and takes the controller explicitly. Preview window surfaces and frame renderers are
     * released while the EGL core still exists, and the core is released last and then nulled.
     * getOutputSurface throws if createSurface never ran, and renderers stays populated.
     */
    public static final void releaseAll(RenderController renderer) {
        for (PreviewTarget preview : renderer.listeners) {
            Log.i(preview.tag, "release ");
            EglWindowSurface2 eglWindow = preview.eglWindow;
            if (eglWindow != null) {
                EglCore core = eglWindow.eglCore;
                EGL14.eglDestroySurface(core.eglDisplay, eglWindow.eglSurface);
                eglWindow.eglSurface = EGL14.EGL_NO_SURFACE;
                eglWindow.height = -1;
                eglWindow.width = -1;
                Surface surface = eglWindow.surface;
                if (surface != null) {
                    if (eglWindow.releaseSurface) {
                        surface.release();
                    }
                    eglWindow.surface = null;
                }
            }
            preview.eglWindow = null;
            preview.surface = null;
            preview.surfaceTexture = null;
            // Clearing renderHandler stops later TextureView callbacks on this preview from
            // sending messages.
            preview.renderHandler = null;
        }


        for (FrameRenderer frameRenderer : renderer.renderers) {
            frameRenderer.release();
        }
        renderer.glFramebuffer.b();
        // disconnect all listeners
        renderer.listeners.clear();
        renderer.getOutputSurface().release();
        EglCore eglCore = renderer.eglCore;
        if (eglCore != null) {
            eglCore.release();
        }
        renderer.eglCore = null;
    }

    /**
     * Must be called after the render handler exists, since getRenderHandler throws otherwise. If
     * the TextureView already has a texture, it is stored and message 103 is sent. The listener is
     * then attached for later changes, and a further 103 is sent either way, so an existing
     * texture yields two 103 messages.
     */
    public final void addPreviewTarget(PreviewTarget preview) {
        if (listeners.contains(preview))
            return;
        listeners.add(preview);
        preview.renderHandler = getRenderHandler();
        if ((preview.textureView != null ? preview.textureView.getSurfaceTexture() : null) != null) {
            preview.surfaceTexture = preview.textureView != null ? preview.textureView.getSurfaceTexture() : null;
            Handler handler = preview.renderHandler;
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(103, preview));
            }
        }

        TextureView view = preview.textureView;
        if (view != null) {
            view.setSurfaceTextureListener(preview.surfaceListener);
        }

        preview.surface = null;
        Handler handler = preview.renderHandler;
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(103, preview));
        }

    }

    public final LooperTask eglSetup = new LooperTask(this, 0);

    /**
     * Returns early if the sizes are equal per Intrinsics.areEqual. Otherwise it sends message 100 to the
     * render handler, then notifies each preview.
     */
    private final void updateVideoSize(VideoSize videoSize) {
        if (Intrinsics.areEqual(this.videoSize, videoSize))
            return;
        // Stored before message 100 is sent, so code that reads videoSize after that message, such
        // as createSurface, sees the new size.
        this.videoSize = videoSize;
        Log.i(this.tag, android.support.v4.media.b_2.a("onVideoSizeChanged :").append(this.videoSize.width).append('x').append(videoSize.height).toString());
        getRenderHandler().sendEmptyMessage(100);
        for (PreviewTarget preview : listeners) {
            preview.onVideoSizeChanged(videoSize);
        }

    }

    public final Player.Listener playerListener = new Player.Listener() {

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            updateVideoSize(videoSize);
        }

    };

    public final String tag = RenderController.class.getSimpleName();

    public RenderController() {
        lock = new Object();
        listeners = new ArrayList<>();
        renderers = new ArrayList<>();
        // Bound to the main looper whichever thread constructs this, so DeferredTask always runs
        // on the main thread.
        mainHandler = new Handler(Looper.getMainLooper());
    }


}
