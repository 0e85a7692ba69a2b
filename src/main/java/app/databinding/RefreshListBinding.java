package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.meme.MyCollectionViewModel;

/**
 * Base for refreshable list layouts bound to a MyCollectionViewModel.
 */
public abstract class RefreshListBinding extends ViewDataBinding {

    public static final int sIncludeId;

    /** The item. */
    public MyCollectionViewModel mItem;

    /** The root. */
    public final ConstraintLayout mRoot;

    /** The refresh layout. */
    public final SmartRefreshLayout mRefresh;

    static {
        sIncludeId = 0;
    }

    /**
     * Instantiates a new refresh list binding.
     *
     * @param binding the binding
     * @param root the root
     * @param rootView the root view
     * @param recycler the refresh layout
     */
    public RefreshListBinding(Object binding, View root, ConstraintLayout rootView, SmartRefreshLayout recycler) {
        // One observed field slot; subclasses register their list LiveData as local field 0.
        super(binding, root, 1);
        this.mRoot = rootView;
        // Despite the parameter name, this field holds the SmartRefreshLayout, not the list view.
        this.mRefresh = recycler;
    }

    /**
     * Set the item.
     *
     * @param item the new item
     */
    public abstract void setItem(MyCollectionViewModel item);

}
