/*
 * Applies bloat or wrinkle deforms through the activity's deform wrapper, one centered on each
 * sticker. The wrapper, the deform level and the sticker list are read from the activity at run
 * time, and the pivot is fixed at construction. With a null wrapper the task does nothing.
 */
package app.editor.face;

import android.graphics.PointF;
import android.util.Log;

import dm.DrawableSticker;
import dm.Sticker2;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

public final class BloatDeformTask implements Runnable {
    public final FaceEditorActivity.FaceEditorTaskHost outer;
    public final float pivotX;
    public final float pivotY;

    public BloatDeformTask(FaceEditorActivity.FaceEditorTaskHost outer, float pivotX, float pivotY) {
        this.outer = outer;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    @Override
    public final void run() {
        CGEDeformFilterWrapper wrapper = outer.activity.deformWrapper;
        if (wrapper != null) {
            // Calls b() once before any per-sticker step, the same call DeformResetTask makes.
            wrapper.b();
            for (Sticker2 sticker : outer.activity.stickerView.getStickers()) {
                // Every sticker in the list must be a DrawableSticker, or this cast throws
                // ClassCastException.
                DrawableSticker drawable = (DrawableSticker) sticker;
                PointF center = drawable.centerPoint;
                Log.i("CURRENT", "" + outer.activity.deformLevel);
                // A positive level bloats, a negative level wrinkles, once per step
                for (int i = 0; i < Math.abs(outer.activity.deformLevel); i++) {
                    // A level of -3 gives three wrinkle calls per sticker. A level of 0 gives
                    // none, so only the b() call happens.
                    if (outer.activity.deformLevel > 0) {
                        CGEDeformFilterWrapper wrapper2 = outer.activity.deformWrapper;
                        wrapper2.nativeBloatDeform(wrapper2.a, center.x, center.y,
                                pivotX, pivotY, drawable.getWidth() / 2, 0.03f);
                    } else if (outer.activity.deformLevel < 0) {
                        CGEDeformFilterWrapper wrapper3 = outer.activity.deformWrapper;
                        wrapper3.nativeWrinkleDeform(wrapper3.a, center.x, center.y,
                                pivotX, pivotY, drawable.getWidth() / 2, 0.03f);
                    }
                }
            }
        }
    }
}
