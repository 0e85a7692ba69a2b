package fbads;

/**
 * Whether an Audience Network interstitial is loaded for the current screen.
 */
public final class FBAds {
    public static boolean loaded;

    private FBAds() {
    }
}
