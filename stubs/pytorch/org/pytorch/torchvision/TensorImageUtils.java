/* Stand-in for org.pytorch.torchvision.TensorImageUtils of PyTorch Android: a bitmap as a normalised [1, 3, H, W] tensor. */
package org.pytorch.torchvision;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.pytorch.Tensor;

public final class TensorImageUtils {
    public static final float[] TORCHVISION_NORM_MEAN_RGB = {0.485f, 0.456f, 0.406f};
    public static final float[] TORCHVISION_NORM_STD_RGB = {0.229f, 0.224f, 0.225f};

    private TensorImageUtils() {}

    /**
     * PyTorch Android throws IllegalArgumentException unless normMeanRGB and normStdRGB hold three
     * values each; this stub does no check.
     */
    public static Tensor bitmapToFloat32Tensor(Bitmap bitmap, float[] normMeanRGB, float[] normStdRGB) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        float[] data = new float[3 * w * h];
        for (int i = 0; i < pixels.length; i++) {
            int[] rgb = {Color.red(pixels[i]), Color.green(pixels[i]), Color.blue(pixels[i])};
            for (int c = 0; c < 3; c++) {
                data[c * pixels.length + i] = (rgb[c] / 255f - normMeanRGB[c]) / normStdRGB[c];
            }
        }
        return Tensor.fromBlob(data, new long[] {1, 3, h, w});
    }
}
