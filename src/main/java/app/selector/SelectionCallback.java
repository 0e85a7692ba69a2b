/*
 * Callback receiving updated items with the current selection, or a clear.
 */
package app.selector;

import java.util.List;

public interface SelectionCallback<IT, SL> {
    void onItemsChanged(List<? extends IT> items, SL selectedItem);

    void onCleared();
}
