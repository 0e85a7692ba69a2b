/*
 * Abstract base for bindings that take a ProjectEditorViewModel item through setItem and observe
 * no fields of their own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.workshop.editor.ProjectEditorViewModel;

public abstract class PreviewBinding extends ViewDataBinding {

    public PreviewBinding(Object _bindingComponent, View root) {
        super(_bindingComponent, root, 0);
    }

    public abstract void setItem(ProjectEditorViewModel item);
}
