package app.text;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lorsavo.pictool.BR;
import com.lorsavo.pictool.R;
import com.lorsavo.pictool.model.Element;
import com.whensunset.sticker.DecorationElement;

import app.databinding.ElementTextBinding;

/**
 * A text element of the project editor: shows the element's text (element_text).
 */
public final class TextElement extends DecorationElement {
    public ElementTextBinding mBinding;

    public TextElement(float originWidth, float originHeight) {
        super(originWidth, originHeight);
    }

    @Override
    protected View initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mElementContainerView.getContext()),
                R.layout.element_text, mElementContainerView, false);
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
