package enums;

/**
 * Helper for an enum stored as its int value, ordinal + 1 (the progress state 1..5).
 */
public final class EnumSupport {
    private EnumSupport() {}

    /** The n values, 1..n. */
    public static int[] values(int n) {
        int[] values = new int[n];
        for (int i = 0; i < n; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static int ordinal(int value) {
        return value - 1;
    }
}
