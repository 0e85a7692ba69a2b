package broadcast;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Messaging's FcmBroadcastProcessor: process(intent) hands a messaging
 * intent (e.g. NEW_TOKEN) to the app as a broadcast to its own package.
 */
public final class BroadcastProcessor {
    private final Context context;

    public BroadcastProcessor(Context context) {
        this.context = context;
    }

    public Task<Integer> process(Intent intent) {
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
        return Tasks.forResult(-1);
    }
}
