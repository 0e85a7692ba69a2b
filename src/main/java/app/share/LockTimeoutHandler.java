package app.share;

import consumers.ValueConsumer;

/**
 * One stateless shared instance. As a consumer it prints the stack trace.
 */
public final class LockTimeoutHandler implements ValueConsumer {
  public static final LockTimeoutHandler INSTANCE = new LockTimeoutHandler();

  @Override
  public final void accept(Object obj) {
    ((Throwable) obj).printStackTrace();
  }
}
