/*
 * Generic queue contract of offer, take, isEmpty and clear; take declares Exception.
 */
package app.queue;

public interface ObjectQueue<T> {

  boolean offer(T t);

  boolean isEmpty();

  T take() throws Exception;

  void clear();

}
