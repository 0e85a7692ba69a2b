/*
 * Reports the soft keyboard's height through a hidden popup that has zero width and full height.
 * start shows the popup over the content view. After that, each global layout of the popup's view
 * subtracts the bottom of its visible frame from the screen height. The listener is told only when
 * that result changes. close clears the listener before dismissing the popup.
 */
package app.keyboard;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Measures the soft keyboard with an invisible full-height popup: the part of the screen the
 * popup's visible frame loses is the keyboard.
 */
public final class KeyboardHeightProvider extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {
    public interface KeyboardHeightListener {
        void onKeyboardHeightChanged(int height);
    }

    private final Activity activity;
    private final View popupView;
    private KeyboardHeightListener listener;
    /**
     * MIN_VALUE makes the first layout that has a listener always report, even a height of 0.
     */
    private int lastHeight = Integer.MIN_VALUE;

    public KeyboardHeightProvider(Activity activity) {
        super(activity);
        this.activity = activity;
        popupView = new View(activity);
        setContentView(popupView);
        // ADJUST_RESIZE lets the popup's window shrink above the keyboard. That shrinking is what
        // moves the bottom of the visible frame.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0));
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setKeyboardHeightListener(KeyboardHeightListener listener) {
        this.listener = listener;
    }

    /** Shows the popup once the activity's window has a token. */
    public void start() {
        View parent = activity.findViewById(android.R.id.content);
        // showAtLocation needs the content view's window token, so nothing happens before the view
        // is attached. The isShowing check stops repeated calls from showing the popup twice.
        if (!isShowing() && parent.getWindowToken() != null) {
            showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    public void close() {
        listener = null;
        dismiss();
    }

    @Override
    public void onGlobalLayout() {
        Point screen = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screen);
        Rect frame = new Rect();
        popupView.getWindowVisibleDisplayFrame(frame);
        // Example: a screen height of 2000 and a frame bottom of 1200 give 800. With no keyboard,
        // the frame reaches the screen bottom and gives 0.
        int height = screen.y - frame.bottom;
        // lastHeight changes only while a listener is set. A change seen with no listener is
        // therefore still reported once a listener is added.
        if (height != lastHeight && listener != null) {
            lastHeight = height;
            listener.onKeyboardHeightChanged(height);
        }
    }
}
