package androidx.appcompat.widget;

/**
 * String-concatenation helper R8 outlined under this name (not an AppCompat class).
 */
public final class k_2 {
    private k_2() {
    }

    public static String a(String prefix, int value) {
        return prefix + value;
    }
}
