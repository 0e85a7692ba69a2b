package bb;

/**
 * Stand-in for FirebaseUI Auth's Resource: the state of an auth operation with its value or error;
 * b() is the loading state.
 */
public final class e_2<T> {
    public final State state;
    public final T value;
    public final Exception exception;

    private e_2(State state, T value, Exception exception) {
        this.state = state;
        this.value = value;
        this.exception = exception;
    }

    public static <T> e_2<T> b() {
        return new e_2<>(State.LOADING, null, null);
    }

    public enum State {
        SUCCESS, FAILURE, LOADING
    }
}
