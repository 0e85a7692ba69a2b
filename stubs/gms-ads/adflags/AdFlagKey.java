package adflags;

/**
 * Stand-in for a Google Mobile Ads SDK flag: its name and default value.
 */
public final class AdFlagKey {
    public final String name;
    public final Object defaultValue;

    public AdFlagKey(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
