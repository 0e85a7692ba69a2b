package rx.observer;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Subclasses inherit AtomicInteger state, and g is sealed so that values cannot be offered.
 */
public abstract class AbstractSubscriber<T> extends AtomicInteger implements fo.b_2<T> {


    private static final long serialVersionUID = -1001730202384742097L;

    // Offering values directly is not supported.
    @Override
    public final boolean g(T t) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
