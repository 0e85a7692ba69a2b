/*
 * Reacts to a pick in a bottom-sheet grid. If the picked BasicGridItem equals the stored target,
 * it asks MemeViewModel to confirm deleting the stored meme; any other item does nothing.
 */
package app.meme;

import android.content.Context;

import com.lorsavo.pictool.model.Meme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.afollestad.materialdialogs.bottomsheets.BasicGridItem;

public final class MemeSelectionCallback extends Lambda implements Function1 {
    public final BasicGridItem target;
    public final MemeViewModel viewModel;
    public final Context context;
    public final Meme meme;

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        BasicGridItem option = (BasicGridItem) obj;
        Intrinsics.checkNotNullParameter(option, "it");
        // Compared with equals through Intrinsics.areEqual, so an equal but distinct item instance
        // also matches.
        if (Intrinsics.areEqual(option, this.target)) {
            // The context and meme come from the constructor, and the third argument is passed as
            // null.
            this.viewModel.confirmDelete(this.context, this.meme, null);
        }
        return Unit.INSTANCE;
    }

    public MemeSelectionCallback(BasicGridItem option, MemeViewModel memeViewModel, Context context2, Meme meme2) {
        super(1);
        this.target = option;
        this.viewModel = memeViewModel;
        this.context = context2;
        this.meme = meme2;
    }
}
