package rx.observer;

import io.reactivex.internal.fuseable.QueueDisposable;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Subclasses inherit AtomicInteger state, and offer is sealed so that values cannot be offered.
 */
public abstract class AbstractSubscriber<T> extends AtomicInteger implements QueueDisposable<T> {


    private static final long serialVersionUID = -1001730202384742097L;

    // Offering values directly is not supported.
    @Override
    public final boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
