/* Stand-in for org.pytorch.Tensor of PyTorch Android: float data with a shape. */
package org.pytorch;

public final class Tensor {
    private final float[] data;
    private final long[] shape;

    Tensor(float[] data, long[] shape) {
        this.data = data;
        this.shape = shape;
    }

    public static Tensor fromBlob(float[] data, long[] shape) {
        return new Tensor(data, shape);
    }

    public float[] getDataAsFloatArray() {
        return data;
    }

    public long[] shape() {
        return shape;
    }
}
