/* Part of the BannerViewPager stand-in (com.zhpan.bannerview, not served): the page view holder, BaseViewHolder. */
package dn;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class a_2<T> extends RecyclerView.ViewHolder {
    public a_2(View itemView) {
        super(itemView);
    }
}
