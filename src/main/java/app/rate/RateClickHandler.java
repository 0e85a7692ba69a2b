package app.rate;

import android.content.Context;
import android.view.View;


import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * Shares one RateDialogClickListener through a weak reference. Each new handler rebinds that
 * listener's context and clears its callback.
 */
public final class RateClickHandler {
    public static volatile WeakReference<RateClickHandler> handlerRef;
    public final RateDialogClickListener handler;
    public final View.OnClickListener clickListener;

    public RateClickHandler(Context context, Object cache, StoreOptions launcher) {
        Objects.requireNonNull(cache);
        // Reuse the shared dialog listener if it is still alive, otherwise create a new one.
        if (RateDialogClickListener.instanceRef != null && RateDialogClickListener.instanceRef.get() != null) {
            RateDialogClickListener.instanceRef.get().context = context;
            RateDialogClickListener.instanceRef.get().callback = null;
        } else {
            synchronized (RateDialogClickListener.class) {
                if (RateDialogClickListener.instanceRef != null && RateDialogClickListener.instanceRef.get() != null) {
                    RateDialogClickListener.instanceRef.get().context = context;
                    RateDialogClickListener.instanceRef.get().callback = null;
                } else {
                    if (RateDialogClickListener.instanceRef != null) {
                        RateDialogClickListener.instanceRef.clear();
                    }
                    RateDialogClickListener.instanceRef = new WeakReference<>(new RateDialogClickListener(context, launcher));
                }
            }
        }
        this.handler = RateDialogClickListener.instanceRef.get();
        // handler and clickListener are the same object.
        this.clickListener = this.handler;
    }

    /**
     * Constructing this clears the static handler reference.
     */
    public static final class ReferenceReset {
        public ReferenceReset() {
            if (RateClickHandler.handlerRef != null) {
                RateClickHandler.handlerRef.clear();
            }
        }
    }
}
