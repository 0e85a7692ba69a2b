/*
 * Keeps a horizontal RecyclerView of tabs in step with a ViewPager. setUpWithAdapter must be
 * called to wire it: it installs the adapter and listens on that adapter's viewPager. While the
 * pager drags, the strip scrolls, and when a page is selected all tabs are rebound.
 */
package com.ralsanor.photoeditor.features.sticker.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * A horizontal tab strip on a RecyclerView that follows a ViewPager: the tab of the page shown is
 * scrolled into view once the pager has moved past the position threshold.
 */
public class RecyclerTabLayout extends RecyclerView {
    /**
     * Page offset past which the next page's tab is scrolled to; 0.6 by default.
     */
    private float positionThreshold = 0.6f;
    private StickerTabAdapter tabAdapter;

    public RecyclerTabLayout(Context context) {
        this(context, null);
    }

    public RecyclerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setPositionThreshold(float positionThreshold) {
        this.positionThreshold = positionThreshold;
    }

    public void setUpWithAdapter(StickerTabAdapter adapter) {
        tabAdapter = adapter;
        setAdapter(adapter);
        adapter.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // E.g. at page 2 with offset 0.7, which is above 0.6, tab 3 is brought into view.
                int target = positionOffset > positionThreshold ? position + 1 : position;
                if (target < adapter.getItemCount()) {
                    scrollToPosition(target);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Rebinding all rows lets StickerTabAdapter redraw each tab's alpha for the new
                // current page.
                tabAdapter.notifyDataSetChanged();
                scrollToPosition(position);
            }
        });
    }
}
