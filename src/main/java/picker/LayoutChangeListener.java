package picker;

import android.view.View;

import com.lorsavo.meida.video.GraphicOverlay;

/**
 * Layout listener of a GraphicOverlay. The overlay keeps no image-to-view transform to refresh, so a
 * layout change needs nothing here.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final GraphicOverlay overlay;

    public LayoutChangeListener(GraphicOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    }
}
