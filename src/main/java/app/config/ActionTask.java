/*
 * Runs an action on a service. The constructor stores the arguments and the callback. runAction
 * gets the handler from the service's field h and passes it the arguments, the callback and the
 * inherited timestamp. Cancelling passes null to the callback.
 */
package app.config;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzbz;
import com.google.android.gms.internal.measurement.zzcc;
import com.google.android.gms.internal.measurement.zzee;

import java.util.Objects;

public final class ActionTask extends BaseTask {
    public final Bundle arguments;
    public final zzee service;
    public final zzbz callback;

    @Override
    public final void runAction() throws RemoteException {
        zzcc action = service.h;
        // Throws before the call if the service has no handler yet.
        Objects.requireNonNull(action, "null reference");
        action.performAction(arguments, callback, timestamp);
    }

    public ActionTask(zzee service, Bundle arguments, zzbz callback) {
        super(service, true);
        this.service = service;
        this.arguments = arguments;
        this.callback = callback;
    }

    @Override
    public final void notifyCancelled() {
        callback.Q(null);
    }
}
