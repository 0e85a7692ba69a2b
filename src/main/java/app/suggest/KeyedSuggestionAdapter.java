package app.suggest;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;

/**
 * A suggestion adapter that also indexes its keyed items.
 */
public abstract class KeyedSuggestionAdapter<KT, IT extends l7.a_2, VH extends l7.a_2.a_3<?>> extends BaseSuggestionAdapter<IT, VH> {
    /**
     * Maps each keyed item's key to the item, and is rebuilt in full by every setItems.
     */
    public final HashMap itemsByKey;

    /**
     * Construct a {@link KeyedSuggestionAdapter}.
     * @param context a non-null {@code Context}
     * @param items a non-null {@code List}
     * @throws NullPointerException if the <code>context</code> or the <code>items</code> are <code>null</code>
     */
    public KeyedSuggestionAdapter(@NonNull Context context, @NonNull List<IT> items) {
        super(context, items);
        // Must exist before setItems, which clears and fills it. The superclass constructor has
        // already stored the same list.
        this.itemsByKey = new HashMap<>();
        this.setItems(items);
    }
}
