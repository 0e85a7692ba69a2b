package android.support.v4.media;

/**
 * StringBuilder helper R8 outlined under this name (not a support-library class).
 */
public final class b_2 {
    private b_2() {
    }

    public static StringBuilder a(String start) {
        return new StringBuilder(start);
    }
}
