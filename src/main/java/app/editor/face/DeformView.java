package app.editor.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

import cm.BitmapCallback;

/**
 * Shows the face editor's photo, stretched to the view, drawn through the deform filter's mesh.
 */
public final class DeformView extends View {
    private Bitmap bitmap;
    private CGEDeformFilterWrapper wrapper;

    public DeformView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(Bitmap bitmap, CGEDeformFilterWrapper wrapper) {
        this.bitmap = bitmap;
        this.wrapper = wrapper;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || wrapper == null) {
            return;
        }
        // The mesh is in view coordinates; the bitmap is scaled to the view first.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, getWidth()), Math.max(1, getHeight()), true);
        canvas.drawBitmapMesh(scaled, wrapper.meshWidth, wrapper.meshHeight, wrapper.mesh(), 0, null, 0, null);
    }

    /** Draws the deformed photo at the view's size and hands it to callback. */
    public void getResultBitmap(BitmapCallback callback) {
        Bitmap result = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        draw(new Canvas(result));
        callback.onBitmapReady(result);
    }
}
