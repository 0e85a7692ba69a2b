/*
 * Gives callers a click listener backed by a process-wide RateDialogClickListener kept through a
 * weak reference. A live instance is reused after its context is replaced and its callback
 * cleared; otherwise a new one is made under a lock on that class, using double-checked lookup so
 * concurrent callers end up with one instance. ReferenceReset clears this class's own weak
 * reference when built.
 */
package app.rate;

import android.content.Context;
import android.view.View;


import java.lang.ref.WeakReference;
import java.util.Objects;

public final class RateClickHandler {
    public static volatile WeakReference<RateClickHandler> handlerRef;
    public final RateDialogClickListener handler;
    public final View.OnClickListener clickListener;

    public RateClickHandler(Context context, Object cache, StoreOptions launcher) {
        // cache must be non-null; it is checked and not stored.
        Objects.requireNonNull(cache);
        // Reuse the shared dialog listener if it is still alive, otherwise create a new one.
        RateDialogClickListener listener = RateDialogClickListener.instanceRef != null ? RateDialogClickListener.instanceRef.get() : null;
        if (listener != null) {
            listener.context = context;
            listener.callback = null;
        } else {
            synchronized (RateDialogClickListener.class) {
                // The lookup is repeated inside the lock because another thread may have created
                // the listener between the first check and taking the lock.
                listener = RateDialogClickListener.instanceRef != null ? RateDialogClickListener.instanceRef.get() : null;
                if (listener != null) {
                    listener.context = context;
                    listener.callback = null;
                } else {
                    if (RateDialogClickListener.instanceRef != null) {
                        RateDialogClickListener.instanceRef.clear();
                    }
                    listener = new RateDialogClickListener(context, launcher);
                    RateDialogClickListener.instanceRef = new WeakReference<>(listener);
                }
            }
        }
        this.handler = listener;
        // The same object serves as both the dialog listener and the view click listener.
        this.clickListener = this.handler;
    }

    public static final class ReferenceReset {
        public ReferenceReset() {
            // Built from the RateHelper constructor, so creating that helper drops any stored
            // handler reference.
            if (RateClickHandler.handlerRef != null) {
                RateClickHandler.handlerRef.clear();
            }
        }
    }
}
