package com.facebook.appevents;

import bridavex.ManualFragment;
import bridavex.ManualViewModel;

/**
 * Runnable of the app under the SDK package name (R8 merged lambdas; the kind picks the body).
 * Kind 1: a finished stroke of the manual cut-out shows its confirm toolbar.
 */
public final class g_2 implements Runnable {

    private final Object target;

    private final int kind;

    public g_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ManualViewModel viewModel = ((ManualFragment) target).viewModel;
            if (viewModel != null) {
                viewModel.editMode.setValue(ManualViewModel.EditMode.ADAPTER);
            }
        }
    }
}
