/*
 * Connects SmartRefreshLayout's load-more gesture to BaseListViewModel.loadMore. The listener only
 * starts the request; ending the animation is left to observers of the view model's state.
 */
package i6;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import app.viewmodel.BaseListViewModel;

/**
 * Pulling up at the end of the list loads its next page.
 */
public final class RefreshStateListener implements OnLoadMoreListener {

    private final BaseListViewModel viewModel;

    private final SmartRefreshLayout layout;

    public RefreshStateListener(BaseListViewModel viewModel, SmartRefreshLayout layout) {
        this.viewModel = viewModel;
        this.layout = layout;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The context comes from the held layout rather than the refreshLayout parameter.
        this.viewModel.loadMore(this.layout.getContext());
    }
}
