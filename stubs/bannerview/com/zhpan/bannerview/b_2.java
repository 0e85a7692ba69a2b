/*
 * Part of the BannerViewPager stand-in (com.zhpan.bannerview, not served): the page adapter base,
 * BaseBannerAdapter. Subclasses give f = createViewHolder(parent, itemView), g = the page layout,
 * i = bindData(holder, item).
 */
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import dn.a_2;

/**
 * The item count is always the list size here, even for a looping banner; BannerViewPager's
 * BaseBannerAdapter reports a far larger count when looping over two or more pages.
 */
public abstract class b_2<T, VH extends a_2<T>> extends RecyclerView.Adapter<a_2> {
    protected final List<T> data = new ArrayList<>();

    public abstract a_2 f(ViewGroup parent, View itemView);

    public abstract int g();

    public abstract void i(a_2 holder, Object item);

    public void setData(List<? extends T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public a_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(g(), parent, false);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return f(parent, itemView);
    }

    @Override
    public void onBindViewHolder(a_2 holder, int position) {
        i(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
