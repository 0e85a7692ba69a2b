package app.storage;

import com.lorsavo.pictool.model.Sticker;

import xp.Function0;

import yp.Lambda;

public final class StickerBoxSupplier extends Lambda implements Function0 {
    public static final StickerBoxSupplier INSTANCE = new StickerBoxSupplier();

    public StickerBoxSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Goes through BoxStores.getStore, so the store supplier runs before this box is built.
        return BoxStores.INSTANCE.getStore().b(Sticker.class);
    }
}
