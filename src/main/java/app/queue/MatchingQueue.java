package app.queue;

import io.reactivex.FlowableSubscriber;

/**
 * A FlowableSubscriber that can also test whether an item matches.
 */
public interface MatchingQueue<T> extends FlowableSubscriber<T> {
  boolean matches(T t);
}
