package itembinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorsavo.pictool.model.Sticker;

import app.meme.ZendeLixViewModel;

/**
 * Base of the sticker cell of the meme detail: the view model and the sticker.
 */
public abstract class ElementBaseBinding extends ViewDataBinding {
    public ZendeLixViewModel mViewModel;
    public Sticker mSticker;

    public ElementBaseBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
