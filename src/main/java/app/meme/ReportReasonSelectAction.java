/*
 * Handles a pick from a ChoiceDialogModel of report reasons. A non-negative index is turned into
 * its reason string, and a ReportMemeCoroutine is launched in the fragment view model's scope with
 * that reason and the fragment's context.
 */
package app.meme;

import android.content.Context;

import kotlin.Unit;
import ui.dialog.ChoiceDialogModel;
import kotlin.jvm.functions.Function1;
import app.rate.AndroidUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import coroutines.CoroutineLauncherKt;

public final class ReportReasonSelectAction extends Lambda implements Function1 {
    public final ZendeLixFragment fragment;
    public final ChoiceDialogModel reasons;

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        // Negative indexes do nothing and still return Unit.
        if (intValue >= 0) {
            ZendeLixFragment zendeLixFragment = this.fragment;
            ZendeLixViewModel zendeLixViewModel = zendeLixFragment.viewModel;
            if (zendeLixViewModel != null) {
                Context context = zendeLixFragment.requireContext();
                // The index selects the reason by position; for example, index 2 reports the third
                // entry of reasons.choices.
                String str = this.reasons.choices.get(intValue);
                Intrinsics.checkNotNullParameter(str, "reason");
                CoroutineLauncherKt.launch(AndroidUtils.getViewModelScope(zendeLixViewModel), null, 0, new ReportMemeCoroutine(zendeLixViewModel, str, context, null), 3);
            } else {
                // Reached only when a valid index arrives before the fragment's viewModel is set.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }

    public ReportReasonSelectAction(ZendeLixFragment zendeLixFragment, ChoiceDialogModel choiceDialogModel) {
        super(1);
        this.fragment = zendeLixFragment;
        this.reasons = choiceDialogModel;
    }
}
