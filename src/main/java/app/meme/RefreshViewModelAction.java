package app.meme;

import kotlin.Unit;
import functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.viewmodel.BaseViewModel2;

/**
 * Closes the detail page through its view model, with no result.
 */
public final class RefreshViewModelAction extends Lambda implements Function0 {
    /**
     * The fragment is read when d() runs, not at construction, so its viewModel may be set after
     * this action is created.
     */
    public final ZendeLixFragment fragment;

    @Override // functions.Function0
    public final Object d() {
        ZendeLixFragment zendeLixFragment = this.fragment;
        ZendeLixViewModel zendeLixViewModel = zendeLixFragment.viewModel;
        // The fragment must be attached, since requireContext throws without a context; a null
        // viewModel ends in the uninitialized-property exception below.
        if (zendeLixViewModel != null) {
            zendeLixViewModel.finishWithResult(zendeLixFragment.requireContext(), null);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public RefreshViewModelAction(ZendeLixFragment zendeLixFragment) {
        super(0);
        this.fragment = zendeLixFragment;
    }
}
