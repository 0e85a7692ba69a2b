/*
 * Consumer variant whose accept may throw any checked exception.
 */
package functional;

public interface ThrowingConsumer<T> {
  public abstract void accept(T in) throws Exception;
}
