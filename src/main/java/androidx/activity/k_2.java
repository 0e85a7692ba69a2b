package androidx.activity;

/**
 * String-building helper R8 outlined under this name (not an androidx.activity class).
 */
public final class k_2 {
    private k_2() {
    }

    public static String b(int capacity, String prefix, int value) {
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }
}
