/*
 * Groups sticker and bitmap helpers with type and coroutine helpers. As a touch listener, it
 * mirrors the handled sticker on touch up. The static bitmap methods fit a bitmap into a target
 * size, crop away all-zero border pixels, and write a compressed file while lowering quality to
 * meet a byte limit. isSameStructure and isSameElement compare Kotlin type markers through a
 * TypeSystemContext, each calling the other for nested arguments and flexible bounds. The
 * remaining members unwrap coroutine state and hold named Symbol constants.
 */
package app.sticker.touch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import kotlin.reflect.jvm.internal.impl.types.model.FlexibleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.RigidTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;

import kotlinx.coroutines.internal.Symbol;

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
            sticker.matrix.preScale(-1.0f, 1.0f, stickerView.midPoint.x, stickerView.midPoint.y);
            // Toggling tracks parity, so a second flip restores both the matrix and the flag.
            sticker.flippedHorizontally = !sticker.flippedHorizontally;

            StickerView.StickerViewListener listener = stickerView.onStickerOperationListener;
            if (listener != null) {
                listener.onStickerFlipped();
            }
            stickerView.invalidate();
        }
    }

    /**
     * Returns the same bitmap when its size already matches. Otherwise it draws it centered and
     * scaled into a new ARGB_8888 bitmap of the target size, and the uncovered area stays
     * transparent.
     */
    public static final Bitmap scaleToFit(Bitmap bitmap, int targetWidth, int targetHeight) {
        if (bitmap.getWidth() == targetWidth && bitmap.getHeight() == targetHeight) {
            return bitmap;
        }

        Bitmap result = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The smaller ratio keeps the whole image visible. For example, 200x100 into 100x100 gives
        // 0.5, so the image becomes 100x50 placed from y 25 to 75.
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

        Intrinsics.checkNotNullExpressionValue(result, "bitmap");
        return result;
    }

    public static final Bitmap cropTransparentEdges(Bitmap source) {
        int pixelCount = source.getWidth() * source.getHeight();
        // Holds one int per pixel, so a large bitmap costs four bytes per pixel here.
        int[] pixels = new int[pixelCount];
        source.getPixels(pixels, 0, source.getWidth(), 0, 0, source.getWidth(), source.getHeight());

        // First column holding a non-transparent pixel, 0 if there is none
        int left = 0;
        outer:
        for (int x = 0; x < source.getWidth(); x++) {
            for (int y = 0; y < source.getHeight(); y++) {
                // A pixel counts as content when its ARGB int is non-zero, so a fully transparent
                // pixel with non-zero colour bits still counts.
                if (pixels[y * source.getWidth() + x] != 0) {
                    left = x;
                    break outer;
                }
            }
        }

        int top = 0;
        outer:
        for (int y = 0; y < source.getHeight(); y++) {
            // Starts at left, because every column before it was found empty.
            for (int x = left; x < source.getWidth(); x++) {
                if (pixels[y * source.getWidth() + x] != 0) {
                    top = y;
                    break outer;
                }
            }
        }

        // right and bottom hold the last content column and row. The crop spans right - left + 1 by
        // bottom - top + 1, so it includes them.
        int right = source.getWidth() - 1;
        outer:
        for (int x = source.getWidth() - 1; x >= left; x--) {
            for (int y = source.getHeight() - 1; y >= top; y--) {
                if (pixels[y * source.getWidth() + x] != 0) {
                    right = x;
                    break outer;
                }
            }
        }

        int bottom = source.getHeight() - 1;
        outer:
        for (int y = source.getHeight() - 1; y >= top; y--) {
            for (int x = source.getWidth() - 1; x >= left; x--) {
                if (pixels[y * source.getWidth() + x] != 0) {
                    bottom = y;
                    break outer;
                }
            }
        }

        // For a 10x10 bitmap whose only content is pixels (3,4) and (6,7), this gives left 3, top
        // 4, right 6 and bottom 7, a 4x4 crop. An all-zero bitmap keeps the defaults and is
        // cropped to its full size.
        Bitmap result = Bitmap.createBitmap(source, left, top, right - left + 1, bottom - top + 1);
        Intrinsics.checkNotNullExpressionValue(result, "createBitmap(source, fir\u2026- firstX, lastY - firstY)");
        return result;
    }

    public static boolean saveCompressed(Bitmap bitmap, File file, Bitmap.CompressFormat format,
                                         int maxBytes, int flags) {
        // flags marks defaulted arguments: 2 = format, 4 = quality, 8 = size limit
        if ((flags & 2) != 0) {
            format = Bitmap.CompressFormat.WEBP;
        }
        // The method takes no quality argument. Bit 4 picks 75, and otherwise the first pass uses
        // 0.
        int quality;
        if ((flags & 4) != 0) {
            quality = 75;
        } else {
            quality = 0;
        }
        if ((flags & 8) != 0) {
            // 10485760 bytes is 10 MiB.
            maxBytes = 10485760;
        }

        // These checks run before the try, so a null argument throws instead of returning false.
        Intrinsics.checkNotNullParameter(bitmap, "<this>");
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(format, "format");

        try {
            // Any existing file is deleted and created again before writing.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();

            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                bitmap.compress(format, quality, outputStream);
                outputStream.flush();
            } finally {
                outputStream.close();
            }

            // Lower the quality until the file fits the size limit
            while (file.length() > maxBytes) {
                quality -= 5;
                FileOutputStream retryStream = new FileOutputStream(file);
                try {
                    bitmap.compress(format, quality, retryStream);
                    retryStream.flush();
                } finally {
                    retryStream.close();
                }
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static final boolean isSameStructure(TypeSystemContext treeApi, RigidTypeMarker first, RigidTypeMarker second) {
        // Both types must agree on argument count, nullability, definitely-not-null form and type
        // constructor. If identicalArguments then returns true, arguments are not compared.
        if (treeApi.argumentsCount(first) == treeApi.argumentsCount(second) && treeApi.isMarkedNullable(first) == treeApi.isMarkedNullable(second)
                && (treeApi.asDefinitelyNotNullType(first) == null) == (treeApi.asDefinitelyNotNullType(second) == null)
                && treeApi.areEqualTypeConstructors(treeApi.typeConstructor(first), treeApi.typeConstructor(second))) {
            if (treeApi.identicalArguments(first, second)) {
                return true;
            }
            // Arguments are compared by index; at this point both counts are equal.
            int childrenCount = treeApi.argumentsCount(first);
            // A false from identicalArguments only means the arguments must be checked one index
            // at a time.
            for (int i = 0; i < childrenCount; i++) {
                TypeArgumentMarker childFirst = treeApi.getArgument(first, i);
                TypeArgumentMarker childSecond = treeApi.getArgument(second, i);

                if (treeApi.isStarProjection(childFirst) != treeApi.isStarProjection(childSecond)) {
                    return false;
                }

                // Star projections match on that alone. Others must agree on variance and on their
                // types through isSameElement, which recurses back into this method.
                boolean isRef = treeApi.isStarProjection(childFirst);
                if (!isRef) {
                    if (treeApi.getVariance(childFirst) != treeApi.getVariance(childSecond)) {
                        return false;
                    }

                    KotlinTypeMarker refFirst = treeApi.getType(childFirst);
                    KotlinTypeMarker refSecond = treeApi.getType(childSecond);
                    if (!isSameElement(treeApi, refFirst, refSecond)) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    public static final boolean isSameElement(TypeSystemContext treeApi, KotlinTypeMarker first, KotlinTypeMarker second) {
        // The same reference is equal. Two rigid types decide by structure; otherwise both must be
        // flexible with matching lower and upper bounds, or the result is false.
        if (first == second) return true;

        // A null from either call moves the check on to the flexible case.
        RigidTypeMarker nodeFirst = treeApi.asRigidType(first);
        RigidTypeMarker nodeSecond = treeApi.asRigidType(second);

        if (nodeFirst != null && nodeSecond != null) {
            return isSameStructure(treeApi, nodeFirst, nodeSecond);
        }

        FlexibleTypeMarker groupFirst = treeApi.asFlexibleType(first);
        FlexibleTypeMarker groupSecond = treeApi.asFlexibleType(second);
        // One rigid and one flexible type fall through both branches and give false.
        if (groupFirst != null && groupSecond != null) {
            boolean sameHeadStructure = isSameStructure(treeApi, treeApi.lowerBound(groupFirst), treeApi.lowerBound(groupSecond));
            if (!sameHeadStructure) return false;

            boolean sameTrunkStructure = isSameStructure(treeApi, treeApi.upperBound(groupFirst), treeApi.upperBound(groupSecond));
            if (!sameTrunkStructure) return false;

            return true;
        }

        return false;
    }

    public static final Object unwrapResult(Object result) {
        // Only a boxed incomplete state with a non-null state is unwrapped, to that state. Anything
        // else is returned as is.
        return kotlinx.coroutines.JobSupportKt.unboxState(result);
    }

    /**
     * Each new Symbol is a separate object, so these sentinels can be told apart by reference.
     */
    public static final Symbol completingAlready = new Symbol("COMPLETING_ALREADY");
    public static final Symbol completingWaitingChildren = new Symbol("COMPLETING_WAITING_CHILDREN");
    public static final Symbol completingRetry = new Symbol("COMPLETING_RETRY");
    public static final Symbol tooLateToCancel = new Symbol("TOO_LATE_TO_CANCEL");
    public static final Symbol sealed = new Symbol("SEALED");
}
