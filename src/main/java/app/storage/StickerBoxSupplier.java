/*
 * Zero-argument function run once by stickerBoxLazy in BoxStores. It fetches the Sticker box from
 * the shared store, opening the store first if needed.
 */
package app.storage;

import com.lorsavo.pictool.model.Sticker;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class StickerBoxSupplier extends Lambda implements Function0 {
    public static final StickerBoxSupplier INSTANCE = new StickerBoxSupplier();

    public StickerBoxSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return BoxStores.INSTANCE.getStore().boxFor(Sticker.class);
    }
}
