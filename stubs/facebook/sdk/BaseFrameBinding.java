package sdk;

/**
 * Stand-in for the Facebook SDK's FacebookSdk: isEnabled() is getAutoLogAppEventsEnabled(), on as
 * the SDK has it by default.
 */
public final class BaseFrameBinding {
    public static final BaseFrameBinding INSTANCE = new BaseFrameBinding();

    public static boolean isEnabled() {
        return true;
    }
}
