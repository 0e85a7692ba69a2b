/*
 * Acts on the outcome of the permission request started in PickerPermissions. On true it opens one
 * of two pickers. The first is the system content picker for a single image, whose reply
 * ACTIVITY_RESULT handles. The second is the router's picker screen, whose result reaches
 * MultiTypeHandler.TYPE_TEXT_BUNDLE through the ActivityRequest. On false it completes the shared
 * callback with no items.
 */
package app.picker;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import emitting.CreatedObservable;

import io.reactivex.internal.functions.Functions;

import observers.ConsumerObserver;

import io.reactivex.functions.Consumer;

import com.alibaba.android.arouter.launcher.ARouter;

import app.viewmodel.ActivityRequest;
import app.viewmodel.BaseActivity;

public final class PickerPermissionAction implements Consumer {

    public final boolean useSystemPicker;
    public final FragmentActivity activity;
    public final ActivityRequest observer;

    public PickerPermissionAction(boolean useSystemPicker, FragmentActivity activity, ActivityRequest obs) {
        this.useSystemPicker = useSystemPicker;
        this.activity = activity;
        observer = obs;
    }

    @Override
    public final void accept(Object element) {
        var it = (Boolean) element;
        if (it) {
            if (useSystemPicker) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                intent.setAction(Intent.ACTION_GET_CONTENT);
                ((BaseActivity) activity).launchForResult(intent, PickerResultHandler.ACTIVITY_RESULT);
                // Returning here skips the router branch and its subscription, so only one picker
                // opens per grant.
                return;
            }
            ARouter.getInstance().build("/ralsanor/picker")
                    .withBoolean("SHOW_CAMERA", true)
                    .withBoolean("SHOW_GIF", false)
                    .withBoolean("PREVIEW_ENABLED", false)
                    .navigation(activity, observer.requestCode);

            // The same ActivityRequest supplied the request code passed to navigation above;
            // subscribing TYPE_TEXT_BUNDLE routes its BaseResult into MultiTypeHandler.accept.
            observer.subscribe(new ConsumerObserver<>(MultiTypeHandler.TYPE_TEXT_BUNDLE, Functions.ON_ERROR_MISSING));
        } else {
            var cb = PickerPermissions.callback;
            if (cb != null) {
                ((CreatedObservable.CreateEmitter) cb).onComplete();
            }
        }
    }
}
