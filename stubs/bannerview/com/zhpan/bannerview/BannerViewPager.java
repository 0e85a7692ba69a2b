/*
 * Stand-in for BannerViewPager (com.zhpan.bannerview, not served): pages a banner list in a
 * ViewPager2 and turns the pages on its own. Members keep the names the app uses: f = the options
 * manager (f.a() = the options: a = interval ms, b = auto play, c = loop, h = indicator style,
 * i = scale of the side pages, k = scroll duration, m = page margin), h = the adapter, f() = create,
 * h() = whether it loops, j(list) = refreshData. Auto play pauses with the lifecycle it observes.
 */
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout implements DefaultLifecycleObserver {
    public static final class Options {
        public int a = 3000;
        public boolean b;
        public boolean c;
        public int h;
        public float i = 1f;
        public int k = 500;
        public int m;
    }

    public static final class Manager {
        private final Options options = new Options();

        public Options a() {
            return options;
        }
    }

    public final Manager f = new Manager();
    public b_2 h;
    private final ViewPager2 pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean created;
    private List<? extends T> pending;
    private boolean paused;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int count = h == null ? 0 : h.getItemCount();
            if (count > 1) {
                int next = pager.getCurrentItem() + 1;
                if (next >= count) {
                    next = f.a().c ? 0 : count - 1;
                }
                pager.setCurrentItem(next, true);
            }
            schedule();
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public b_2 getAdapter() {
        return h;
    }

    /** Whether the banner loops. */
    public boolean h() {
        return f.a().c;
    }

    /** create */
    public void f() {
        if (h == null) {
            throw new IllegalArgumentException("set an adapter first");
        }
        Options options = f.a();
        if (pending != null) {
            h.setData(pending);
            pending = null;
        }
        pager.setAdapter(h);
        pager.setOffscreenPageLimit(1);
        final float scale = options.i;
        final int margin = options.m;
        pager.setPageTransformer((page, position) -> {
            float s = 1f - (1f - scale) * Math.min(1f, Math.abs(position));
            page.setScaleY(s);
            page.setTranslationX(-position * margin);
        });
        created = true;
        schedule();
    }

    /** refreshData; a list given before the adapter is kept until create. */
    public void j(List<? extends T> list) {
        if (h == null) {
            pending = list;
        } else {
            h.setData(list);
            if (created) {
                pager.setCurrentItem(0, false);
                schedule();
            }
        }
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    private void schedule() {
        handler.removeCallbacks(turn);
        if (created && f.a().b && !paused && isAttachedToWindow() && h != null && h.getItemCount() > 1) {
            handler.postDelayed(turn, Math.max(500, f.a().a));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        paused = false;
        schedule();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        paused = true;
        handler.removeCallbacks(turn);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        handler.removeCallbacks(turn);
    }
}
