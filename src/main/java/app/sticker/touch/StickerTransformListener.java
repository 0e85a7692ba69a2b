/*
 * On each move, rescales the handled sticker about the view's midPoint by the ratio of the touch's
 * distance from midPoint to oldDistance. Stickers that aren't drawables are also rotated by the
 * change in angle. On touch up, the listener is told that zooming has finished.
 */
package app.sticker.touch;

import android.view.MotionEvent;

import dm.DrawableSticker;
import dm.Sticker2;
import dm.StickerView;

public final class StickerTransformListener implements StickerTouchListener {
    @Override
    public void onTouchDown(StickerView stickerView, MotionEvent e) {
    }

    @Override
    public void onTouchMove(StickerView stickerView, MotionEvent e) {
        Sticker2 sticker = stickerView.handlingSticker;
        if (sticker != null) {
            boolean isDrawable = sticker instanceof DrawableSticker;
            if (isDrawable) {
                // Stickers of type 10 and 11 are not resized here
                int type = ((DrawableSticker) sticker).type;
                if (type == 10 || type == 11) return;
            }

            float pointX = e.getX();
            float pointY = e.getY();

            float newDistance = stickerView.calculateDistance(stickerView.midPoint.x, stickerView.midPoint.y, pointX, pointY);
            float newRotation = stickerView.calculateRotation(stickerView.midPoint.x, stickerView.midPoint.y, pointX, pointY);

            // Rebuilding from downMatrix on every move keeps transforms from building up across
            // move events.
            stickerView.moveMatrix.set(stickerView.downMatrix);

            // An oldDistance of 100 and a newDistance of 150 give 1.5 times the size at touch
            // down.
            float scale = newDistance / stickerView.oldDistance;
            stickerView.moveMatrix.postScale(scale, scale, stickerView.midPoint.x, stickerView.midPoint.y);

            // Drawable stickers are only scaled, never rotated
            if (!isDrawable) {
                float rotationDelta = newRotation - stickerView.oldRotation;
                stickerView.moveMatrix.postRotate(rotationDelta, stickerView.midPoint.x, stickerView.midPoint.y);
            }

            sticker.setMatrix(stickerView.moveMatrix);
        }
    }

    @Override
    public void onTouchUp(StickerView stickerView, MotionEvent e) {
        // Without a listener set, touch up does nothing.
        if (stickerView.getOnStickerOperationListener() != null) {
            StickerView.StickerViewListener listener = stickerView.getOnStickerOperationListener();
            stickerView.getCurrentSticker();
            listener.onStickerZoomFinished();
        }
    }
}
