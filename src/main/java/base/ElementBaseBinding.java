package base;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.meme.MemeRouter;

import com.lorsavo.pictool.model.Meme;

/**
 * Base of the meme card layout: the meme and the router that opens it.
 */
public abstract class ElementBaseBinding extends ViewDataBinding {
    public Meme mItem;
    public MemeRouter mPresenter;

    public ElementBaseBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
