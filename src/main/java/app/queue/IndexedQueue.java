/*
 * Extends ObjectQueue with countAt, returning an int for an index.
 */
package app.queue;

public interface IndexedQueue<T> extends ObjectQueue<T> {
  int countAt(int index);
}
