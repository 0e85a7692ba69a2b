package app.storage;

import com.lorsavo.pictool.model.Meme;
import com.lorsavo.pictool.model.Project;
import com.lorsavo.pictool.model.Sticker;

import io.objectbox.BoxStore;

import lp.l_2;

import sn.a_2;

public final class BoxStores {
    public static final BoxStores INSTANCE = new BoxStores();

    /**
     * Each box supplier calls getStore, so the first box request also builds the store.
     */
    public static final l_2 storeLazy = (l_2) fa.a_2.l(BoxStoreSupplier.INSTANCE);

    public static final l_2 memeBoxLazy = (l_2) fa.a_2.l(MemeBoxSupplier.INSTANCE);

    public static final l_2 stickerBoxLazy
            = (l_2) fa.a_2.l(StickerBoxSupplier.INSTANCE);

    public static final l_2 projectBoxLazy
            = (l_2) fa.a_2.l(ProjectBoxSupplier.INSTANCE);


    public static final BoxStore getStore() {
        Object value = storeLazy.getValue();
        return (BoxStore)value;
    }

    /**
     * Unchecked cast; the type holds only while MemeBoxSupplier keeps asking the store for
     * Meme.class.
     */
    public final a_2<Meme> getMemeBox() {
        Object value = memeBoxLazy.getValue();
        return (a_2<Meme>)value;
    }

    public final a_2<Project> getProjectBox() {
        Object value = projectBoxLazy.getValue();
        return (a_2<Project>)value;
    }

    public final a_2<Sticker> getStickerBox() {
        Object value = stickerBoxLazy.getValue();
        return (a_2<Sticker>)value;
    }
}
