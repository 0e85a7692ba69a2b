/*
 * Base for frame-rooted bindings that observe no local fields, optionally keeping a content view
 * handed in by a subclass in an untyped field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseFrameBinding extends ViewDataBinding {
    public Object content;

    public BaseFrameBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public BaseFrameBinding(Object bindingComponent, View root, View content) {
        super(bindingComponent, root, 0);
        this.content = content;
    }
}
