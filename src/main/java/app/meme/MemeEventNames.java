/*
 * Holds five constant event tags, each computed once when the class is first loaded. INSTANCE
 * carries no state, so the tags are read through the static fields.
 */
package app.meme;

import androidx.appcompat.widget.k_2;

/**
 * Tags built by k_2.a from each base name with the value 3.
 */
public final class MemeEventNames {
    public static final MemeEventNames INSTANCE = new MemeEventNames();

    public static final String tagEditTray = k_2.a("meme_edit_tray", 3);

    public static final String tagAddSticker = k_2.a("meme_add_sticker", 3);

    public static final String tagEditName = k_2.a("meme_edit_name", 3);

    public static final String tagSortSticker = k_2.a("meme_sort_sticker", 3);

    public static final String tagPublish = k_2.a("meme_publish", 3);
}
