package app.main;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BannerBinding;
import app.home.BannerHandler;
import app.rate.RecyclerViewExt;

import com.lorsavo.pictool.R;
import com.lorsavo.pictool.model.BannerList;

import i6.ItemAdapter;

/**
 * Binding adapter of the feeds: while the handler has banners, the list shows them (widget_banner)
 * as its header; the header then follows the handler's banner list by itself.
 */
public final class BannerHeader {

    public static void bind(RecyclerView recyclerView, BannerList bannerList, BannerHandler handler) {
        ItemAdapter adapter = RecyclerViewExt.getOrCreateAdapter(recyclerView);
        if (handler == null || bannerList == null || bannerList.getList() == null || bannerList.getList().isEmpty()) {
            return;
        }
        if (adapter.hasHeaderLayout()) {
            return;
        }
        BannerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(recyclerView.getContext()), R.layout.widget_banner, recyclerView, false);
        if (recyclerView.getContext() instanceof LifecycleOwner) {
            binding.setLifecycleOwner((LifecycleOwner) recyclerView.getContext());
        }
        binding.setItem(handler);
        adapter.addHeaderView(binding.getRoot());
    }
}
