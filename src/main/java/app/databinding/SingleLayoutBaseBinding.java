package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the redo/undo guide layout. It binds nothing and observes no fields.
 */
public abstract class SingleLayoutBaseBinding extends ViewDataBinding {
    public SingleLayoutBaseBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
