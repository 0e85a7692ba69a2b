package app.queue;

import receiving.Receiver;

/**
 * A Receiver that can also test whether an item matches.
 */
public interface MatchingQueue<T> extends Receiver<T> {
  boolean matches(T t);
}
