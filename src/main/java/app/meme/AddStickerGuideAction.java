/*
 * Runs the add-sticker step of a chain of one-time guides on ZendeLixFragment's page. If FlagStore
 * already holds the add-sticker key, it goes straight on to EditImageGuideAction. Otherwise it
 * sets the key and shows a guide over the binding's addSticker button using AddStickerGuideView,
 * and dismissing that guide runs EditImageGuideAction. Either path ends by returning Unit.
 */
package app.meme;

import android.content.Context;
import android.widget.Button;

import kotlin.Unit;
import app.databinding.PageBinding;
import functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import flags.FlagStore;
import util.Utils;

public final class AddStickerGuideAction extends Lambda implements Function0 {
    public final ZendeLixFragment fragment;

    @Override // functions.Function0
    public final Object d() {
        MemeEventNames memeGuides = MemeEventNames.INSTANCE;
        Context context = this.fragment.requireContext();
        PageBinding binding = this.fragment.binding;
        // The fragment's binding must be set before this runs; if it is null, the Kotlin helper
        // throws and names the property mBinding.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Button addSticker = binding.addSticker;
        Intrinsics.checkNotNullExpressionValue(addSticker, "mBinding.addSticker");
        // Built before the branch so that both paths lead to the same next step.
        EditImageGuideAction nextAction = new EditImageGuideAction(this.fragment);
        String key = MemeEventNames.tagAddSticker;
        // The guide is shown only once; afterwards the next guide runs directly
        if (FlagStore.has(key)) {
            nextAction.d();
        } else {
            // The flag is set before the guide is built, so a second call skips straight to the
            // next step even while this guide is still on screen.
            FlagStore.mark(key);
            com.binioter.guideview.e_2 guideBuilder = new com.binioter.guideview.e_2();
            guideBuilder.g(addSticker);
            guideBuilder.c(180);
            guideBuilder.d(20);
            guideBuilder.e(5);
            AddStickerGuideView guideView = new AddStickerGuideView();
            // The dismiss listener holds nextAction, so closing this guide runs
            // EditImageGuideAction's d().
            guideBuilder.f(new AddStickerGuideDismiss(nextAction));
            guideBuilder.a(guideView);
            guideBuilder.b().c(Utils.getBaseActivity(context), null);
        }
        return Unit.INSTANCE;
    }

    public AddStickerGuideAction(ZendeLixFragment zendeLixFragment) {
        super(0);
        this.fragment = zendeLixFragment;
    }
}
