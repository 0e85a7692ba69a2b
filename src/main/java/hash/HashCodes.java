package hash;

/**
 * The hashCode step R8 outlined from the text and page models.
 */
public final class HashCodes {
    private HashCodes() {
    }

    /**
     * (acc + s.hashCode()) * mul.
     */
    public static int mix(String s, int acc, int mul) {
        return (acc + s.hashCode()) * mul;
    }
}
