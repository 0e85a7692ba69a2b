package rx;

import io.reactivex.functions.Consumer;

/**
 * One stateless shared error consumer of Rx subscriptions: prints the stack trace.
 */
public final class ErrorLogger implements Consumer<Throwable> {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final void accept(Throwable th) {
        th.printStackTrace();
    }
}
