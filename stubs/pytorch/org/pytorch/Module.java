/*
 * Stand-in for org.pytorch.Module of PyTorch Android (native libpytorch_jni, Android ABIs only).
 * No model runs here: forward() takes a normalised [1, 3, H, W] picture and returns a [1, 1, H, W]
 * foreground mask in 0..1, estimated from how far each pixel's colour lies from the mean colour of
 * the picture's border (taken as the background).
 */
package org.pytorch;

public final class Module {
    final String assetName;

    Module(String assetName) {
        this.assetName = assetName;
    }

    public IValue forward(IValue... inputs) {
        Tensor input = inputs[0].toTensor();
        float[] data = input.getDataAsFloatArray();
        long[] shape = input.shape();
        int h = (int) shape[2];
        int w = (int) shape[3];
        int plane = w * h;
        float[] background = new float[3];
        int border = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (x == 0 || y == 0 || x == w - 1 || y == h - 1) {
                    for (int c = 0; c < 3; c++) {
                        background[c] += data[c * plane + y * w + x];
                    }
                    border++;
                }
            }
        }
        float[] distance = new float[plane];
        float max = 0f;
        for (int i = 0; i < plane; i++) {
            float sum = 0f;
            for (int c = 0; c < 3; c++) {
                float d = data[c * plane + i] - background[c] / border;
                sum += d * d;
            }
            distance[i] = (float) Math.sqrt(sum);
            max = Math.max(max, distance[i]);
        }
        for (int i = 0; i < plane; i++) {
            distance[i] = max > 0f ? Math.min(1f, distance[i] * 2f / max) : 0f;
        }
        return IValue.from(Tensor.fromBlob(distance, new long[] {1, 1, h, w}));
    }

    public void destroy() {}
}
