package com.lorsavo.pictool.workshop.widget;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lorsavo.pictool.BR;
import com.lorsavo.pictool.R;
import com.lorsavo.pictool.model.Element;
import com.whensunset.sticker.DecorationElement;

import app.databinding.ElementImageBinding;

/**
 * An image element of the project editor: shows the element's picture (element_image).
 */
public final class ImageElement extends DecorationElement {
    public ElementImageBinding mBinding;

    public ImageElement(float originWidth, float originHeight) {
        super(originWidth, originHeight);
    }

    @Override
    protected View initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mElementContainerView.getContext()),
                R.layout.element_image, mElementContainerView, false);
        if (mElement != null) {
            mBinding.setVariable(BR.element, mElement);
        }
        return mBinding.getRoot();
    }

    @Override
    public void applyState(Element element) {
        super.applyState(element);
        if (mBinding != null) {
            mBinding.setVariable(BR.element, element);
        }
    }
}
