/*
 * Stand-in for the MediaPipe framework (com.google.mediapipe.framework, native libmediapipe_jni, not
 * served). No calculator runs: Graph hands each frame on unchanged, so no face is ever found.
 */
package com.google.mediapipe.framework;

/** A texture the app feeds into a graph: a = texture name, b = width, c = height, d = timestamp. */
public final class a_2 implements TextureFrame {
    public int a;
    public int b;
    public int c;
    public long d;

    public a_2(int textureName, int width, int height) {
        this.a = textureName;
        this.b = width;
        this.c = height;
    }

    @Override
    public int getTextureName() {
        return a;
    }

    @Override
    public int getWidth() {
        return b;
    }

    @Override
    public int getHeight() {
        return c;
    }

    @Override
    public void release() {}
}
