/*
 * Ignores the fetch result and runs activate() on success.
 */
package configtask;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import sj.c_2;

/**
 * Stand-in for FirebaseRemoteConfig.fetchAndActivate's continuation that activates the fetched
 * config.
 */
public final class SaveMemeCoroutine implements SuccessContinuation<Void, Boolean> {
    private final c_2 remoteConfig;

    public SaveMemeCoroutine(c_2 remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task<Boolean> then(Void unused) {
        return remoteConfig.activate();
    }
}
