package element;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorsavo.pictool.model.Element;
import com.lorsavo.pictool.model.Tag;

/**
 * Base of the text-element layout (view model, element) and of the tag row (view model, tag).
 * The view model differs between the two, so it is held untyped.
 */
public abstract class ElementBaseBinding extends ViewDataBinding {
    public Object viewModel;
    public Element element;
    public Tag tag;

    public ElementBaseBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
