/*
 * Holds the key for the matting add/delete guide as one shared constant.
 */
package app.meme;

public final class MattingKeys {
    public static final MattingKeys instance = new MattingKeys();

    public static final String mattingAddDeleteKey = androidx.appcompat.widget.k_2.a("MATTING_ADD_DELETE", 5);
}
