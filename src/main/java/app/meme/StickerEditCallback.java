/*
 * Consumes the BaseResult of a sticker edit. On status -1, it copies the resulting Project's id
 * and local uri into the sticker, stores the sticker, marks and saves the view model's current
 * meme, and logs sticker_edit. Any other status leaves everything unchanged.
 */
package app.meme;

import com.lorsavo.pictool.lib.base.BaseResult;
import com.lorsavo.pictool.model.Meme;
import com.lorsavo.pictool.model.Project;
import com.lorsavo.pictool.model.Sticker;

import analytics.Analytics;
import consumers.ResultConsumer;
import kotlin.jvm.internal.Intrinsics;
import app.storage.BoxStores;

/**
 * accept reads the fields as a Sticker and a ZendeLixViewModel.
 */
public final class StickerEditCallback implements ResultConsumer {
    /**
     * These fields are typed Object and cast in accept, so a wrong type shows up there as a
     * ClassCastException.
     */
    public final Object sticker;
    public final Object viewModel;

    @Override // consumers.ResultConsumer
    public final void accept(Object obj) {
        Sticker sticker2 = (Sticker) this.sticker;
        ZendeLixViewModel zendeLixViewModel = (ZendeLixViewModel) this.viewModel;
        BaseResult baseResult = (BaseResult) obj;
        if (baseResult.getStatus() == -1) {
            Object data = baseResult.getData();
            // A status of -1 with null data throws here, before the sticker is changed.
            Intrinsics.checkNotNull(data);
            sticker2.setLocalPid(((Project) data).getPId());
            Object data2 = baseResult.getData();
            Intrinsics.checkNotNull(data2);
            sticker2.setLocalUri(((Project) data2).getLocalUri());
            sticker2.invalidate();
            BoxStores.INSTANCE.getStickerBox().put(sticker2);
            // A null current meme skips the change mark and the save, but l() is still called on
            // the holder.
            Meme meme = zendeLixViewModel.meme.d();
            if (meme != null) {
                meme.setHasChanged(true);
            }
            Meme meme2 = zendeLixViewModel.meme.d();
            if (meme2 != null) {
                meme2.saveToObjectBox();
            }
            zendeLixViewModel.meme.l();
            // Logged with no parameters, after the stores above.
            Analytics.instance.logEvent("sticker_edit", null);
        }
    }

    public StickerEditCallback(Object sticker2, Object viewModel2) {
        this.sticker = sticker2;
        this.viewModel = viewModel2;
    }
}
