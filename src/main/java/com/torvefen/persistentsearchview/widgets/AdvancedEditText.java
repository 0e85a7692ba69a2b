/*
 * An EditText whose touch events can be offered first to an outside listener, which can consume
 * them and so bypass the normal text-field handling.
 */
package com.torvefen.persistentsearchview.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public class AdvancedEditText extends AppCompatEditText {
    public View.OnTouchListener touchEventInterceptor;

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the listener on detach stops the view from holding it, and whatever it
        // references, after leaving the window. It must be set again if the view is reattached.
        this.touchEventInterceptor = null;
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent event) {
        View.OnTouchListener onTouchListener = this.touchEventInterceptor;
        // The interceptor runs first. If it returns true the event counts as handled and
        // super.onTouchEvent is skipped, so no cursor or selection change happens. With no
        // interceptor, or a false result, the default handling runs.
        return (onTouchListener != null && onTouchListener.onTouch(this, event)) || super.onTouchEvent(event);
    }

    public AdvancedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setTouchEventInterceptor(View.OnTouchListener onTouchListener) {
        this.touchEventInterceptor = onTouchListener;
    }
}
