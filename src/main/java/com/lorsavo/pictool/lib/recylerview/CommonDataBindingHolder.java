/*
 * Data-binding view holder from the adapter library that adds a public tag field for callers.
 */
package com.lorsavo.pictool.lib.recylerview;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

public class CommonDataBindingHolder<BD extends ViewDataBinding> extends BaseDataBindingHolder<BD> {
    /**
     * Free slot for any object; nothing in this class reads or sets it.
     */
    public Object tag;

    public CommonDataBindingHolder(View view) {
        super(view);
    }
}
