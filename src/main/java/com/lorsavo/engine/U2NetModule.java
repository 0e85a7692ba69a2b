/*
 * Runs a TorchScript segmentation model on a bitmap and returns a 320x320 alpha mask. The model is
 * loaded once in the static initializer, which pulls assets from EngineLib's context, so
 * EngineLib.init must run before this class is first touched. process scales the input, runs
 * forward on a normalised float tensor, and turns each mask value into one alpha byte.
 */
package com.lorsavo.engine;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;

import org.pytorch.IValue;
import org.pytorch.PyTorchAndroid;
import org.pytorch.torchvision.TensorImageUtils;

public final class U2NetModule {
  private static org.pytorch.Module mU2NetModule;
  public static final U2NetModule INSTANCE;
  private static final int U2NET_SIZE = 320;

  public final org.pytorch.Module getMU2NetModule() {
    return mU2NetModule;
  }

  public final void setMU2NetModule(org.pytorch.Module module) {
    Intrinsics.checkNotNullParameter(module, "<set-?>");
    mU2NetModule = module;
  }

  public final int getU2NET_SIZE() {
    return U2NET_SIZE;
  }

  public final Bitmap process(Bitmap input) {
    Intrinsics.checkNotNullParameter(input, "input");
    input.getWidth();
    input.getHeight();
    Bitmap tmpInput =
        Bitmap.createScaledBitmap(input, U2NET_SIZE, U2NET_SIZE, false);
    // ALPHA_8 stores one byte per pixel, so the copy below needs 320*320 = 102400 bytes.
    Bitmap output = Bitmap.createBitmap(U2NET_SIZE, U2NET_SIZE, Bitmap.Config.ALPHA_8);
    SystemClock.elapsedRealtime();

    long createOutBit = SystemClock.elapsedRealtime();
    float[] mask = mU2NetModule.forward(IValue.from(TensorImageUtils.bitmapToFloat32Tensor(tmpInput,
        TensorImageUtils.TORCHVISION_NORM_MEAN_RGB, TensorImageUtils.TORCHVISION_NORM_STD_RGB)))
        .toTensor().getDataAsFloatArray();
    byte[] alpha = new byte[mask.length];
    for (int i = 0; i < mask.length; i++) {
      // Scales a 0..1 mask to 0..255; e.g. 0.8 gives 204, stored as byte -52 whose unsigned bits
      // read back as alpha 204.
      alpha[i] = (byte) Math.round(mask[i] * 255f);
    }
    output.copyPixelsFromBuffer(ByteBuffer.wrap(alpha));
    Log.i("U2Net_RESULT", "sum time:" + (SystemClock.elapsedRealtime() - createOutBit));
    Intrinsics.checkNotNullExpressionValue(output, "output");
    return output;
  }

  private U2NetModule() {}

  static {
    U2NetModule instance = new U2NetModule();
    INSTANCE = instance;
    // Uses at most four threads, fewer on devices with fewer cores.
    PyTorchAndroid.setNumThreads(Math.min(Runtime.getRuntime().availableProcessors(), 4));
    // If EngineLib has no context yet, getMContext throws here and class initialization fails.
    org.pytorch.Module module = PyTorchAndroid.loadModuleFromAsset(EngineLib.INSTANCE.getMContext().getAssets(), "model.ept");
    Intrinsics.checkNotNullExpressionValue(module, "PyTorchAndroid.loadModul\u2026text.assets, \"model.ept\")");
    mU2NetModule = module;
  }
}
