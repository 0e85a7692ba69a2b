/*
 * Abstract binding for a layout that shows a list of stickers, which concrete subclasses receive
 * through setStickers and keep in mStickers.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorsavo.pictool.model.Sticker;

import java.util.List;

public abstract class StickerListBinding extends ViewDataBinding {
    public List<Sticker> mStickers;

    public StickerListBinding(Object _bindingComponent, View root) {
        super(_bindingComponent, root, 0);
    }

    public abstract void setStickers(final List<Sticker> stickers);
}
