package app.queue;

import linking.Linkable;

/**
 * Combines IndexedQueue with Linkable and declares no members of its own.
 */
public interface LinkedQueue<T> extends IndexedQueue<T>, Linkable {

}
