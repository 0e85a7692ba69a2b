/*
 * Process-wide access to the ObjectBox store and its Meme, Project and Sticker boxes, each built
 * on first request through a Kotlin lazy and cached after that. Every box supplier calls getStore,
 * so asking for any box first opens the store if it is not open yet.
 */
package app.storage;

import com.lorsavo.pictool.model.Meme;
import com.lorsavo.pictool.model.Project;
import com.lorsavo.pictool.model.Sticker;

import io.objectbox.BoxStore;

import kotlin.Lazy;

import io.objectbox.Box;

public final class BoxStores {
    public static final BoxStores INSTANCE = new BoxStores();

    public static final Lazy storeLazy = kotlin.LazyKt.lazy(BoxStoreSupplier.INSTANCE);

    public static final Lazy memeBoxLazy = kotlin.LazyKt.lazy(MemeBoxSupplier.INSTANCE);

    public static final Lazy stickerBoxLazy
            = kotlin.LazyKt.lazy(StickerBoxSupplier.INSTANCE);

    public static final Lazy projectBoxLazy
            = kotlin.LazyKt.lazy(ProjectBoxSupplier.INSTANCE);


    /**
     * getStore is static, while the box getters are reached through INSTANCE.
     */
    public static final BoxStore getStore() {
        Object value = storeLazy.getValue();
        return (BoxStore)value;
    }

    public final Box<Meme> getMemeBox() {
        Object value = memeBoxLazy.getValue();
        return (Box<Meme>)value;
    }

    public final Box<Project> getProjectBox() {
        Object value = projectBoxLazy.getValue();
        return (Box<Project>)value;
    }

    public final Box<Sticker> getStickerBox() {
        Object value = stickerBoxLazy.getValue();
        return (Box<Sticker>)value;
    }
}
