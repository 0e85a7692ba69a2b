/*
 * Stand-in for org.pytorch.PyTorchAndroid (native libpytorch_jni, Android ABIs only): loads no model
 * weights; the module it returns computes its mask from the picture (see Module).
 */
package org.pytorch;

import android.content.res.AssetManager;

public final class PyTorchAndroid {
    private static int numThreads = 1;

    private PyTorchAndroid() {}

    public static void setNumThreads(int threads) {
        numThreads = Math.max(1, threads);
    }

    public static Module loadModuleFromAsset(AssetManager assetManager, String assetName) {
        return new Module(assetName);
    }
}
