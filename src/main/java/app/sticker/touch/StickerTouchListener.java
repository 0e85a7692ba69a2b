/*
 * Callback contract for the down, move and up phases of a touch on a StickerView. Implementations
 * fill in only the phases they need.
 */
package app.sticker.touch;

import android.view.MotionEvent;

import dm.StickerView;

public interface StickerTouchListener {
    void onTouchDown(StickerView stickerView, MotionEvent event);
    void onTouchMove(StickerView stickerView, MotionEvent event);
    void onTouchUp(StickerView stickerView, MotionEvent event);
}
