package app.share;

import consumers.ValueConsumer;
import locking.LockTimeoutException;
import tabs.TabsBaseBinding;
import timing.TimeoutValue;

/**
 * One stateless shared instance. As a consumer it prints the stack trace; as a mapper it rethrows.
 */
public final class LockTimeoutHandler implements ValueConsumer, TabsBaseBinding.Mapper {
  public static final LockTimeoutHandler INSTANCE = new LockTimeoutHandler();

  @Override
  public final void accept(Object obj) {
    ((Throwable) obj).printStackTrace();
  }

  @Override
  public final Object apply(Object obj) {
    Throwable th = (Throwable) obj;
    TimeoutValue timeout = TabsBaseBinding.timeout;
    // Always throws, so apply never returns. The incoming throwable is kept as the cause.
    throw new LockTimeoutException("Timed out while trying to acquire the lock.", th);
  }
}
