package hb;

/**
 * Stand-in for FirebaseUI Auth's ProviderAvailability: a = the GitHub provider library is
 * present, c = the Twitter kit is present (neither is, here).
 */
public final class f_2 {
    public static final boolean a = false;
    public static final boolean c = false;
}
