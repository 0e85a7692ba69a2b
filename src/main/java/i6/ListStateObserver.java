package i6;

import androidx.lifecycle.Observer;

import com.lorsavo.pictool.model.BaseList;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A new list state ends the load-more animation; a list without more pages turns load-more off.
 */
public final class ListStateObserver implements Observer<BaseList<?>> {

    private final SmartRefreshLayout layout;

    public ListStateObserver(SmartRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onChanged(BaseList<?> list) {
        if (list == null) {
            return;
        }
        this.layout.finishLoadMore();
        this.layout.setNoMoreData(!list.getHasMore());
    }
}
