/*
 * Contract for per-frame GL consumers: render each frame, then release resources.
 */
package app.zalletix;

import egl.EglWindowTarget;

public interface FrameRenderer {
    void render(j9.a_2 glFramebufferObject, EglWindowTarget eglSurface, long timestamp);

    void release();
}
