/*
 * Base for paged lists whose loads run as coroutines in the view model scope. load cancels the
 * running refresh and any pending job, then launches a RefreshCoroutine; loadMore launches a
 * LoadMoreCoroutine only while loadMoreJob is null. appendList merges a page into the list held by
 * listState and puts only that page on listUpdates.
 */
package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.s;

import androidx.lifecycle.ViewModelKt;

import com.lorsavo.pictool.lib.network.BaseRsp;
import com.lorsavo.pictool.model.BaseList;

import kotlin.coroutines.Continuation;

import coroutines.CoroutineLauncherKt;

import java.util.List;

import kotlinx.coroutines.Job;

import kotlin.jvm.functions.Function2;

public abstract class BaseListViewModel extends BaseViewModel2 implements PageRequests {

    public Job loadJob;

    public Job pendingJob;

    public Job loadMoreJob;

    public final StateLiveData<BaseList<Object>> listState = new StateLiveData<>(null, 1, null);

    public final StateLiveData<BaseList<? extends Object>> listUpdates = new StateLiveData<>(null, 1, null);

    public final s<Boolean> loadingState = new s<>();

    public final s<Boolean> loadingMoreState = new s<>();

    public final s<Boolean> errorState = new s<>();


    public final void load(Context context) {
        // Cancelling both jobs first means at most one refresh runs at a time; pendingJob is also
        // nulled so a later load does not cancel it again.
        Job job = this.loadJob;
        if (job != null) {
            job.cancel(null);
        }

        Job pending = this.pendingJob;
        if (pending != null) {
            pending.cancel(null);
        }

        this.pendingJob = null;
        this.loadJob = CoroutineLauncherKt.launch(ViewModelKt.getViewModelScope(this), null, 0,
                new RefreshCoroutine(this, context, null), 3);

    }

    public void onData(Context context, Object result) {
    }

    public final void appendList(BaseList<? extends Object> newData) {
        // When d() returns null an empty BaseList is passed to j(), so the steps below have a list
        // to work on.
        if (this.listState.d() == null) {
            this.listState.j(new BaseList<>(false, false, null, null, null, 31, null));
        }
        BaseList<Object> aState = this.listState.d();
        if (aState != null) {

            // BaseList.append runs first, then newData.getFixData() is added to the held list's
            // data; both steps act on the object that d() returns.
            aState.append(newData);
        }

        aState = this.listState.d();
        if (aState != null) {
            List<Object> data = aState.getData();
            if (data != null) {
                data.addAll(newData.getFixData());
            }
        }

        // listUpdates receives only the new page, not the merged list.
        this.listUpdates.j(newData);
    }

    /**
     * Loads the next page unless one is already loading.
     */
    public final void loadMore(Context context) {
        // Once set, later calls return at once until loadMoreJob is cleared.
        if (this.loadMoreJob != null) {
            return;
        }
        this.loadMoreJob = CoroutineLauncherKt.launch(ViewModelKt.getViewModelScope(this), null, 0,
                new LoadMoreCoroutine(this, context, null), 3);
    }
}
