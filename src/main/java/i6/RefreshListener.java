package i6;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.viewmodel.BaseListViewModel;

/**
 * A pull to refresh reloads the list from its first page. Kind 0 is the only kind in use.
 */
public final class RefreshListener implements OnRefreshListener {

    private final BaseListViewModel viewModel;

    private final SmartRefreshLayout layout;

    private final int kind;

    public RefreshListener(BaseListViewModel viewModel, SmartRefreshLayout layout, int kind) {
        this.viewModel = viewModel;
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        this.viewModel.load(this.layout.getContext());
    }
}
