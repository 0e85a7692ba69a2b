/*
 * Base for one item type of a multi-type list adapter. A subclass gives the layout id and view
 * type, onCreateViewHolder inflates that layout into a holder, and convert fills the holder with
 * one data object. Header and footer lists are built lazily on first access.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

@SuppressWarnings("rawtypes")
public abstract class BaseAdapterItem<T> {

    public Context context;

    /**
     * 获取Item的布局Id
     *
     * @return 布局id
     */
    public abstract int getLayoutId();

    /**
     * 获取item的类型
     *
     * @return item类型
     */
    public abstract int getItemViewType();

    /**
     * 创建BaseViewHolder
     */
    public BaseViewHolder onCreateViewHolder(final ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // With attachToRoot false, inflating returns the new row itself, sized by the parent's
        // layout params, without adding it to the parent.
        BaseViewHolder baseViewHolder = new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));

        return baseViewHolder;
    }

    /**
     * 初始化 Holder 的数据
     *
     * @param holder Holder 实例
     * @param data   实体数据
     */
    public abstract void convert(final BaseViewHolder holder, T data);

    public void onViewRecycled(BaseViewHolder holder) {
        // The default only rejects a null holder.
        Intrinsics.checkNotNullParameter(holder, "holder");
    }

    /**
     * Each item gets its own lists: the shared factory makes a new ArrayList on every call, and
     * the lazy keeps its first result. NONE mode skips locking, so first access must not race
     * across threads.
     */
    public final Lazy headers = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, HeaderListFactory.INSTANCE);
    public final Lazy footers = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, FooterListFactory.INSTANCE);


    private static final class HeaderListFactory extends Lambda implements xp.a_2 {
        public static final HeaderListFactory INSTANCE = new HeaderListFactory();

        public HeaderListFactory() {
            super(0);
        }

        @Override
        public final Object d() {
            return new ArrayList<>();
        }
    }

    private static final class FooterListFactory extends Lambda implements xp.a_2 {
        public static final FooterListFactory INSTANCE = new FooterListFactory();

        public FooterListFactory() {
            super(0);
        }

        @Override
        public final Object d() {
            return new ArrayList<>();
        }
    }
}
