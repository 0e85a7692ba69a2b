/*
 * Passes the input box itself to the click listener when the keyboard's search key fires. It
 * returns true to consume that action, and false for any other action, so keys such as done or
 * next keep their default handling.
 */
package bindings;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import callback.ClickListener;

/**
 * The keyboard's search action of a search box: runs the box's click listener.
 */
public final class SearchActionListener implements TextView.OnEditorActionListener {
    public final ClickListener clickListener;
    public final EditText inputText;

    public SearchActionListener(ClickListener clickListener, EditText inputText) {
        this.clickListener = clickListener;
        this.inputText = inputText;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        clickListener.onClick(inputText);
        return true;
    }
}
