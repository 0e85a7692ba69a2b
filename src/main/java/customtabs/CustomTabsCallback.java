/*
 * Receives Binder transactions for the custom tabs callback interface and turns each one into work
 * for a CustomTabsCallbackImpl. onTransact checks the interface token, then reads the arguments in
 * the exact order the sender wrote them. For codes 2 to 6 it posts a task holding those arguments
 * onto the impl's handler, so the callback runs on that handler's thread while the binder call
 * returns at once. Code 7 instead calls the extra callback directly and sends its Bundle back in
 * the reply. Every Stub instance must be a CustomTabsCallbackImpl, because each branch casts this
 * to that type.
 */
package customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import browser.ExtraCallbackTask;
import browser.CustomTabsCallbackImpl;
import browser.ExtraCallback;
import browser.MayLaunchTask;
import browser.NavigationEventTask;
import browser.PostSessionTask;
import browser.ValidationTask;

public interface CustomTabsCallback extends IInterface {

    public static abstract class Stub extends Binder implements CustomTabsCallback {
        public Stub() {
            // Registers this object under the descriptor, so in-process lookups return it and the
            // enforceInterface checks below match the token that clients write.
            attachInterface(this, "android.support.customtabs.ICustomTabsCallback");
        }

        @Override
        public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2)
                throws RemoteException {
            if (i != 1598968902) {
                // Starts as null and stays null unless the caller sent a Bundle; each case reuses
                // it, and in case 7 it ends up holding the value sent back.
                Bundle bundle = null;
                switch (i) {
                    case 2: {
                        parcel.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                        int readInt = parcel.readInt();
                        // A nullable Parcelable arrives as an int flag, followed by its contents
                        // only when the flag is non-zero, so the flag must be read first to keep
                        // later reads aligned.
                        if (parcel.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(parcel);
                        }
                        // Throws ClassCastException if any subclass other than
                        // CustomTabsCallbackImpl receives the call.
                        CustomTabsCallbackImpl callbackImpl = (CustomTabsCallbackImpl) this;

                        // With no extra callback set, the event is dropped, but the reply still
                        // reports success.
                        if (callbackImpl.extraCallback != null)
                            callbackImpl.handler.post(new NavigationEventTask(callbackImpl, readInt, bundle));

                        parcel2.writeNoException();
                        return true;
                    }
                    case 3: {
                        parcel.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                        String readString = parcel.readString();

                        if (parcel.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(parcel);
                        }
                        CustomTabsCallbackImpl callbackImpl = (CustomTabsCallbackImpl) this;

                        if (callbackImpl.extraCallback != null)
                            callbackImpl.handler.post(new ExtraCallbackTask(callbackImpl, readString, bundle));

                        parcel2.writeNoException();
                        return true;
                    }
                    case 4: {
                        parcel.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                        if (parcel.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(parcel);
                        }
                        CustomTabsCallbackImpl callbackImpl = (CustomTabsCallbackImpl) this;

                        if (callbackImpl.extraCallback != null)
                            callbackImpl.handler.post(new PostSessionTask(callbackImpl, bundle));

                        parcel2.writeNoException();
                        return true;
                    }
                    case 5: {
                        parcel.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                        String readString2 = parcel.readString();
                        if (parcel.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(parcel);
                        }
                        CustomTabsCallbackImpl callbackImpl = (CustomTabsCallbackImpl) this;

                        if (callbackImpl.extraCallback != null)
                            callbackImpl.handler.post(new ValidationTask(callbackImpl, readString2, bundle));

                        parcel2.writeNoException();
                        return true;
                    }
                    case 6: {
                        parcel.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                        int readInt2 = parcel.readInt();
                        // Arguments arrive as an int, a nullable Uri, a boolean sent as an int,
                        // and a nullable Bundle; reading them in any other order would misparse
                        // every later field.
                        Uri uri = parcel.readInt() != 0 ?
                                Uri.CREATOR.createFromParcel(parcel) : null;
                        boolean z = parcel.readInt() != 0;
                        if (parcel.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(parcel);
                        }
                        CustomTabsCallbackImpl callbackImpl = (CustomTabsCallbackImpl) this;

                        if (callbackImpl.extraCallback != null)
                            callbackImpl.handler
                                    .post(new MayLaunchTask
                                            (callbackImpl, readInt2, uri, z, bundle));

                        parcel2.writeNoException();
                        return true;
                    }
                    case 7: {
                        parcel.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                        String readString3 = parcel.readString();

                        // Reads into a separate Bundle because bundle is reused to hold the
                        // callback's result.
                        Bundle bundle2 = parcel.readInt() != 0 ?
                                Bundle.CREATOR.createFromParcel(parcel) : null;

                        ExtraCallback extraCallback =
                                ((CustomTabsCallbackImpl) this).extraCallback;

                        // Runs synchronously on the binder thread, unlike the other codes, because
                        // the result has to go into the reply.
                        if (extraCallback != null)
                            bundle = extraCallback
                                    .extraCallbackWithResult(readString3, bundle2);

                        // The no-exception header goes first, then either a 1 flag followed by the
                        // Bundle, or a lone 0 when no callback is set or it returned null.
                        parcel2.writeNoException();
                        if (bundle != null) {
                            parcel2.writeInt(1);
                            bundle.writeToParcel(parcel2, 1);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    }
                    default:
                        // Codes this stub does not handle go to Binder's default handling.
                        return super.onTransact(i, parcel, parcel2, i2);
                }
            } else {
                // Interface transaction: reply with the descriptor
                parcel2.writeString("android.support.customtabs.ICustomTabsCallback");
                return true;
            }
        }

        @Override
        public final IBinder asBinder() {
            // A local stub is its own binder, so it hands itself to callers.
            return this;
        }
    }
}
