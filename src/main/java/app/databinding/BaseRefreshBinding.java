/*
 * Abstract base for bindings with a pull-to-refresh layout and a StickerListViewModel field; it
 * reserves one observed-field slot in ViewDataBinding and leaves all binding work to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import app.home.StickerListViewModel;

public abstract class BaseRefreshBinding extends ViewDataBinding {
    public final SmartRefreshLayout refreshLayout;
    public StickerListViewModel viewModel;

    public BaseRefreshBinding(Object _bindingComponent, View _root, SmartRefreshLayout refreshLayout2) {
        super(_bindingComponent, _root, 1);
        this.refreshLayout = refreshLayout2;
    }
}
