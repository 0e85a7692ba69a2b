/*
 * Base for decoration elements whose view comes from a data-binding layout. The subclass passes
 * the layout id. initView inflates that layout inside the element container and binds the current
 * Element to the "element" variable, and applyState binds each later state again.
 */
package com.lorsavo.pictool.workshop.widget;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorsavo.pictool.BR;
import com.lorsavo.pictool.model.Element;
import com.whensunset.sticker.DecorationElement;

/**
 * An element of the project editor shown by a binding layout that binds the project element.
 */
public abstract class BoundElement<B extends ViewDataBinding> extends DecorationElement {
    public B mBinding;
    private final int layoutId;

    protected BoundElement(float originWidth, float originHeight, int layoutId) {
        super(originWidth, originHeight);
        this.layoutId = layoutId;
    }

    @Override
    protected View initView() {
        // The layout is inflated without attaching it; only its root is returned to
        // DecorationElement.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mElementContainerView.getContext()),
                layoutId, mElementContainerView, false);
        // No element may exist yet when the view is first built; applyState binds it once one
        // arrives.
        if (mElement != null) {
            mBinding.setVariable(BR.element, mElement);
        }
        return mBinding.getRoot();
    }

    @Override
    public void applyState(Element element) {
        super.applyState(element);
        // Before initView runs there is no binding to update, so only the base state is applied.
        if (mBinding != null) {
            mBinding.setVariable(BR.element, element);
        }
    }
}
