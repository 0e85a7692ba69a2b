package com.whensunset.sticker;

import android.graphics.PointF;
import android.view.View;

import com.lorsavo.pictool.model.Element;

import cn.g_2;

/**
 * An element with a decoration frame: when selected, the container draws its outline and the
 * delete, edit, add and scale icons at its corners. mElement is the project element it shows;
 * applyState reads its state from one, fillOrCreateElement writes the state back. Positions in
 * the project element are fractions of the edit rect's width.
 */
public abstract class DecorationElement extends g_2 {
    public static final int CORNER_DELETE = 0;
    public static final int CORNER_EDIT = 1;
    public static final int CORNER_SCALE = 2;
    public static final int CORNER_ADD = 3;

    public Element mElement;
    public View mDecorationView;

    public DecorationElement(float originWidth, float originHeight) {
        super(originWidth, originHeight);
    }

    @Override
    public void add(d_2 container) {
        super.add(container);
        mDecorationView = mElementShowingView;
    }

    public void applyState(Element element) {
        mElement = element;
        float width = mEditRect.width();
        mMoveX = element.getMoveX() * width;
        mMoveY = element.getMoveY() * width;
        mScale = element.getScale();
        mRotate = element.getRotate();
        mAlpha = element.getAlpha();
        if (element.getZIndex() >= 0) {
            mZIndex = element.getZIndex();
        }
        update();
    }

    public Element fillOrCreateElement(Element element) {
        if (element == null) {
            element = new Element();
        }
        float width = mEditRect.width();
        if (width > 0) {
            element.setMoveX(mMoveX / width);
            element.setMoveY(mMoveY / width);
        }
        element.setScale(mScale);
        element.setRotate(mRotate);
        element.setAlpha(mAlpha);
        element.setZIndex(mZIndex);
        return element;
    }

    /** Corner of the frame in container coordinates: 0 top left, 1 top right, 2 bottom right, 3 bottom left. */
    public PointF getCorner(int corner) {
        float hw = mOriginWidth / 2.0f;
        float hh = mOriginHeight / 2.0f;
        switch (corner) {
            case CORNER_DELETE:
                return toContainer(-hw, -hh);
            case CORNER_EDIT:
                return toContainer(hw, -hh);
            case CORNER_SCALE:
                return toContainer(hw, hh);
            default:
                return toContainer(-hw, hh);
        }
    }
}
