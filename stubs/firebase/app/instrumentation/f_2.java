/*
 * Drops the container and completes with null, as the library's continuation does.
 */
package app.instrumentation;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import tj.e_2;

/**
 * Stand-in for FirebaseRemoteConfig.setDefaultsAsync's continuation that drops the stored config.
 */
public final class f_2 implements SuccessContinuation<e_2, Void> {
    public static final f_2 d = new f_2();

    @Override
    public Task<Void> then(e_2 unusedContainer) {
        return Tasks.forResult(null);
    }
}
