package app.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;

import androidx.activity.l_2;

import appcontext.AppContextHolder;

import com.airbnb.lottie.e0_2;
import com.airbnb.lottie.i_2;
import com.airbnb.lottie.q_2;
import com.lorsavo.meida.webp.WebpEncoder;

import g8.g_2;

import java.io.File;

import ks.d_2;

import kotlin.Unit;

import logging.AppLogger;

import yp.j_2;

/**
 * Renders an animation frame by frame into a 512x512 bitmap, encodes the frames into a WebP file
 * in the cache directory, then logs the frame counts, file size in KB and elapsed milliseconds.
 */
public final class WebpExportBenchmark extends j_2 implements xp.a_2 {
    public static final WebpExportBenchmark INSTANCE = new WebpExportBenchmark();

    public WebpExportBenchmark() {
        super(0);
    }

    @Override
    public final Object d() {
        try {
            // Both time readings subtract the same base, so it cancels out in now - mark.
            long mark = System.nanoTime() - d_2.b;
            int width = 512;
            int height = 512;
            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            WebpEncoder webpEncoder = new WebpEncoder();
            File file = new File(AppContextHolder.context.getCacheDir(), "test_new1.webp");
            if (file.getParentFile() != null && !file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            // Removing any earlier output means the encoder always starts from an empty file.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            webpEncoder.open(file.getAbsolutePath(), 70, 50);
            Object composition =
                    q_2.f(
                    AppContextHolder.context,
                    "https://cdn.stickers.example/sticker_tgs/c4f01f6b8e2407745ca79d05893becb1.tgs")
                            .a;
            e0_2 lottieDrawable = new e0_2();
            g_2.g(composition);
            lottieDrawable.q((i_2) composition);
            g_2.g(composition);
            lottieDrawable.setBounds(((i_2) composition).j);
            g_2.g(composition);
            float f = ((i_2) composition).k;
            g_2.g(composition);
            float f2 = ((i_2) composition).l;
            g_2.g(composition);
            // Step is a thirtieth of the range l - k, but never below 1; e.g. k = 0 and l = 90
            // give 3, so about 30 frames are written.
            float max = Math.max(1.0f, (f2 - ((i_2) composition).k) / 30);
            g_2.g(composition);
            // Per-frame duration, truncated to int; e.g. step 3 with m = 30 gives 100.
            int i2 = (int) ((max / ((i_2) composition).m) * 1000);
            int i3 = 0;
            while (true) {
                g_2.g(composition);
                // If k >= l no frame is added and finish still runs.
                if (!(f < ((i_2) composition).l)) {
                    break;
                }
                g_2.g(composition);
                float f3 = f - ((i_2) composition).k;
                g_2.g(composition);
                float f4 = ((i_2) composition).l;
                g_2.g(composition);
                // The loop guarantees k <= f < l, so the divisor is positive and the fraction lies
                // in [0, 1).
                lottieDrawable.A(f3 / (f4 - ((i_2) composition).k));
                canvas.save();
                // Stretches the drawable bounds to the full bitmap; the scale is not uniform when
                // their aspect ratios differ.
                canvas.scale(
                        (float) canvas.getWidth() / lottieDrawable.getBounds().width(),
                        (float) canvas.getHeight() / lottieDrawable.getBounds().height());
                // The bitmap is reused, so each frame must be cleared, or transparent areas would
                // keep the previous frame.
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                lottieDrawable.draw(canvas);
                canvas.restore();
                webpEncoder.addFrame(createBitmap, i2);
                i3++;
                g_2.g(composition);
                // Capping at l ends the loop; l itself is never drawn.
                f = Math.min(f + max, ((i_2) composition).l);
            }
            webpEncoder.finish();
            g_2.g(composition);
            float f5 = ((i_2) composition).k;
            g_2.g(composition);
            AppLogger.e(
                    f5
                            + " "
                            + ((i_2) composition).l
                            + " "
                            + max
                            + " "
                            + i3
                            + " "
                            + (file.length() / 1024));
            // Elapsed time since the start mark, as an encoded duration value
            long now = System.nanoTime() - d_2.b;
            long elapsed;
            // True only when mark is Long.MAX_VALUE or Long.MIN_VALUE.
            if ((mark - 1L | 1L) == Long.MAX_VALUE) {
                long infinite = l_2.J(mark, ks.c_2.DAYS);
                // Negates the value held above bit 0 and keeps bit 0 as it was.
                elapsed = (-(infinite >> 1) << 1) + ((int) infinite & 1);
            } else {
                long diff = now - mark;
                // Signed subtraction overflowed exactly when now and mark differ in sign and the
                // result's sign differs from now's.
                if (((diff ^ now) & ~(diff ^ mark)) < 0L) {
                    // The plain difference overflowed: split into milliseconds and nanoseconds
                    long nanosPerMilli = 1000000;
                    long millis = now / nanosPerMilli - mark / nanosPerMilli;
                    long nanos = now % nanosPerMilli - mark % nanosPerMilli;
                    elapsed = l_2.J(millis, ks.c_2.MILLISECONDS);
                    long nanosDuration = l_2.J(nanos, ks.c_2.NANOSECONDS);
                    if (ks.a_2.g(elapsed)) {
                        if (ks.a_2.g(nanosDuration) && (nanosDuration ^ elapsed) < 0L) {
                            throw new IllegalArgumentException("Summing infinite durations of different signs yields an undefined result.");
                        }
                    } else if (ks.a_2.g(nanosDuration)) {
                        elapsed = nanosDuration;
                    } else {
                        int unitBit = (int) elapsed & 1;
                        // Equal low bits mean both values use the same unit, so their halves can
                        // be added directly.
                        if (unitBit == ((int) nanosDuration & 1)) {
                            long sum = (nanosDuration >> 1) + (elapsed >> 1);
                            if (ks.a_2.e(elapsed)) {
                                if (new dq.j_2(-4611686018426999999L, 4611686018426999999L).b(sum)) {
                                    elapsed = l_2.A(sum);
                                } else {
                                    elapsed = l_2.z(sum / nanosPerMilli);
                                }
                            } else if (new dq.j_2(-4611686018426L, 4611686018426L).b(sum)) {
                                elapsed = l_2.A(sum * nanosPerMilli);
                            } else {
                                elapsed = l_2.z(c0.a_2.f(sum));
                            }
                        } else if (unitBit == 1) {
                            elapsed = ks.a_2.a(elapsed >> 1, nanosDuration >> 1);
                        } else {
                            elapsed = ks.a_2.a(nanosDuration >> 1, elapsed >> 1);
                        }
                    }
                } else {
                    elapsed = l_2.J(diff, ks.c_2.NANOSECONDS);
                }
            }
            // Converts the elapsed duration to milliseconds
            ks.c_2 targetUnit = ks.c_2.MILLISECONDS;
            double elapsedMillis;
            if (elapsed == ks.a_2.b) {
                elapsedMillis = Double.POSITIVE_INFINITY;
            } else if (elapsed == ks.a_2.c) {
                elapsedMillis = Double.NEGATIVE_INFINITY;
            } else {
                double value = elapsed >> 1;
                ks.c_2 sourceUnit;
                if (ks.a_2.e(elapsed)) {
                    sourceUnit = ks.c_2.NANOSECONDS;
                } else {
                    sourceUnit = targetUnit;
                }
                long convert = targetUnit.a.convert(1L, sourceUnit.a);
                // When the target unit is coarser, the forward factor is 0, so the code divides
                // instead; e.g. 2,500,000 ns becomes 2.5 ms.
                elapsedMillis = convert > 0L ? value * convert : value / sourceUnit.a.convert(1L, targetUnit.a);
            }
            AppLogger.e(String.valueOf(elapsedMillis));
            return Unit.INSTANCE;
        } catch (Throwable error) {
            // Checked exceptions such as IOException from createNewFile leave unchanged instead of
            // being wrapped.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so it never fails; the throw itself rethrows the original object.
        throw (T) thrown;
    }
}
