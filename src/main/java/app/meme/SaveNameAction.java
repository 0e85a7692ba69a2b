/*
 * Positive action of the name text dialog. It sets the meme name from the dialog's textLiveData,
 * sets hasChanged and calls saveToObjectBox, then calls l() on viewModel.meme. Every step reads
 * the meme again and skips if it is null.
 */
package app.meme;

import com.lorsavo.pictool.model.Meme;

import ui.dialog.TextDialogModel;

public final class SaveNameAction extends kotlin.jvm.internal.Lambda implements xp.a_2 {
    public final ZendeLixViewModel viewModel;
    public final TextDialogModel draft;

    @Override
    public final Object d() {
        Meme d2 = viewModel.meme.d();
        if (d2 != null) {
            d2.setName(draft.textLiveData.d());
        }
        Meme d3 = viewModel.meme.d();
        if (d3 != null) {
            // Setting this flag is what lets ZendeLixFragment.onDestroy consider the meme for
            // sync.
            d3.setHasChanged(true);
        }
        Meme d4 = viewModel.meme.d();
        if (d4 != null) {
            d4.saveToObjectBox();
        }
        viewModel.meme.l();
        return kotlin.Unit.INSTANCE;
    }

    public SaveNameAction(ZendeLixViewModel viewModel, TextDialogModel draft) {
        super(0);
        this.viewModel = viewModel;
        this.draft = draft;
    }
}
