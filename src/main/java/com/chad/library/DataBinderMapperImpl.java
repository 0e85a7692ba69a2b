/*
 * Data-binding mapper that maps no layout of its own: every binder lookup returns null and every
 * tag gives 0. Binding lookups therefore rest on the one dependency it lists, the base-adapters
 * mapper. Variable ids are named through the app's BR table.
 */
package com.chad.library;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper of the adapter library module: it declares no layouts of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Unknown ids give null, since BR.nameOf only names ids 0 to 13.
        return com.lorsavo.pictool.BR.nameOf(localId);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
