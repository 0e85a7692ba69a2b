/*
 * Abstract binding for a sticker item: holds the sticker and ZendeLixViewModel for a subclass to
 * apply, observes one local field, and keeps the image view passed in.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.meme.ZendeLixViewModel;

import com.lorsavo.pictool.lib.widget.PTImageView;
import com.lorsavo.pictool.model.Sticker;

public abstract class StickerItemBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    protected Sticker mSticker;
    protected ZendeLixViewModel mStickerViewModel;
    public final PTImageView iv;

    static {
        DEFAULT_ID = 0;
    }

    public StickerItemBinding(Object bindingComponent, View root, PTImageView imageView) {
        super(bindingComponent, root, 1);
        this.iv = imageView;
    }

    public abstract void setSticker(Sticker sticker);

    public abstract void setStickerViewModel(ZendeLixViewModel stickerViewModel);
}
