package components;

/**
 * Stand-in for Firebase's ComponentContainer: gives the components a factory depends on.
 */
public interface ComponentRegistry {
    <T> T get(Class<T> type);
}
