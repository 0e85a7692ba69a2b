/*
 * Advances a Cursor by one row per apply call and returns, boxed, whether that row exists.
 */
package app.picker;

import android.database.Cursor;

public final class CursorHasNextMapper {
    public static final CursorHasNextMapper INSTANCE = new CursorHasNextMapper();
    public static final CursorHasNextMapper SHARED = new CursorHasNextMapper();

    public final Object apply(Object input) {
        return ((Cursor) input).moveToNext();
    }
}
