package app.ui;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.main.DeviceSession;
import app.storage.KeyValueStore;

/**
 * Keeps the push token the messaging service hands out: the device session sends it with the
 * next config sync, and it is stored under "PUSH_TOKEN" for later starts.
 */
public final class ResultCallbacks implements OnCompleteListener<String> {
    public static final ResultCallbacks tokenCallback = new ResultCallbacks();

    @Override
    public final void onComplete(Task<String> task) {
        if (!task.isSuccessful() || task.getResult() == null) {
            return;
        }
        String token = task.getResult();
        DeviceSession.setPushToken(token);
        KeyValueStore.putString("PUSH_TOKEN", token);
    }
}
