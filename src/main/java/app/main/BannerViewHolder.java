/*
 * Holds the data binding attached to a banner item view, so the adapter can set variables on it
 * each time it binds.
 */
package app.main;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorsavo.pictool.model.Banner;

import kotlin.jvm.internal.Intrinsics;

public final class BannerViewHolder extends dn.a_2<Banner> {

    /**
     * Bound once in the constructor; the adapter checks it for null before every use.
     */
    public final ViewDataBinding binding;

    public BannerViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        binding = androidx.databinding.DataBindingUtil.bind(itemView);
    }
}
