/*
 * Adapter for the tab strip, with one icon per StickerPackage built in code. Each icon is dimmed
 * unless its position is the pager's current page. A tap moves the shared viewPager, whose page
 * listener in RecyclerTabLayout then rebinds the tabs.
 */
package com.ralsanor.photoeditor.features.sticker.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * The tab icons of the sticker panel; a tap shows that package's page.
 */
public final class StickerTabAdapter extends RecyclerView.Adapter<StickerTabAdapter.TabHolder> {
    public final ViewPager viewPager;
    public final List<StickerPackage> packages;

    public StickerTabAdapter(ViewPager viewPager, List<StickerPackage> packages) {
        this.viewPager = viewPager;
        this.packages = packages;
    }

    @Override
    public TabHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A 48 dp square in pixels, e.g. 96 at density 2, with a sixth of that, 16, as padding on
        // each side.
        int size = (int) (48 * parent.getResources().getDisplayMetrics().density);
        ImageView icon = new ImageView(parent.getContext());
        icon.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        icon.setPadding(size / 6, size / 6, size / 6, size / 6);
        return new TabHolder(icon);
    }

    @Override
    public void onBindViewHolder(TabHolder holder, int position) {
        // The cast holds because onCreateViewHolder makes every item view an ImageView.
        ImageView icon = (ImageView) holder.itemView;
        icon.setImageURI(packages.get(position).getIcon());
        // The shown page's tab is fully opaque, the others dimmed.
        icon.setAlpha(position == viewPager.getCurrentItem() ? 1.0f : 0.5f);
        // The position is read when the tab is tapped, not the one bound here.
        icon.setOnClickListener(v -> viewPager.setCurrentItem(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    public static final class TabHolder extends RecyclerView.ViewHolder {
        public TabHolder(ImageView itemView) {
            super(itemView);
        }
    }
}
