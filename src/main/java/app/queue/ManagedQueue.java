package app.queue;

import io.reactivex.disposables.Disposable;

/**
 * Combines IndexedQueue with Disposable and declares no members of its own.
 */
public interface ManagedQueue<T> extends IndexedQueue<T>, Disposable {

}
