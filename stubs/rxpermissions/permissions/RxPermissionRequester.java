// Stands in for RxPermissions (com.tbruyelle.rxpermissions2.RxPermissions), which no registry serves:
// asks the system for runtime permissions through a headless fragment and emits whether all were granted.
package permissions;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public final class RxPermissionRequester {
    public static final Object TRIGGER = new Object();
    static final String TAG = "RxPermissionRequester";

    public final FragmentActivity activity;

    public RxPermissionRequester(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits true once if every permission is granted (asking for the missing ones), else false. */
    public Observable<Boolean> request(String... permissions) {
        boolean all = true;
        for (String permission : permissions) {
            all &= isGranted(permission);
        }
        if (all) {
            return Observable.just(true);
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        PublishSubject<Boolean> subject = PublishSubject.create();
        // This stub keeps a single pending subject, so a second request made before the first is
        // answered replaces it, and the first Observable never emits; the library's fragment keeps
        // one subject per permission.
        fragment.pending = subject;
        fragment.requestPermissions(permissions, 42);
        return subject;
    }

    public static final class RequestFragment extends Fragment {
        PublishSubject<Boolean> pending;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            PublishSubject<Boolean> subject = pending;
            if (requestCode != 42 || subject == null) {
                return;
            }
            pending = null;
            boolean all = grantResults.length == permissions.length && permissions.length > 0;
            for (int result : grantResults) {
                all &= result == PackageManager.PERMISSION_GRANTED;
            }
            subject.onNext(all);
            subject.onComplete();
        }
    }
}
