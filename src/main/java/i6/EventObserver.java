package i6;

import androidx.lifecycle.Observer;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * An error ends the running refresh and load-more animations as failed. Kind 0 is the only kind in
 * use.
 */
public final class EventObserver implements Observer<Boolean> {

    private final SmartRefreshLayout layout;

    private final int kind;

    public EventObserver(SmartRefreshLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public void onChanged(Boolean error) {
        if (error != null && error) {
            this.layout.finishRefresh(false);
            this.layout.finishLoadMore(false);
        }
    }
}
