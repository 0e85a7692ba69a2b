/*
 * Abstract base for list bindings that hold a Lottie animation view, a pull-to-refresh layout and
 * a MemeViewModel, which subclasses assign in setViewModel. It tells ViewDataBinding to reserve
 * one observed-field slot.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import app.meme.MemeViewModel;

public abstract class BaseListBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final LottieAnimationView lottieView;
    public final SmartRefreshLayout refreshLayout;
    public MemeViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public abstract void setViewModel(MemeViewModel ViewModel);

    public BaseListBinding(Object _bindingComponent, View _root, LottieAnimationView lottieView2, SmartRefreshLayout refreshLayout2) {
        super(_bindingComponent, _root, 1);
        this.lottieView = lottieView2;
        this.refreshLayout = refreshLayout2;
    }
}
