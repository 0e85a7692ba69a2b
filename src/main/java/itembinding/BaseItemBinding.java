package itembinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.meme.StickerViewModel;

import com.lorsavo.pictool.lib.widget.PTImageView;

import app.meme.ZendeLixViewModel;

/**
 * Base of the sticker layer row: the drag handle and the to-top button. One observed field, the
 * sticker LiveData.
 */
public abstract class BaseItemBinding extends ViewDataBinding {
    public ZendeLixViewModel mViewModel;
    public StickerViewModel mStickerViewModel;
    public final PTImageView drag;
    public final Button toTop;

    public BaseItemBinding(Object bindingComponent, View root, PTImageView drag, Button toTop) {
        super(bindingComponent, root, 1);
        this.drag = drag;
        this.toTop = toTop;
    }
}
