/*
 * Stand-in for the MediaPipe framework (com.google.mediapipe.framework, native libmediapipe_jni, not
 * served). No calculator runs: Graph hands each frame on unchanged, so no face is ever found.
 */
package com.google.mediapipe.framework;

/** A texture produced by a graph: b = texture name, c = width, d = height. */
public final class GraphTextureFrame implements TextureFrame {
    public int b;
    public int c;
    public int d;

    public GraphTextureFrame(int textureName, int width, int height) {
        this.b = textureName;
        this.c = width;
        this.d = height;
    }

    @Override
    public int getTextureName() {
        return b;
    }

    @Override
    public int getWidth() {
        return c;
    }

    @Override
    public int getHeight() {
        return d;
    }

    @Override
    public void release() {}
}
