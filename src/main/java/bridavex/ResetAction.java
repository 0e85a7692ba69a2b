/*
 * A no-argument Kotlin function that logs a reset event to Analytics and sets the view model's
 * edit mode to DRAW. ModeObserver reacts to that change by clearing the view's strokes.
 */
package bridavex;

import android.os.Bundle;

import analytics.Analytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetAction extends Lambda implements Function0 {
    public final ManualViewModel viewModel;

    public ResetAction(ManualViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        Analytics.instance.logEvent("image_manual_reset_done", null);
        // LiveData.setValue must be called on the main thread, so this must be invoked there.
        this.viewModel.editMode.setValue(ManualViewModel.EditMode.DRAW);
        // Returns Unit, because Function0 needs a result even for side-effect-only calls.
        return Unit.INSTANCE;
    }
}
