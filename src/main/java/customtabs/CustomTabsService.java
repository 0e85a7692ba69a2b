/*
 * Declares the client side of the custom tabs service interface, plus a Proxy that sends each call
 * as a Binder transaction to a remote service. Each Proxy method obtains a pair of Parcels and
 * writes the interface token and the arguments. It then calls transact on the held IBinder,
 * rethrows any exception the service wrote into the reply, and reads an int as the boolean result.
 * Both Parcels are recycled in a finally block.
 */
package customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CustomTabsService extends IInterface {
    abstract class Stub extends Binder implements CustomTabsService {

        public static final class Proxy implements CustomTabsService {
            /**
             * The remote service's binder; every call goes through it, and asBinder returns it.
             */
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                remote = iBinder;
            }

            @Override
            public final boolean newSession(CustomTabsCallback client) throws RemoteException {
                boolean z = false;

                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // client must be a CustomTabsCallback.Stub or the cast throws
                    // ClassCastException; the service receives this binder so it can send
                    // transactions back to it.
                    data.writeStrongBinder((CustomTabsCallback.Stub) client);
                    if (!remote.transact
                            (3, data, reply, 0)) {
                        int i = Stub.defaultValue;
                    }
                    // Rethrows an exception the service wrote into the reply, before the result is
                    // read.
                    reply.readException();
                    // Any non-zero int counts as true and zero counts as false.
                    if (reply.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    // Runs on success and on exception alike, returning both Parcels to the pool.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean mayLaunchUrl(CustomTabsCallback client, Uri url, Bundle bundle)
                    throws RemoteException {
                boolean z = true;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // A null client is written as a null binder.
                    data.writeStrongBinder(
                            client != null ? (CustomTabsCallback.Stub) client : null);
                    // The 1 flags mark url and bundle as present; both are written
                    // unconditionally, so a null url or bundle throws NullPointerException here.
                    data.writeInt(1);
                    url.writeToParcel(data, 0);
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                    // A null list is written as the null-list marker, so the service sees no list
                    // after the bundle.
                    data.writeTypedList(null);
                    if (!remote.transact
                            (4, data, reply, 0)) {
                        int i = Stub.defaultValue;
                    }
                    reply.readException();
                    // The result starts as true and flips only on a zero reply.
                    if (reply.readInt() == 0) {
                        z = false;
                    }

                    return z;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean warmup() throws RemoteException {
                boolean z = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // warmup sends a single long argument, always 0.
                    data.writeLong(0);
                    if (!remote.transact
                            (2, data, reply, 0)) {
                        int i = Stub.defaultValue;
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }
        }

        static {
            defaultValue = 0;
        }

        public static final int defaultValue;
    }

    boolean newSession(CustomTabsCallback client) throws RemoteException;

    boolean mayLaunchUrl(CustomTabsCallback client, Uri url, Bundle bundle) throws RemoteException;

    boolean warmup() throws RemoteException;
}
