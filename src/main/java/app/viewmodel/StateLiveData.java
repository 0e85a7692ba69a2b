package app.viewmodel;

import androidx.lifecycle.s;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StateLiveData<T> extends s<T> {
    /**
     * Starts out holding data.
     */
    public StateLiveData(T data) {
        super(data);
    }

    // Starts without a value; the arguments are ignored.
    public StateLiveData(Object data, int mask, DefaultConstructorMarker marker) {
        super(null);
    }

    /**
     * Same as the three-argument constructor, so there is no initial value.
     */
    public StateLiveData() {
        this(null, 1, null);
    }

    /** Sets the current value again so observers are notified. */
    public final void refresh() {
        super.k(super.d());
    }

    public final void l() {
        refresh();
    }

    /** Posts a new value, so it may be called from any thread. */
    public final void update(T value) {
        super.k(value);
    }
}
