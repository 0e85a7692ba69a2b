/*
 * Holds the sticker panel's tab strip, view pager, root panel and container frame for a binding
 * subclass that resolves them from the layout. The 0 passed to ViewDataBinding means no observable
 * fields are tracked. Subclasses must also supply bindViews.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ralsanor.photoeditor.features.sticker.adapter.RecyclerTabLayout;

public abstract class BaseStickerPanelBinding extends ViewDataBinding {

    public final RecyclerTabLayout tabLayout;
    public final FrameLayout ntbContainer;
    public final ConstraintLayout rootPanel;
    public final ViewPager viewPager;

    public BaseStickerPanelBinding(Object bindingComponent, View view, RecyclerTabLayout tabLayout, ConstraintLayout rootPanel, ViewPager viewPager, FrameLayout ntbContainer) {
        super(bindingComponent, view, 0);
        this.tabLayout = tabLayout;
        this.rootPanel = rootPanel;
        this.viewPager = viewPager;
        this.ntbContainer = ntbContainer;
    }

    /**
     * Subclasses implement this as the hook for any extra view setup; callers can invoke it at any
     * time after construction.
     */
    public abstract void bindViews();

    public static final int DEFAULT_STATE = 0;
}
