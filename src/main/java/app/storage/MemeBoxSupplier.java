/*
 * Zero-argument function run once by memeBoxLazy in BoxStores. It fetches the Meme box from the
 * shared store, opening the store first if needed.
 */
package app.storage;

import com.lorsavo.pictool.model.Meme;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MemeBoxSupplier extends Lambda implements Function0 {
    public static final MemeBoxSupplier INSTANCE = new MemeBoxSupplier();

    public MemeBoxSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return BoxStores.INSTANCE.getStore().boxFor(Meme.class);
    }
}
