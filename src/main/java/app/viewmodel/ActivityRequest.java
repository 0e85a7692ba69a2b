/*
 * Observable for one activity result: its constructor takes a request code from the static counter
 * k2_2.c and becomes the activity's pendingRequest, and subscribing only stores the observer,
 * which BaseActivity.onActivityResult feeds and completes.
 */
package app.viewmodel;

import com.lorsavo.pictool.lib.base.BaseResult;
import com.google.android.play.core.assetpacks.k2_2;

import io.reactivex.Observable;
import io.reactivex.Observer;

public final class ActivityRequest<T> extends Observable<BaseResult<T>> {

    public final BaseActivity activity;
    public int requestCode;
    public Observer<? super BaseResult<T>> callback;

    public ActivityRequest(BaseActivity activity) {
        super();
        this.activity = activity;
        requestCode = k2_2.c++;
        activity.pendingRequest = this;
    }

    @Override
    public final void subscribeActual(Observer<? super BaseResult<T>> _call) {
        this.callback = _call;
    }
}
