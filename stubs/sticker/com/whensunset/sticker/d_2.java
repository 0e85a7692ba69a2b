/*
 * Part of the sticker-view stand-in (com.whensunset:sticker, not served): the element container.
 * j = the elements, front (mZIndex 0) first; i = the selected element; b = the edit rect (the
 * container's bounds). One finger selects and moves an element, two fingers scale and rotate the
 * selected one; a tap on the selected element reports a click. Listeners (b_2) are told of each
 * step through b(consumer).
 */
package com.whensunset.sticker;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import cn.g_2;

public class d_2 extends FrameLayout {
    public static final String m = "ElementContainerView";

    /** Takes each listener in turn. */
    public interface a_2 {
        void a(Object listener);
    }

    /** Element actions. */
    public interface b_2 {
        /** An element was selected. */
        void a();

        /** An element was added. */
        void b();

        /** Two-finger scale and rotate in progress. */
        void c();

        /** The element was deleted by the user. */
        void d(g_2 element);

        /** Two-finger scale and rotate started. */
        void f();

        /** The selected element was tapped. */
        void h(g_2 element);

        /** One-finger move in progress. */
        void j();

        /** The selection was cleared. */
        void k();

        /** One-finger move ended. */
        void l(g_2 element);

        /** One-finger move started. */
        void n();

        /** Two-finger scale and rotate ended. */
        void o(g_2 element);

        /** The user deleted the last element. */
        void p();
    }

    protected static final int MODE_NONE = 0;
    protected static final int MODE_MOVE = 1;
    protected static final int MODE_DOUBLE = 2;

    public final Rect b = new Rect();
    public g_2 i;
    public final LinkedList<g_2> j = new LinkedList<>();
    protected final List<b_2> mListeners = new ArrayList<>();
    protected int mMode = MODE_NONE;
    protected boolean mMoved;
    protected boolean mWasSelected;
    protected float mDownX;
    protected float mDownY;
    protected float mLastX;
    protected float mLastY;
    protected float mStartDistance;
    protected float mStartAngle;
    protected float mStartScale;
    protected float mStartRotate;
    protected final int mTouchSlop;

    public d_2(Context context) {
        this(context, null);
    }

    public d_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
        setClipChildren(true);
    }

    public void addElementActionListener(b_2 listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeElementActionListener(b_2 listener) {
        mListeners.remove(listener);
    }

    /** Hands each listener to the consumer. */
    public void b(a_2 consumer) {
        for (b_2 listener : new ArrayList<>(mListeners)) {
            consumer.a(listener);
        }
    }

    public List<g_2> getElementList() {
        return new ArrayList<>(j);
    }

    /** Restacks the element views so that the front of j is drawn last. */
    public void a() {
        for (int k = j.size() - 1; k >= 0; k--) {
            if (j.get(k).mElementShowingView != null) {
                j.get(k).mElementShowingView.bringToFront();
            }
        }
        invalidate();
    }

    /** Removes the front element, telling no listener. */
    public void c() {
        if (!j.isEmpty()) {
            d(j.getFirst());
        }
    }

    /** Takes the element out of the container, telling no listener. */
    public void d(g_2 element) {
        if (element == null || !j.remove(element)) {
            Log.w(m, "unAddElement element is not added");
            return;
        }
        if (i == element) {
            i = null;
        }
        element.unSelect();
        element.remove();
        renumber();
        invalidate();
    }

    /** Orders the elements by their z-index (0 front) and restacks their views. */
    public void m() {
        List<g_2> sorted = new ArrayList<>(j);
        Collections.sort(sorted, (x, y) -> Integer.compare(x.mZIndex, y.mZIndex));
        j.clear();
        j.addAll(sorted);
        renumber();
        a();
    }

    protected void renumber() {
        for (int k = 0; k < j.size(); k++) {
            j.get(k).mZIndex = k;
        }
    }

    /** Deletes the element on the user's behalf, telling the listeners. */
    public void deleteElement(g_2 element) {
        d(element);
        b(l -> ((b_2) l).d(element));
        if (j.isEmpty()) {
            b(l -> ((b_2) l).p());
        }
    }

    public void selectElement(g_2 element) {
        if (i == element) {
            return;
        }
        unSelectElement();
        i = element;
        j.remove(element);
        j.addFirst(element);
        renumber();
        a();
        element.select();
        b(l -> ((b_2) l).a());
    }

    public void unSelectElement() {
        if (i == null) {
            return;
        }
        i.unSelect();
        i = null;
        invalidate();
        b(l -> ((b_2) l).k());
    }

    protected g_2 findElementAt(float x, float y) {
        for (g_2 element : j) {
            if (element.isInWholeDecoration(x, y)) {
                return element;
            }
        }
        return null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        b.set(0, 0, w, h);
        for (g_2 element : j) {
            element.update();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    /** The down at (x, y) is taken by something other than an element (for subclasses). */
    protected boolean onDownOther(float x, float y) {
        return false;
    }

    protected void onMoveOther(float x, float y) {
    }

    protected void onUpOther(float x, float y) {
    }

    protected boolean mOther;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = x;
                mDownY = mLastY = y;
                mMoved = false;
                mOther = onDownOther(x, y);
                if (mOther) {
                    return true;
                }
                g_2 hit = findElementAt(x, y);
                if (hit == null) {
                    mMode = MODE_NONE;
                    unSelectElement();
                } else {
                    mWasSelected = hit == i;
                    selectElement(hit);
                    mMode = MODE_MOVE;
                }
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (!mOther && i != null && event.getPointerCount() == 2) {
                    if (mMode == MODE_MOVE && mMoved) {
                        endMove();
                    }
                    mMode = MODE_DOUBLE;
                    mStartDistance = distance(event);
                    mStartAngle = angle(event);
                    mStartScale = i.mScale;
                    mStartRotate = i.mRotate;
                    b(l -> ((b_2) l).f());
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mOther) {
                    onMoveOther(x, y);
                } else if (mMode == MODE_MOVE && i != null) {
                    if (!mMoved && Math.hypot(x - mDownX, y - mDownY) < mTouchSlop) {
                        return true;
                    }
                    if (!mMoved) {
                        mMoved = true;
                        b(l -> ((b_2) l).n());
                    }
                    i.move(x - mLastX, y - mLastY);
                    b(l -> ((b_2) l).j());
                } else if (mMode == MODE_DOUBLE && i != null && event.getPointerCount() >= 2) {
                    float distance = distance(event);
                    if (mStartDistance > 0) {
                        i.scaleAndRotate(mStartScale * distance / mStartDistance,
                                mStartRotate + angle(event) - mStartAngle);
                        b(l -> ((b_2) l).c());
                    }
                }
                mLastX = x;
                mLastY = y;
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (mMode == MODE_DOUBLE) {
                    endDouble();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mOther) {
                    mOther = false;
                    onUpOther(x, y);
                } else if (mMode == MODE_MOVE && i != null) {
                    if (mMoved) {
                        endMove();
                    } else if (mWasSelected) {
                        g_2 clicked = i;
                        b(l -> ((b_2) l).h(clicked));
                    }
                } else if (mMode == MODE_DOUBLE) {
                    endDouble();
                }
                mMode = MODE_NONE;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void endMove() {
        g_2 element = i;
        mMode = MODE_NONE;
        restoreToBounds(element, () -> b(l -> ((b_2) l).l(element)));
    }

    private void endDouble() {
        g_2 element = i;
        mMode = MODE_NONE;
        if (element != null) {
            b(l -> ((b_2) l).o(element));
        }
    }

    /** Brings the element's centre back inside the edit rect, then runs end. */
    protected void restoreToBounds(g_2 element, Runnable end) {
        float cx = element.getCenterX();
        float cy = element.getCenterY();
        float nx = Math.max(b.left, Math.min(b.right, cx));
        float ny = Math.max(b.top, Math.min(b.bottom, cy));
        if (nx == cx && ny == cy) {
            end.run();
            return;
        }
        new com.whensunset.sticker.a_2(element, element.mMoveX + nx - cx, element.mMoveY + ny - cy).start(end);
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
