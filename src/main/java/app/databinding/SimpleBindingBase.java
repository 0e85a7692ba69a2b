/*
 * Base for bindings that observe no fields (local field count 0) and must accept a
 * TextEditorViewModel through setItem.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.workshop.editor.TextEditorViewModel;

public abstract class SimpleBindingBase extends ViewDataBinding {
    public SimpleBindingBase(Object bindingComponent, View view) {
        super(bindingComponent, view, 0);
    }

    public abstract void setItem(TextEditorViewModel textEditorViewModel);
}
