/*
 * Wraps a click so that one shared callback learns which item position was clicked, along with the
 * clicked view.
 */
package app.clicks;

import android.view.View;

public final class ClickPositionListener implements View.OnClickListener {
    public final PositionClickCallback callback;
    public final int position;

    public interface PositionClickCallback {
        void onItemClick(int position, View view);
    }

    /**
     * The position is fixed when the listener is built, so a reused row needs a new listener if
     * its position changes.
     */
    public ClickPositionListener(PositionClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }
}
