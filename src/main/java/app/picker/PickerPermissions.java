/*
 * Requests camera and storage-read permissions and returns an Observable of picked image URIs. The
 * grant result drives PickerPermissionAction. The result handlers in this package all write to the
 * static callback, which is set when the returned CreatedObservable's lambda runs, and any result
 * that arrives while it is null is dropped. Because callback is a single static field, a later
 * request replaces the emitter of an earlier one.
 */
package app.picker;

import android.Manifest;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.google.android.play.core.assetpacks.k2_2;

import emitting.CreatedObservable;

import io.reactivex.internal.functions.Functions;

import observers.ConsumerObserver;

import permissions.PermissionTransformer;
import permissions.RxPermissionRequester;

import io.reactivex.Emitter;
import io.reactivex.Observable;

import app.viewmodel.ActivityRequest;
import app.viewmodel.BaseActivity;

import java.util.List;

public final class PickerPermissions {
    public static final PickerPermissions EMPTY = null;
    // Receives the picked image URIs.
    public static Emitter<List<Uri>> callback;
    public static final int REQUEST_CODE = k2_2.c++;

    public static final Observable requestPermissions(FragmentActivity activity, boolean hasCamera) {
        var permissionRequest = new RxPermissionRequester(activity);
        ActivityRequest obs = new ActivityRequest<>((BaseActivity) activity);
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };
        Observable upstream = Observable.just(RxPermissionRequester.TRIGGER);
        Observable<Boolean> granted = (Observable) new PermissionTransformer(
                permissionRequest,
                permissions)
                .apply(upstream);
        // hasCamera is passed on as useSystemPicker, so true selects the system content picker
        // rather than the router screen.
        granted.subscribe(new ConsumerObserver<>(new PickerPermissionAction(hasCamera, activity, obs), Functions.ON_ERROR_MISSING));
        return new CreatedObservable<List<Uri>>(emitter -> callback = emitter);
    }
}
