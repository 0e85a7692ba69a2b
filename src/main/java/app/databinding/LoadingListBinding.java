/*
 * Declares the abstract base for list screens that have a loading animation and a refresh layout.
 * It holds an event handler and a view model, which subclasses set and bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.meme.MemeViewModel;
import ui.home.AnimViewModel;

public abstract class LoadingListBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public MemeViewModel eventHandler;

  public AnimViewModel viewModel;

  public LoadingListBinding(Object _bindingComponent, View _root,
      LottieAnimationView loadingView, SmartRefreshLayout refreshLayout) {
    // Two observable slots; BannerListBinding registers its items and banners LiveData as local
    // ids 0 and 1.
    super(_bindingComponent, _root, 2);
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setEventHandler(@Nullable MemeViewModel eventHandler);

  public abstract void setViewModel(@Nullable AnimViewModel viewModel);
}
