package config;

/**
 * Switch for unlocking locked packs with a rewarded ad. While it is off, stored unlocks are not
 * applied and every pack keeps its own locked flag.
 */
public final class UnlockConfig {
    public static boolean enabled = true;

    private UnlockConfig() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
