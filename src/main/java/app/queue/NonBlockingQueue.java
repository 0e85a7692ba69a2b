/*
 * Narrows ObjectQueue so take declares no checked exception for callers.
 */
package app.queue;

public interface NonBlockingQueue<T> extends ObjectQueue<T> {
  @Override
  T take();
}
