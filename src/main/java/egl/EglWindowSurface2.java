package egl;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * EGL window surface drawing into a Surface or a SurfaceTexture. releaseSurface tells whether the
 * Surface is released with it.
 */
public final class EglWindowSurface2 extends EglWindowTarget {
    public Surface surface;
    public boolean releaseSurface;

    public EglWindowSurface2(EglCore eglCore, Surface surface) {
        super(eglCore);
        this.eglSurface = eglCore.createWindowSurface(surface);
        this.surface = surface;
    }

    public EglWindowSurface2(EglCore eglCore, SurfaceTexture surfaceTexture) {
        super(eglCore);
        this.eglSurface = eglCore.createWindowSurface(surfaceTexture);
    }
}
