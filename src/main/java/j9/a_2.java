/*
 * Owns one offscreen GLES 2.0 render target. c builds a framebuffer with an RGBA colour texture
 * and a 16-bit depth renderbuffer of the given size, b deletes those objects, and bind makes the
 * framebuffer the current draw target. The GL names live in the three int fields, where 0 means
 * not allocated. c calls b first, so a resize replaces the old objects. Every method issues GL
 * calls, so it has to run on the thread that holds the current GL context.
 */
package j9;

import android.opengl.GLES20;

/**
 * GL framebuffer with a colour texture (e) and a depth renderbuffer; a is the width, b the height.
 * c(width, height) (re)creates it, b() frees it, bind() draws into it.
 */
public final class a_2 {
    public int a;
    public int b;
    public int e;
    public int framebufferName;
    public int renderbufferName;

    public final int getWidth() {
        return a;
    }

    public final int getHeight() {
        return b;
    }

    public final void c(int width, int height) {
        int[] max = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, max, 0);
        // A queried limit of 0 skips the size check. With a limit of 4096, c(5000, 100) throws
        // here, before b() runs, so the existing target is left as it was.
        if (max[0] > 0 && (width > max[0] || height > max[0])) {
            throw new IllegalArgumentException("GL_MAX_TEXTURE_SIZE " + max[0]);
        }
        // Frees the previous objects before their names are overwritten below; the new size is
        // stored even if setup fails later.
        b();
        a = width;
        b = height;
        // One array is reused for every glGen call, and each name is copied into its field before
        // the next call overwrites it.
        int[] names = new int[1];
        GLES20.glGenFramebuffers(1, names, 0);
        framebufferName = names[0];
        // The attach calls below act on whichever framebuffer is bound, so this one must be bound
        // first.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferName);

        GLES20.glGenRenderbuffers(1, names, 0);
        renderbufferName = names[0];
        GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, renderbufferName);
        GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, GLES20.GL_DEPTH_COMPONENT16, width, height);
        GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_DEPTH_ATTACHMENT, GLES20.GL_RENDERBUFFER, renderbufferName);

        GLES20.glGenTextures(1, names, 0);
        e = names[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, e);
        // A LINEAR min filter and CLAMP_TO_EDGE wrapping let the single-level texture be sampled
        // without mipmaps, which GLES 2.0 also requires for non-power-of-two sizes.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // Null data allocates the storage without uploading any pixels.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, e, 0);

        int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
        // All three bindings go back to 0 whether or not the check passed.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
            // Deletes the half-built objects so the fields read 0 before the exception leaves.
            b();
            throw new RuntimeException("Failed to initialize framebuffer object " + status);
        }
    }

    /**
     * Deletes the texture, then the renderbuffer, then the framebuffer, skipping any name that is
     * 0 and zeroing each one, so a second call does nothing.
     */
    public final void b() {
        int[] names = new int[1];
        if (e != 0) {
            names[0] = e;
            GLES20.glDeleteTextures(1, names, 0);
            e = 0;
        }
        if (renderbufferName != 0) {
            names[0] = renderbufferName;
            GLES20.glDeleteRenderbuffers(1, names, 0);
            renderbufferName = 0;
        }
        if (framebufferName != 0) {
            names[0] = framebufferName;
            GLES20.glDeleteFramebuffers(1, names, 0);
            framebufferName = 0;
        }
    }

    public final void bind() {
        // Leaves the viewport unchanged. After b() the stored name is 0, which binds the default
        // framebuffer.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferName);
    }
}
