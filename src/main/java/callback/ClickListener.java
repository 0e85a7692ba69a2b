package callback;

import android.view.View;

/**
 * Click listener of the bindings: hands each click back to its binding with the source id of the
 * bound view.
 */
public final class ClickListener implements View.OnClickListener {
    public final ClickHandler mListener;
    public final int mSourceId;

    public ClickListener(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface ClickHandler {
        void onClick(int sourceId, View callbackArg_0);
    }

    public interface Listener extends ClickHandler {
    }
}
