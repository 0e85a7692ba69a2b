package app.viewmodel;

import com.lorsavo.pictool.lib.base.BaseResult;
import com.google.android.play.core.assetpacks.k2_2;

import flow.ResultCallback;
import flow.ResultPublisher;

public final class ActivityRequest<T> extends ResultPublisher<BaseResult<T>> {

    public final BaseActivity activity;
    public int requestCode;
    public ResultCallback<? super BaseResult<T>> callback;

    /**
     * Registers itself as the activity's pending request, replacing any earlier one, and takes the
     * next value of a shared counter as its code.
     */
    public ActivityRequest(BaseActivity activity) {
        super();
        this.activity = activity;
        requestCode = k2_2.c++;
        activity.pendingRequest = this;
    }

    @Override
    public final void setCallback(ResultCallback<? super BaseResult<T>> _call) {
        this.callback = _call;
    }
}
