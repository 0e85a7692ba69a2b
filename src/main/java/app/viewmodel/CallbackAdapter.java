/*
 * Bridges the launcher registered in BaseActivity.onCreate to a per-launch callback: the target is
 * cast to BaseActivity, pendingResultCallback receives the result if set, and the slot is then
 * cleared so each callback runs once.
 */
package app.viewmodel;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Routes several single-method callbacks to the object it wraps.
 */
public final class CallbackAdapter implements
        ActivityResultCallback {

    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        BaseActivity activity = (BaseActivity) target;
        ActivityResult aResult = (ActivityResult) result;
        if (activity.pendingResultCallback != null) {
            activity.pendingResultCallback.onActivityResult(aResult);
        }
        activity.pendingResultCallback = null;

    }
}
