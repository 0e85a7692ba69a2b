/*
 * Downloads a Lottie sticker, draws its animation frame by frame onto a 512x512 bitmap, and
 * encodes those frames into an animated WebP file in the app cache directory. It then logs the
 * frame range, step, frame count and file size in KB, and finally the elapsed milliseconds. All
 * the work, including the blocking network fetch, runs synchronously inside d(), so callers run it
 * off the main thread. Any failure is rethrown unchecked through sneakyThrow.
 */
package app.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;


import appcontext.AppContextHolder;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.lorsavo.meida.webp.WebpEncoder;
import com.lorsavo.pictool.R;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;


import kotlin.Unit;

import logging.AppLogger;

import kotlin.jvm.internal.Lambda;

public final class WebpExportBenchmark extends Lambda implements xp.a_2 {
    public static final WebpExportBenchmark INSTANCE = new WebpExportBenchmark();

    public WebpExportBenchmark() {
        // Arity 0: the lambda takes no arguments.
        super(0);
    }

    @Override
    public final Object d() {
        try {
            long mark = System.nanoTime();
            int width = 512;
            int height = 512;
            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            WebpEncoder webpEncoder = new WebpEncoder();
            // Any earlier output is deleted and an empty file created, so each run writes into a
            // fresh file.
            File file = new File(AppContextHolder.context.getCacheDir(), "test_new1.webp");
            if (file.getParentFile() != null && !file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            webpEncoder.open(file.getAbsolutePath(), 70, 50);
            // Blocks until the download finishes. If loading fails, getValue returns null and the
            // check below throws NullPointerException.
            Object composition =
                    LottieCompositionFactory.fromUrlSync(
                    AppContextHolder.context,
                    AppContextHolder.context.getString(R.string.sticker_cdn) + "sticker_tgs/c4f01f6b8e2407745ca79d05893becb1.tgs")
                            .getValue();
            LottieDrawable lottieDrawable = new LottieDrawable();
            Intrinsics.checkNotNull(composition);
            lottieDrawable.setComposition((LottieComposition) composition);
            Intrinsics.checkNotNull(composition);
            lottieDrawable.setBounds(((LottieComposition) composition).getBounds());
            Intrinsics.checkNotNull(composition);
            float f = ((LottieComposition) composition).getStartFrame();
            Intrinsics.checkNotNull(composition);
            float f2 = ((LottieComposition) composition).getEndFrame();
            Intrinsics.checkNotNull(composition);
            // Sampling step in source frames, aiming at about 30 output frames and never under one
            // frame. Example: start 0, end 180 gives 6, so 30 frames; end 20 gives 1, so 20
            // frames.
            float max = Math.max(1.0f, (f2 - ((LottieComposition) composition).getStartFrame()) / 30);
            Intrinsics.checkNotNull(composition);
            // Per-frame delay in milliseconds. Example: step 6 at 60 fps gives 6/60*1000 = 100 ms.
            int i2 = (int) ((max / ((LottieComposition) composition).getFrameRate()) * 1000);
            int i3 = 0;
            while (true) {
                Intrinsics.checkNotNull(composition);
                // When end equals start the loop never runs, so the progress division below never
                // sees a zero span.
                if (!(f < ((LottieComposition) composition).getEndFrame())) {
                    break;
                }
                Intrinsics.checkNotNull(composition);
                float f3 = f - ((LottieComposition) composition).getStartFrame();
                Intrinsics.checkNotNull(composition);
                float f4 = ((LottieComposition) composition).getEndFrame();
                Intrinsics.checkNotNull(composition);
                // Progress is the frame's offset from start as a fraction of the total span, from
                // 0 up to just under 1.
                lottieDrawable.setProgress(f3 / (f4 - ((LottieComposition) composition).getStartFrame()));
                canvas.save();
                // Stretches the composition bounds to fill the whole bitmap. The aspect ratio is
                // not preserved.
                canvas.scale(
                        (float) canvas.getWidth() / lottieDrawable.getBounds().width(),
                        (float) canvas.getHeight() / lottieDrawable.getBounds().height());
                // Clears to transparent so pixels from the previous frame do not show through.
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                lottieDrawable.draw(canvas);
                // Undoes the scale so it does not compound on the next iteration.
                canvas.restore();
                webpEncoder.addFrame(createBitmap, i2);
                i3++;
                Intrinsics.checkNotNull(composition);
                // Clamping to end makes the loop exit, so the end frame itself is never drawn.
                // Example: 0 to 180 with step 6 draws frames 0, 6, …, 174.
                f = Math.min(f + max, ((LottieComposition) composition).getEndFrame());
            }
            webpEncoder.finish();
            Intrinsics.checkNotNull(composition);
            float f5 = ((LottieComposition) composition).getStartFrame();
            Intrinsics.checkNotNull(composition);
            // The size is whole KB, because integer division truncates it.
            AppLogger.e(
                    f5
                            + " "
                            + ((LottieComposition) composition).getEndFrame()
                            + " "
                            + max
                            + " "
                            + i3
                            + " "
                            + (file.length() / 1024));
            // Elapsed milliseconds since the start mark
            double elapsedMillis = (System.nanoTime() - mark) / 1e6;
            AppLogger.e(String.valueOf(elapsedMillis));
            return Unit.INSTANCE;
        } catch (Throwable error) {
            // Rethrows the original throwable, checked or not, without wrapping it.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is. The method never
        // returns, and its return type only lets callers write throw.
        throw (T) thrown;
    }
}
