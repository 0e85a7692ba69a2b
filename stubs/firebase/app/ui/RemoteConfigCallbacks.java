/*
 * Drops the fetch response and completes with null, as the library does.
 */
package app.ui;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.a_2;

/**
 * Stand-in for FirebaseRemoteConfig.fetch's continuation that drops the fetch response.
 */
public final class RemoteConfigCallbacks implements SuccessContinuation<a_2.a_3, Void> {
    public static final RemoteConfigCallbacks taskContinuer = new RemoteConfigCallbacks();

    @Override
    public Task<Void> then(a_2.a_3 unusedFetchResponse) {
        return Tasks.forResult(null);
    }
}
