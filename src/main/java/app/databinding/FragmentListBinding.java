/*
 * Abstract binding for a list screen with a Lottie animation view and a SmartRefreshLayout. It
 * holds a MemeViewModel and a HomeViewModel that concrete subclasses accept through the two
 * abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.meme.MemeViewModel;
import ui.home.HomeViewModel;

public abstract class FragmentListBinding extends ViewDataBinding {
    public static final int NO_FLAG;
    // variables
    public HomeViewModel mRefreshModel;
    public MemeViewModel mViewModel;
    // views
    public final LottieAnimationView animationView;
    public final SmartRefreshLayout refreshLayout;

    static {
        NO_FLAG = 0;
    }

    public FragmentListBinding(Object _bindingComponent, View root, LottieAnimationView animationView, SmartRefreshLayout refreshLayout) {
        // Reserves two local field slots in the base for fields a subclass observes.
        super(_bindingComponent, root, 2);

        this.animationView = animationView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(MemeViewModel viewModel);

    public abstract void setRefreshModel(HomeViewModel refreshModel);
}
