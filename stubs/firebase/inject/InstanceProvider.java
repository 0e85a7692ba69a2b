package inject;

/**
 * Stand-in for Firebase's component Provider: gives an instance of T on request.
 */
public interface InstanceProvider<T> {
    T get();
}
