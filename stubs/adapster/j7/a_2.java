/*
 * Part of the Adapster stand-in (not served): a click listener that hands the item and its
 * position to an item listener (which may be null).
 */
package j7;

import android.view.View;

public final class a_2<IT> implements View.OnClickListener {
    public final IT item;
    public final int position;
    public final c_2<IT> listener;

    public a_2(IT item, int position, c_2<IT> listener) {
        this.item = item;
        this.position = position;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.a(view, item, position);
        }
    }
}
