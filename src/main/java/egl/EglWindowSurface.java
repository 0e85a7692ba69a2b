package egl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Offscreen (pbuffer) EGL surface of a fixed size.
 */
public final class EglWindowSurface extends EglWindowTarget {
    /** Room for one RGBA read-back of the whole surface. */
    public final ByteBuffer pixelBuffer;

    public EglWindowSurface(EglCore eglCore, int width, int height) {
        super(eglCore);
        this.eglSurface = eglCore.createOffscreenSurface(width, height);
        this.width = width;
        this.height = height;
        this.pixelBuffer = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.LITTLE_ENDIAN);
    }
}
