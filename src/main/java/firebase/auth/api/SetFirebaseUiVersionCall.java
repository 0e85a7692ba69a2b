/*
 * Sends a fixed UI version string through the auth API client. Execute wraps the task completion
 * source in a new callback, builds a listener around the client handler, and passes the version
 * and a forwarding callback to the API client. Finish then completes the call with no result.
 */
package firebase.auth.api;

import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth_api.zzra;
import com.google.android.gms.internal.firebase_auth_api.zztx;
import com.google.android.gms.internal.firebase_auth_api.zzvs;
import com.google.android.gms.internal.firebase_auth_api.zzvt;
import com.google.android.gms.internal.firebase_auth_api.zzws;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

@VisibleForTesting
public final class SetFirebaseUiVersionCall extends BaseApiCall {
    public final zzra versionInfo;

    public SetFirebaseUiVersionCall() {
        super(9);

        this.versionInfo = new zzra("6.2.0");
    }

    @Override
    public final void execute(TaskCompletionSource tcs, zzvt api) {
        // A new callback is built on every execute, so it always holds the task source from the
        // latest call.
        this.callback = new zzws(this, tcs);
        zzra versionInfo = this.versionInfo;
        CallbackHandler client = this.client;
        Objects.requireNonNull(api);
        // The version info and the client handler must both be set; a missing one throws
        // NullPointerException with the message "null reference".
        Objects.requireNonNull(versionInfo, "null reference");
        Objects.requireNonNull(client, "null reference");
        zztx apiClient = api.a;
        String version = versionInfo.a;
        zzvs listener = new zzvs(client, zzvt.b);
        Objects.requireNonNull(apiClient);
        // The forwarding callback routes the API's response to the listener built around the
        // client handler.
        apiClient.a.h(version, new ForwardingCallback(listener));
    }

    @Override
    public final void finish() {
        complete(null);
    }

    @Override
    public final String zza() {
        return "setFirebaseUIVersion";
    }
}
