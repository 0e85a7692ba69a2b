/*
 * Part of the sticker-view stand-in (com.whensunset:sticker, not served): the element base class.
 * An element is one view inside the container d_2, placed by its centre offset (mMoveX, mMoveY,
 * px from the centre of the edit rect), its size (mOriginWidth x mOriginHeight px), mScale,
 * mRotate (degrees) and mAlpha. mZIndex 0 is the front. Subclasses give the content view.
 */
package cn;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import com.whensunset.sticker.d_2;

public abstract class g_2 {
    public int mZIndex = -1;
    public float mMoveX;
    public float mMoveY;
    public float mOriginWidth;
    public float mOriginHeight;
    public float mScale = 1.0f;
    public float mRotate;
    public float mAlpha = 1.0f;
    public Rect mEditRect = new Rect();
    public boolean mIsSelected;
    public d_2 mElementContainerView;
    public View mElementShowingView;

    public g_2(float originWidth, float originHeight) {
        this.mOriginWidth = originWidth;
        this.mOriginHeight = originHeight;
    }

    /** The view that shows the element's content; made once, when the element is first added. */
    protected abstract View initView();

    public void setEditRect(Rect editRect) {
        this.mEditRect = editRect;
    }

    public void add(d_2 container) {
        this.mElementContainerView = container;
        if (mElementShowingView == null) {
            mElementShowingView = initView();
        }
        if (mElementShowingView.getParent() == null) {
            container.addView(mElementShowingView,
                    new FrameLayout.LayoutParams(Math.round(mOriginWidth), Math.round(mOriginHeight)));
        }
        update();
    }

    public void remove() {
        if (mElementContainerView != null && mElementShowingView != null) {
            mElementContainerView.removeView(mElementShowingView);
        }
        mElementContainerView = null;
    }

    public void select() {
        mIsSelected = true;
        update();
    }

    public void unSelect() {
        mIsSelected = false;
        update();
    }

    public float getCenterX() {
        return mEditRect.exactCenterX() + mMoveX;
    }

    public float getCenterY() {
        return mEditRect.exactCenterY() + mMoveY;
    }

    /** Puts the content view where the state says. */
    public void update() {
        View view = mElementShowingView;
        if (view == null) {
            return;
        }
        view.setPivotX(mOriginWidth / 2.0f);
        view.setPivotY(mOriginHeight / 2.0f);
        view.setTranslationX(getCenterX() - mOriginWidth / 2.0f);
        view.setTranslationY(getCenterY() - mOriginHeight / 2.0f);
        view.setScaleX(mScale);
        view.setScaleY(mScale);
        view.setRotation(mRotate);
        view.setAlpha(mAlpha);
        if (mElementContainerView != null) {
            mElementContainerView.invalidate();
        }
    }

    /** The container point (x, y) in the element's unscaled, unrotated frame, centre at 0. */
    public PointF toLocal(float x, float y) {
        double rad = Math.toRadians(-mRotate);
        float dx = x - getCenterX();
        float dy = y - getCenterY();
        float lx = (float) (dx * Math.cos(rad) - dy * Math.sin(rad));
        float ly = (float) (dx * Math.sin(rad) + dy * Math.cos(rad));
        return new PointF(lx / mScale, ly / mScale);
    }

    /** The element-frame point (lx, ly) (centre 0, unscaled) in container coordinates. */
    public PointF toContainer(float lx, float ly) {
        double rad = Math.toRadians(mRotate);
        float sx = lx * mScale;
        float sy = ly * mScale;
        return new PointF((float) (sx * Math.cos(rad) - sy * Math.sin(rad)) + getCenterX(),
                (float) (sx * Math.sin(rad) + sy * Math.cos(rad)) + getCenterY());
    }

    public boolean isInWholeDecoration(float x, float y) {
        PointF local = toLocal(x, y);
        return Math.abs(local.x) <= mOriginWidth / 2.0f && Math.abs(local.y) <= mOriginHeight / 2.0f;
    }

    public void move(float dx, float dy) {
        mMoveX += dx;
        mMoveY += dy;
        update();
    }

    public void scaleAndRotate(float scale, float rotate) {
        mScale = Math.max(0.1f, scale);
        mRotate = rotate;
        update();
    }
}
