package app.queue;

import management.Manageable;

/**
 * Combines IndexedQueue with Manageable and declares no members of its own.
 */
public interface ManagedQueue<T> extends IndexedQueue<T>, Manageable {

}
