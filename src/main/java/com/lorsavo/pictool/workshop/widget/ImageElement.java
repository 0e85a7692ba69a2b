package com.lorsavo.pictool.workshop.widget;

import com.lorsavo.pictool.R;

import app.databinding.ElementImageBinding;

/**
 * An image element of the project editor: shows the element's picture (element_image).
 */
public final class ImageElement extends BoundElement<ElementImageBinding> {
    public ImageElement(float originWidth, float originHeight) {
        super(originWidth, originHeight, R.layout.element_image);
    }
}
