package fetch;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.a_2;

import tj.e_2;

/**
 * Stand-in for ConfigFetchHandler.fetch's continuation: fetches when the cached config is older
 * than the minimum fetch interval.
 */
public final class FetchTask implements Continuation<e_2, Task<a_2.a_3>> {
    private final a_2 fetchHandler;
    private final long minimumFetchIntervalInSeconds;

    public FetchTask(a_2 fetchHandler, long minimumFetchIntervalInSeconds) {
        this.fetchHandler = fetchHandler;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    @Override
    public Task<a_2.a_3> then(Task<e_2> cachedFetch) {
        return fetchHandler.fetchIfCacheExpiredAndNotThrottled(cachedFetch, minimumFetchIntervalInSeconds);
    }
}
