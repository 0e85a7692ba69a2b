/*
 * Row config that binds Meme items to the item_remote_meme layout, whose id doubles as the row's
 * view type.
 */
package adapter;

import com.lorsavo.pictool.R;
import com.lorsavo.pictool.model.Meme;

/**
 * The sticker-pack rows of a feed list.
 */
public class StickerAdapterConfig extends ItemAdapterConfig<Meme> {

    public StickerAdapterConfig() {
        super(R.layout.item_remote_meme);
    }

    @Override
    public boolean isForItem(Object item) {
        return item instanceof Meme;
    }
}
