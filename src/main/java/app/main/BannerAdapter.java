/*
 * Binds Banner items into pages built from R.layout.item_banner. f wraps each inflated view in a
 * BannerViewHolder. i then pushes the shared BannerHandler and the item into that holder's data
 * binding, and ties the binding to the activity found from the view's context. Every page gets the
 * same listener instance.
 */
package app.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.home.BannerHandler;

import com.lorsavo.pictool.R;

import com.lorsavo.pictool.model.Banner;

import kotlin.jvm.internal.Intrinsics;

import util.Utils;

public final class BannerAdapter extends com.zhpan.bannerview.b_2<Banner, BannerViewHolder> {

    /**
     * Set once in the constructor and handed unchanged to every bound page.
     */
    public final BannerHandler listener;

    public BannerAdapter(BannerHandler bannerHandler) {
        listener = bannerHandler;
    }

    @Override
    public final dn.a_2 f(ViewGroup parent, View itemView) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        return new BannerViewHolder(itemView);
    }

    /**
     * Layout resource id; the holder created in f binds to the view inflated from it.
     */
    @Override
    public final int g() {
        return R.layout.item_banner;
    }

    /**
     * Both arguments are cast before the null checks, so a holder of another type fails with
     * ClassCastException. Each of the three binding steps is skipped on its own when the holder's
     * binding is null.
     */
    @Override
    public final void i(dn.a_2 holder, Object obj) {
        BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
        Banner data = (Banner) obj;
        Intrinsics.checkNotNullParameter(bannerViewHolder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");
        final ViewDataBinding binding = bannerViewHolder.binding;
        if (binding != null) {
            binding.setVariable(13, listener);
        }
        ViewDataBinding viewDataBinding = bannerViewHolder.binding;
        if (viewDataBinding != null) {
            viewDataBinding.setVariable(6, data);
        }
        ViewDataBinding viewDataBinding2 = bannerViewHolder.binding;
        if (viewDataBinding2 != null) {
            // The lifecycle owner is resolved through Utils.getBaseActivity from the item view's
            // context, not from the parent passed to f.
            Context context = bannerViewHolder.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            viewDataBinding2.setLifecycleOwner(Utils.getBaseActivity(context));
        }
    }
}
