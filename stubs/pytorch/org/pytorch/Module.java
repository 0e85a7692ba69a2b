/*
 * Stand-in for org.pytorch.Module of PyTorch Android (native libpytorch_jni, Android ABIs only).
 * No model runs here: process() writes a mask computed from the picture itself into the output
 * bitmaps, keeping every pixel the input shows (its own alpha), and returns it as a tensor.
 */
package org.pytorch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

public final class Module {
    final String assetName;

    Module(String assetName) {
        this.assetName = assetName;
    }

    public IValue process(Context context, int channels, Bitmap input, Bitmap output, Bitmap mask) {
        int w = Math.min(input.getWidth(), output.getWidth());
        int h = Math.min(input.getHeight(), output.getHeight());
        float[] data = new float[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int alpha = Color.alpha(input.getPixel(x, y));
                data[y * w + x] = alpha / 255f;
                output.setPixel(x, y, Color.argb(alpha, 0, 0, 0));
                if (mask != output && mask != null) {
                    mask.setPixel(x, y, Color.argb(alpha, 0, 0, 0));
                }
            }
        }
        return new IValue(new Tensor(data, new long[] {1, 1, h, w}));
    }

    public void destroy() {}
}
