package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.meme.MemeTagViewModel;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public RefreshBaseBinding(Object obj, View view, SmartRefreshLayout smartRefreshLayout) {
        // Two observed local fields. refreshLayout is fixed at construction, while item is set
        // through setItem.
        super(obj, view, 2);
        this.refreshLayout = smartRefreshLayout;
    }

    public abstract void setItem(MemeTagViewModel vm);

    public final SmartRefreshLayout refreshLayout;

    public MemeTagViewModel item;
}
