package app.sticker.touch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import cs.d_2;
import cs.e_2;
import cs.f_2;
import cs.h_2;
import cs.k_2;

import g8.g_2;

import java.io.File;
import java.io.FileOutputStream;

import ls.j0_2;
import ls.r0_2;
import ls.s0_2;

import os.n_2;

import dm.Sticker2;
import dm.StickerView;

public final class StickerBitmapUtils implements StickerTouchListener {
    @Override
    public void onTouchDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onTouchMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onTouchUp(StickerView stickerView, MotionEvent event) {
        Sticker2 sticker = stickerView.handlingSticker;
        if (sticker != null) {
            // Mirror the sticker horizontally around its center
            sticker.getCenterPoint(stickerView.midPoint);
            // Each tap toggles flippedHorizontally, so two taps restore the original orientation.
            sticker.matrix.preScale(-1.0f, 1.0f, stickerView.midPoint.x, stickerView.midPoint.y);
            sticker.flippedHorizontally = !sticker.flippedHorizontally;

            StickerView.StickerViewListener listener = stickerView.onStickerOperationListener;
            if (listener != null) {
                listener.onStickerFlipped();
            }
            stickerView.invalidate();
        }
    }

    public static final Bitmap scaleToFit(Bitmap bitmap, int targetWidth, int targetHeight) {
        // Returns the same instance when the size already matches; otherwise returns a new bitmap.
        if (bitmap.getWidth() == targetWidth && bitmap.getHeight() == targetHeight) {
            return bitmap;
        }

        Bitmap result = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Uniform fit, centered, with transparent bars. Fitting 400x200 into 100x100 gives a
        // factor of min(0.25, 0.5) = 0.25, so the image is drawn 100x50 from y 25 to 75.
        float scaleFactor = Math.min(
                (float) targetWidth / bitmap.getWidth(),
                (float) targetHeight / bitmap.getHeight()
        );
        float scaledWidth = bitmap.getWidth() * scaleFactor;
        float scaledHeight = bitmap.getHeight() * scaleFactor;
        RectF dest = new RectF(
                (targetWidth - scaledWidth) / 2,
                (targetHeight - scaledHeight) / 2,
                (targetWidth + scaledWidth) / 2,
                (targetHeight + scaledHeight) / 2
        );
        Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawBitmap(bitmap, src, dest, paint);

        g_2.i(result, "bitmap");
        return result;
    }

    /**
     * Only a pixel whose int value is 0 counts as empty; transparent pixels with color bits set
     * count as content. A fully empty bitmap is cropped to its full size.
     */
    public static final Bitmap cropTransparentEdges(Bitmap source) {
        int pixelCount = source.getWidth() * source.getHeight();
        int[] pixels = new int[pixelCount];
        source.getPixels(pixels, 0, source.getWidth(), 0, 0, source.getWidth(), source.getHeight());

        // First column holding a non-transparent pixel, 0 if there is none
        int left = 0;
        outer:
        for (int x = 0; x < source.getWidth(); x++) {
            for (int y = 0; y < source.getHeight(); y++) {
                if (pixels[y * source.getWidth() + x] != 0) {
                    left = x;
                    break outer;
                }
            }
        }

        int top = 0;
        outer:
        for (int y = 0; y < source.getHeight(); y++) {
            for (int x = left; x < source.getWidth(); x++) {
                if (pixels[y * source.getWidth() + x] != 0) {
                    top = y;
                    break outer;
                }
            }
        }

        // right and bottom hold the last content column and row. The crop spans right - left by
        // bottom - top, so it stops before them.
        int right = source.getWidth();
        outer:
        for (int x = source.getWidth() - 1; x >= left; x--) {
            for (int y = source.getHeight() - 1; y >= top; y--) {
                if (pixels[y * source.getWidth() + x] != 0) {
                    right = x;
                    break outer;
                }
            }
        }

        int bottom = source.getHeight();
        outer:
        for (int y = source.getHeight() - 1; y >= top; y--) {
            for (int x = source.getWidth() - 1; x >= left; x--) {
                if (pixels[y * source.getWidth() + x] != 0) {
                    bottom = y;
                    break outer;
                }
            }
        }

        Bitmap result = Bitmap.createBitmap(source, left, top, right - left, bottom - top);
        g_2.i(result, "createBitmap(source, fir\u2026- firstX, lastY - firstY)");
        return result;
    }

    public static boolean saveCompressed(Bitmap bitmap, File file, Bitmap.CompressFormat format,
                                         int maxBytes, int flags) {
        // flags marks defaulted arguments: 2 = format, 4 = quality, 8 = size limit
        if ((flags & 2) != 0) {
            format = Bitmap.CompressFormat.WEBP;
        }
        // There is no quality argument, so without bit 4 compression starts at quality 0.
        int quality;
        if ((flags & 4) != 0) {
            quality = 75;
        } else {
            quality = 0;
        }
        if ((flags & 8) != 0) {
            // 10485760 bytes is 10 × 1024 × 1024, which is 10 MiB.
            maxBytes = 10485760;
        }

        g_2.j(bitmap, "<this>");
        g_2.j(file, "file");
        g_2.j(format, "format");

        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();

            FileOutputStream outputStream = new FileOutputStream(file);
            bitmap.compress(format, quality, outputStream);
            outputStream.flush();
            outputStream.close();

            // Lower the quality until the file fits the size limit
            while (file.length() > maxBytes) {
                // Starting from 75, the retries use 70, 65 and so on. Once quality drops below 0,
                // compress throws and the method returns false.
                quality -= 5;
                FileOutputStream retryStream = new FileOutputStream(file);
                bitmap.compress(format, quality, retryStream);
                retryStream.flush();
                retryStream.close();
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static final boolean isSameStructure(k_2 treeApi, f_2 first, f_2 second) {
        // Both nodes must agree on d, on u, on whether e is null, and on i over their j values. If
        // n then returns true, the check ends without comparing children.
        if (treeApi.d(first) == treeApi.d(second) && treeApi.u(first) == treeApi.u(second)
                && (treeApi.e(first) == null) == (treeApi.e(second) == null)
                && treeApi.i(treeApi.j(first), treeApi.j(second))) {
            if (treeApi.n(first, second)) {
                return true;
            }
            // Children are compared by index; at this point d(first) equals d(second).
            int childrenCount = treeApi.d(first);
            for (int i = 0; i < childrenCount; i++) {
                h_2 childFirst = treeApi.l(first, i);
                h_2 childSecond = treeApi.l(second, i);

                if (treeApi.q(childFirst) != treeApi.q(childSecond)) {
                    return false;
                }

                // Children where q is true match on q alone. Others must agree on b and on their o
                // values through isSameElement, which recurses back into this method.
                boolean isRef = treeApi.q(childFirst);
                if (!isRef) {
                    if (treeApi.b(childFirst) != treeApi.b(childSecond)) {
                        return false;
                    }

                    e_2 refFirst = treeApi.o(childFirst);
                    e_2 refSecond = treeApi.o(childSecond);
                    if (!isSameElement(treeApi, refFirst, refSecond)) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    public static final boolean isSameElement(k_2 treeApi, e_2 first, e_2 second) {
        // The same reference is equal. Non-null a on both sides decides by structure; otherwise
        // both need non-null v with matching c and s structures, or the result is false.
        if (first == second) return true;

        f_2 nodeFirst = treeApi.a(first);
        f_2 nodeSecond = treeApi.a(second);

        if (nodeFirst != null && nodeSecond != null) {
            return isSameStructure(treeApi, nodeFirst, nodeSecond);
        }

        d_2 groupFirst = treeApi.v(first);
        d_2 groupSecond = treeApi.v(second);
        if (groupFirst != null && groupSecond != null) {
            boolean sameHeadStructure = isSameStructure(treeApi, treeApi.c(groupFirst), treeApi.c(groupSecond));
            if (!sameHeadStructure) return false;

            boolean sameTrunkStructure = isSameStructure(treeApi, treeApi.s(groupFirst), treeApi.s(groupSecond));
            if (!sameTrunkStructure) return false;

            return true;
        }

        return false;
    }

    public static final Object unwrapResult(Object result) {
        // Only an s0_2 with a non-null a is unwrapped, to that field. Anything else, including an
        // s0_2 with a null a, is returned as is.
        if (result instanceof s0_2) {
            s0_2 wrapper = (s0_2) result;
            r0_2 exception = wrapper.a;
            return exception != null ? exception : result;
        }
        return result;
    }

    public static final j0_2 emptyFalse = new j0_2(false);
    public static final j0_2 emptyTrue = new j0_2(true);
    public static final n_2 completingAlready = new n_2("COMPLETING_ALREADY");
    public static final n_2 completingWaitingChildren = new n_2("COMPLETING_WAITING_CHILDREN");
    public static final n_2 completingRetry = new n_2("COMPLETING_RETRY");
    public static final n_2 tooLateToCancel = new n_2("TOO_LATE_TO_CANCEL");
    public static final n_2 sealed = new n_2("SEALED");
}
