package egl;

import android.opengl.EGL14;
import android.opengl.EGLSurface;

/**
 * An EGL surface made on an EglCore; width and height are -1 once the surface is destroyed.
 */
public class EglWindowTarget {
    public final EglCore eglCore;
    public EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;
    public int width = -1;
    public int height = -1;

    public EglWindowTarget(EglCore eglCore) {
        this.eglCore = eglCore;
    }

    public final void makeCurrent() {
        eglCore.makeCurrent(eglSurface);
    }

    /**
     * The surface width; asks EGL while the size is unknown.
     */
    public final int width() {
        return width < 0 ? query(EGL14.EGL_WIDTH) : width;
    }

    public final int height() {
        return height < 0 ? query(EGL14.EGL_HEIGHT) : height;
    }

    private int query(int what) {
        int[] value = new int[1];
        EGL14.eglQuerySurface(eglCore.eglDisplay, eglSurface, what, value, 0);
        return value[0];
    }
}
