package app.picker;

import android.database.Cursor;

import store.TabsBaseBinding;

public final class CursorHasNextMapper implements TabsBaseBinding.Function {
    public static final CursorHasNextMapper INSTANCE = new CursorHasNextMapper();
    public static final CursorHasNextMapper SHARED = new CursorHasNextMapper();

    @Override
    public final Object apply(Object input) {
        // Moves the cursor forward as a side effect and returns whether a row was reached.
        return ((Cursor) input).moveToNext();
    }
}
