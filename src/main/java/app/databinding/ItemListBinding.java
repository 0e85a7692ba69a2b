/*
 * Binds a list screen made of a title TextView, a clickable LinearLayout and a RecyclerView fed
 * from the view model's listState LiveData. setItem, setTitle and changes to the observed LiveData
 * each set their own dirty bit and request a rebind, and executeBindings then updates only the
 * views whose inputs changed. The LiveData is registered as local field 0, so its updates reach
 * onFieldChange, which marks bit 1. A click on the container calls the view model's onComplete
 * callback.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemAdapterConfig;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import app.meme.MemeViewModel;
import app.rate.RecyclerViewExt;
import app.viewmodel.BaseListViewModel;

import com.lorsavo.pictool.R;
import com.lorsavo.pictool.model.BaseList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemListBinding extends ItemDetailBaseBinding implements ClickListener.ClickHandler {

    /**
     * Bits: 1 means the listState value changed, 2 means an item was set, 4 means a title was set,
     * and 8 means a full refresh from invalidateAll.
     */
    public long pendingFlags;

    public ItemListBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.pendingFlags = -1L;

        // Five slots: 0 is the root LinearLayout, 1 the title, 2 the container and 3 the
        // RecyclerView, while slot 4 holds the title_layout view placed by SPARSE_IDS, which is
        // mapped but not kept.
        Object[] objs = ViewDataBinding.mapBindings(component, root, ((int) 5), null, SPARSE_IDS);
        ((LinearLayout) objs[((int) 0)]).setTag(null);
        this.titleView = ((AppCompatTextView) objs[((int) 1)]);
        this.titleView.setTag(null);
        this.container = ((LinearLayout) objs[((int) 2)]);
        this.container.setTag(null);
        this.recyclerView = ((RecyclerView) objs[((int) 3)]);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is passed back to onClick, which does not look at it because this binding
        // has a single click target.
        this.clickListener = new ClickListener(this, ((int) 1));
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = (long) 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        boolean handled = true;
        if (13 == variableId) {
            setItem((MemeViewModel) obj);
        } else if (12 == variableId) {
            setTitle((String) obj);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        boolean handled = true;
        switch (localFieldId) {
            case 0 :
                handled = false;
                // Only fieldId 0 marks bit 1; any other field id is reported as unhandled.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 1;
                        handled = true;
                    }
                }
                break;
            default:
                handled = false;
        }
        return handled;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }

        // The item is declared as MemeViewModel but read as BaseListViewModel, the type that holds
        // listState.
        BaseListViewModel vm = this.item;
        String str = this.title;
        LiveData stateLiveData = null;
        BaseList baseList = null;

        // Mask 0xb is bits 1, 2 and 8, so a new item, a LiveData change or a full refresh re-reads
        // listState. For example, setItem alone gives flags 2, and 2 & 0xb is 2, so the
        // registration moves to the new LiveData and its current value is read.
        if (((dirtyFlags & 0xbL) != 0)) {

            if ((vm != null)) {
                stateLiveData = vm.listState;
            }
            // Called even when vm is null, so that null replaces the previous view model's
            // LiveData in slot 0 and stops observing it.
            updateLiveDataRegistration(((int) 0), stateLiveData);


            if ((stateLiveData != null)) {
                baseList = (BaseList) stateLiveData.getValue();
            }
        }
        // Mask 0xc is bits 4 and 8, so only setTitle or a full refresh touches the text.
        if (((dirtyFlags & 0xcL) != 0)) {
            TextViewBindingAdapter.setText(this.titleView, str);
        }
        // The click listener and the divider depend on no variable, so they are applied only on a
        // full refresh.
        if (((dirtyFlags & 8) != 0)) {
            this.container.setOnClickListener(this.clickListener);
            RecyclerViewExt.setDivider(this.recyclerView, this.recyclerView.getResources().getDimension(R.dimen.sticker_space));
        }
        if (((dirtyFlags & 0xbL) != 0)) {
            RecyclerViewExt.bindBaseList(this.recyclerView, baseList);
        }
        // Mask 0xa is bits 2 and 8: a new view model or a full refresh rebuilds the footer and
        // empty views with a fresh item_meme_lite config. A LiveData change (flags 1, and 1 & 0xa
        // is 0) leaves them as they are.
        if (((dirtyFlags & 0xaL) != 0)) {
            Context context = getRoot().getContext();
            ItemAdapterConfig config = new ItemAdapterConfig<>(R.layout.item_meme_lite);
            config.context = context;
            RecyclerViewExt.setFooterAndEmptyViews(this.recyclerView, vm, null, R.layout.empty_default, config, null);
        }
    }

    @Override
    public final void setItem(MemeViewModel vm) {
        this.item = vm;
        synchronized (this) {
            this.pendingFlags |= 2;
        }
        // Notifies under the variable id 13 that setVariable routes here, then schedules a pass
        // with bit 2 set.
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final void setTitle(String val) {
        this.title = val;
        synchronized (this) {
            this.pendingFlags |= 4;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackSource) {
        // Reads the item at click time, so the most recent view model is used; a null item or a
        // null callback makes the click do nothing.
        final MemeViewModel vm = this.item;

        if ((vm != null)) {
            Function0<Unit> onComplete = vm.onComplete;
            if ((onComplete != null)) {
                onComplete.invoke();
            }
        }
    }

    public final ClickListener clickListener;
    public final LinearLayout container;
    public final AppCompatTextView titleView;
    public final RecyclerView recyclerView;

    public static final SparseIntArray SPARSE_IDS = new SparseIntArray();

    static {
        // Places the title_layout view in slot 4 of the mapped array.
        SPARSE_IDS.put(R.id.title_layout, 4);
    }
}
