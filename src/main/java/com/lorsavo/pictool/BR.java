/*
 * Table of data-binding variable ids 0 to 13 and their names. NAMES is indexed by id, so its order
 * must match the constants.
 */
package com.lorsavo.pictool;

public class BR {
    public static final int _all = 0;
    public static final int auth = 1;
    public static final int banner = 2;
    public static final int content = 3;
    public static final int element = 4;
    public static final int images = 5;
    public static final int item = 6;
    public static final int label = 7;
    public static final int listener = 8;
    public static final int model = 9;
    public static final int presenter = 10;
    public static final int stickers = 11;
    public static final int title = 12;
    public static final int viewModel = 13;

    private static final String[] NAMES = {"_all", "auth", "banner", "content", "element", "images", "item",
            "label", "listener", "model", "presenter", "stickers", "title", "viewModel"};

    public static String nameOf(int id) {
        // For example, 13 gives "viewModel", and both 14 and -1 give null.
        return id >= 0 && id < NAMES.length ? NAMES[id] : null;
    }
}
