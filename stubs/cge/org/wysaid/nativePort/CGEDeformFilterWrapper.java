/*
 * Stand-in for CGEDeformFilterWrapper of android-gpuimage-plus (org.wysaid, native libCGE, not
 * served): the face-reshape deform filter. It keeps a mesh over a w by h image on the CPU: each
 * deform moves the mesh points near it, b() (restore) puts them back; a view draws the image
 * through the mesh. Every deform is also kept in strokes.
 */
package org.wysaid.nativePort;

import java.util.ArrayList;
import java.util.List;

public final class CGEDeformFilterWrapper {
    public final List<float[]> strokes = new ArrayList<>();
    /** The native handle in the library; here the id of this wrapper. */
    public long a;
    public int meshWidth;
    public int meshHeight;
    private float[] origin = new float[0];
    private float[] mesh = new float[0];

    public static CGEDeformFilterWrapper create(int width, int height, float stride) {
        CGEDeformFilterWrapper wrapper = new CGEDeformFilterWrapper();
        wrapper.a = System.identityHashCode(wrapper);
        wrapper.meshWidth = Math.max(1, (int) (width / stride));
        wrapper.meshHeight = Math.max(1, (int) (height / stride));
        wrapper.origin = new float[(wrapper.meshWidth + 1) * (wrapper.meshHeight + 1) * 2];
        int k = 0;
        for (int y = 0; y <= wrapper.meshHeight; y++) {
            for (int x = 0; x <= wrapper.meshWidth; x++) {
                wrapper.origin[k++] = (float) x * width / wrapper.meshWidth;
                wrapper.origin[k++] = (float) y * height / wrapper.meshHeight;
            }
        }
        wrapper.mesh = wrapper.origin.clone();
        return wrapper;
    }

    /** The mesh points, x and y in turn, row by row: meshWidth + 1 columns, meshHeight + 1 rows. */
    public float[] mesh() {
        return mesh;
    }

    /** Deforms from (startX, startY) towards (endX, endY) in a w by h image with the given radius and intensity. */
    public void a(float startX, float startY, float endX, float endY, float w, float h, float radius, float intensity) {
        strokes.add(new float[] {startX, startY, endX, endY, w, h, radius, intensity});
        float strength = Math.min(1f, intensity * 50f);
        for (int i = 0; i < mesh.length; i += 2) {
            float weight = falloff(mesh[i] - startX, mesh[i + 1] - startY, radius);
            mesh[i] += (endX - startX) * weight * strength;
            mesh[i + 1] += (endY - startY) * weight * strength;
        }
    }

    /** Pushes the mesh out from (x, y) within radius. */
    public void nativeBloatDeform(long handle, float x, float y, float w, float h, float radius, float intensity) {
        strokes.add(new float[] {x, y, x, y, w, h, radius, intensity});
        scale(x, y, radius, intensity);
    }

    /** Pulls the mesh in towards (x, y) within radius. */
    public void nativeWrinkleDeform(long handle, float x, float y, float w, float h, float radius, float intensity) {
        strokes.add(new float[] {x, y, x, y, w, h, radius, -intensity});
        scale(x, y, radius, -intensity);
    }

    private void scale(float x, float y, float radius, float intensity) {
        for (int i = 0; i < mesh.length; i += 2) {
            float weight = falloff(mesh[i] - x, mesh[i + 1] - y, radius);
            mesh[i] += (mesh[i] - x) * weight * intensity * 10f;
            mesh[i + 1] += (mesh[i + 1] - y) * weight * intensity * 10f;
        }
    }

    private static float falloff(float dx, float dy, float radius) {
        float d = (float) Math.hypot(dx, dy);
        if (radius <= 0 || d >= radius) {
            return 0f;
        }
        float t = 1f - d / radius;
        return t * t;
    }

    /** Restores the undeformed image. */
    public void b() {
        strokes.clear();
        mesh = origin.clone();
    }
}
