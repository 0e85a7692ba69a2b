/*
 * Callback that removes one sticker from the view model's current meme, marks the meme as changed,
 * saves it and refreshes the meme LiveData.
 */
package app.meme;

import com.lorsavo.pictool.model.Meme;
import com.lorsavo.pictool.model.Sticker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class RemoveStickerAction extends Lambda implements Function0 {
    public final Sticker sticker;
    public final ZendeLixViewModel viewModel;

    public RemoveStickerAction(ZendeLixViewModel zendeLixViewModel, Sticker sticker) {
        super(0);
        this.viewModel = zendeLixViewModel;
        this.sticker = sticker;
    }

    @Override
    public final Object invoke() {
        List stickers;
        // The live value is read again before each step; with no current meme each step is skipped
        // and only the refresh runs.
        Meme meme = (Meme) this.viewModel.meme.getValue();
        if (!(meme == null || (stickers = meme.getStickers()) == null)) {
            // List.remove uses equals and drops only the first match; a sticker not in the list
            // leaves it unchanged.
            stickers.remove(this.sticker);
        }
        Meme meme2 = (Meme) this.viewModel.meme.getValue();
        if (meme2 != null) {
            meme2.setHasChanged(true);
        }
        Meme meme3 = (Meme) this.viewModel.meme.getValue();
        if (meme3 != null) {
            meme3.saveToObjectBox();
        }
        this.viewModel.meme.refresh();
        return Unit.INSTANCE;
    }
}
