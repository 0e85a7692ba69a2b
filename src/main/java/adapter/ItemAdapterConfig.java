package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorsavo.pictool.BR;
import com.lorsavo.pictool.lib.recylerview.CommonDataBindingHolder;

import app.viewmodel.BaseListViewModel;
import ui.adapter.BaseAdapterItem;

/**
 * One row type of an i6.ItemAdapter: a data-binding layout whose "item" variable gets the row's data
 * and whose "model" variable gets viewModel; a list view model also gets each bound item through onData.
 */
public class ItemAdapterConfig<T> extends BaseAdapterItem<T> {

    public final int layoutId;

    public Object viewModel;

    public ItemAdapterConfig(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public int getItemViewType() {
        return this.layoutId;
    }

    /**
     * Whether this config draws the given item; the plain config draws every item.
     */
    public boolean isForItem(Object item) {
        return true;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(), parent, false);
        if (binding == null) {
            return super.onCreateViewHolder(parent);
        }
        return new CommonDataBindingHolder<>(binding.getRoot());
    }

    @Override
    public void convert(BaseViewHolder holder, T data) {
        if (holder instanceof CommonDataBindingHolder) {
            ViewDataBinding binding = ((CommonDataBindingHolder<?>) holder).getDataBinding();
            if (binding != null) {
                binding.setVariable(BR.item, data);
                binding.setVariable(BR.model, this.viewModel);
                binding.executePendingBindings();
            }
        }
        if (this.viewModel instanceof BaseListViewModel) {
            ((BaseListViewModel) this.viewModel).onData(holder.itemView.getContext(), data);
        }
    }
}
