package app.meme;

import android.content.Context;

import com.lorsavo.pictool.lib.widget.PTImageView;

import kotlin.Unit;
import app.databinding.PageBinding;
import functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import flags.FlagStore;
import util.Utils;

/**
 * This is the second guide step, after AddStickerGuideAction. It anchors on the edit-image view
 * and hands off to ShowPublishGuideAction.
 */
public final class EditImageGuideAction extends Lambda implements Function0 {
    public final ZendeLixFragment fragment;

    @Override // functions.Function0
    public final Object d() {
        MemeEventNames memeGuides = MemeEventNames.INSTANCE;
        Context context = this.fragment.requireContext();
        PageBinding binding = this.fragment.binding;
        // The guide has nothing to anchor to without a binding, so this throws.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        PTImageView editImage = binding.editNameIcon;
        Intrinsics.checkNotNullExpressionValue(editImage, "mBinding.editImage");
        ShowPublishGuideAction nextAction = new ShowPublishGuideAction(this.fragment);
        String key = MemeEventNames.tagEditName;
        // The guide is shown only once; afterwards the next guide runs directly
        if (FlagStore.has(key)) {
            nextAction.d();
        } else {
            // The flag is set before the guide is shown, so a guide that fails to appear is never
            // retried.
            FlagStore.mark(key);
            com.binioter.guideview.e_2 guideBuilder = new com.binioter.guideview.e_2();
            guideBuilder.g(editImage);
            guideBuilder.c(180);
            guideBuilder.d(20);
            guideBuilder.e(5);
            EditNameGuideView guideView = new EditNameGuideView();
            // Dismissing this guide runs ShowPublishGuideAction, continuing the chain.
            guideBuilder.f(new EditNameGuideDismiss(nextAction));
            guideBuilder.a(guideView);
            guideBuilder.b().c(Utils.getBaseActivity(context), null);
        }
        return Unit.INSTANCE;
    }

    public EditImageGuideAction(ZendeLixFragment zendeLixFragment) {
        super(0);
        this.fragment = zendeLixFragment;
    }
}
