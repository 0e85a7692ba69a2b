package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.home.BannerHandler;
import app.meme.MemeViewModel;

import com.lorsavo.pictool.model.Banner;
import com.lorsavo.pictool.model.Meme;

/**
 * Base of the banner row (handler, banner) and of the meme row (presenter, item). No observable
 * fields.
 */
public abstract class TabsBaseBinding extends ViewDataBinding {
    public BannerHandler handler;
    public Banner banner;
    public MemeViewModel mPresenter;
    public Meme mItem;

    public TabsBaseBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
