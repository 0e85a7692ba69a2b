package egl;

import android.opengl.GLES20;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * The quad GlHelper draws: fixed positions and texture coordinates that a caller may overwrite
 * (coords) and put back from defaultCoords. Pairs are left/top, right/top, left/bottom, right/bottom.
 */
public final class GlVertexBuffer {
    private static final String TAG = "GlVertexBuffer";

    public final float[] defaultCoords = {0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F};
    public final float[] defaultPositions = {-1.0F, -1.0F, 1.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.0F};
    public final FloatBuffer coords = allocate(defaultCoords);
    public final FloatBuffer positions = allocate(defaultPositions);

    private static FloatBuffer allocate(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    public void checkGlError(String operation) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            Log.e(TAG, operation + ": glError 0x" + Integer.toHexString(error));
            throw new RuntimeException(operation + ": glError 0x" + Integer.toHexString(error));
        }
    }
}
