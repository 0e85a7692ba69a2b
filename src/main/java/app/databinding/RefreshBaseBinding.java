/*
 * Abstract base for the tag fragment's binding, wrapping a SmartRefreshLayout and a
 * MemeTagViewModel item that subclasses set through setItem, with two observable slots reserved.
 * inflate builds the fragment_meme_tag layout through DataBindingUtil and casts it, so that layout
 * must yield a subclass of this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.meme.MemeTagViewModel;

import com.lorsavo.pictool.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public RefreshBaseBinding(Object obj, View view, SmartRefreshLayout smartRefreshLayout) {
        super(obj, view, 2);
        this.refreshLayout = smartRefreshLayout;
    }

    public abstract void setItem(MemeTagViewModel vm);

    public static RefreshBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (RefreshBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_meme_tag, root, attachToRoot);
    }

    public final SmartRefreshLayout refreshLayout;

    public MemeTagViewModel item;
}
