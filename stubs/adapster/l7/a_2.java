/*
 * Part of the Adapster stand-in (not served): a list item that binds itself to its view holder
 * (b), and the view holder base class (a_3).
 */
package l7;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface a_2 {

    void b(a_3<?> holder, Object resources);

    class a_3<IT> extends RecyclerView.ViewHolder {
        public IT boundItem;

        public a_3(View itemView) {
            super(itemView);
        }
    }
}
