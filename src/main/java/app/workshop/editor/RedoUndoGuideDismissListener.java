/*
 * On dismissal, shows a guide built from RedoUndoGuidePage that targets the toolbar's bottom bar,
 * but only while the project_redo_undo flag is absent from FlagStore. The flag is marked before
 * the guide is built, so later dismissals do nothing.
 */
package app.workshop.editor;

import android.content.Context;

import com.binioter.guideview.e_2;

import app.databinding.StickerLayoutBaseBinding;

import flags.FlagStore;

import util.Utils;

public final class RedoUndoGuideDismissListener implements e_2.b_2 {
    public final Context context;
    public final StickerLayoutBaseBinding binding;

    public RedoUndoGuideDismissListener(Context context, StickerLayoutBaseBinding binding) {
        this.context = context;
        this.binding = binding;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void onDismiss() {
        Context context = this.context;
        StickerLayoutBaseBinding binding = this.binding;
        // The redo/undo guide is shown only once
        if (!FlagStore.has("project_redo_undo")) {
            // Marked first, so the flag is already set even if building or showing the guide
            // throws.
            FlagStore.mark("project_redo_undo");
            e_2 guide = new e_2();
            guide.g(binding.toolbar.bottomBar);
            guide.c(150);
            guide.d(20);
            guide.e(10);
            guide.a(new RedoUndoGuidePage());
            guide.b().c(Utils.getBaseActivity(context), null);
        }
    }
}
