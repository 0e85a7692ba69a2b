package i6;

import androidx.lifecycle.Observer;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Ends the refresh animation once the view model's first-page load is over.
 */
public final class LoadingObserver implements Observer<Boolean> {

    private final SmartRefreshLayout layout;

    public LoadingObserver(SmartRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onChanged(Boolean loading) {
        if (loading == null || !loading) {
            this.layout.finishRefresh();
        }
    }
}
