/*
 * Part of the Adapster stand-in (not served): a click on an item's view.
 */
package j7;

import android.view.View;

public interface c_2<IT> {
    void a(View view, IT item, int position);
}
