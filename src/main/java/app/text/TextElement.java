package app.text;

import com.lorsavo.pictool.R;
import com.lorsavo.pictool.workshop.widget.BoundElement;

import app.databinding.ElementTextBinding;

/**
 * A text element of the project editor: shows the element's text (element_text).
 */
public final class TextElement extends BoundElement<ElementTextBinding> {
    public TextElement(float originWidth, float originHeight) {
        super(originWidth, originHeight, R.layout.element_text);
    }
}
