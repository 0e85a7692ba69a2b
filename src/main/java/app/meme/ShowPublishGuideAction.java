/*
 * Shows a guide anchored on the upload button of the fragment's page at most once per
 * MemeEventNames.tagPublish flag. The flag is checked, then marked before the guide is built, so
 * any later run finds it set and skips. PublishGuideView is the guide's content and
 * PublishGuideDismiss its dismiss handler. The fragment's binding must already be set, because a
 * null binding throws rather than skipping.
 */
package app.meme;

import android.content.Context;
import android.widget.ImageButton;

import app.databinding.PageBinding;
import flags.FlagStore;
import util.Utils;
import kotlin.jvm.internal.Intrinsics;

public final class ShowPublishGuideAction extends kotlin.jvm.internal.Lambda implements functions.Function0 {
    public final ZendeLixFragment fragment;

    @Override
    public final Object d() {
        MemeEventNames eventNames = MemeEventNames.INSTANCE;
        Context context = fragment.requireContext();

        PageBinding pageBinding = fragment.binding;
        if (pageBinding != null) {
            ImageButton publishButton = pageBinding.uploadButton;

            String str = MemeEventNames.tagPublish;
            // Marking comes before the builder runs, so even if showing the guide fails, it is not
            // tried again.
            if (!FlagStore.has(str)) {
                FlagStore.mark(str);

                // Same builder settings as the tray guide in ZendeLixTask.
                com.binioter.guideview.e_2 builder = new com.binioter.guideview.e_2();
                builder.g(publishButton);
                builder.c(180);
                builder.d(20);
                builder.e(5);
                PublishGuideView component = new PublishGuideView();
                builder.f(new PublishGuideDismiss(null));
                builder.a(component);
                builder.b().c(Utils.getBaseActivity(context), null);
            }
            return kotlin.Unit.INSTANCE;
        } else {
            // Throws UninitializedPropertyAccessException with "mBinding"; no guide is shown.
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    public ShowPublishGuideAction(ZendeLixFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
