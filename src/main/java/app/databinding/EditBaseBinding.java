/*
 * Abstract base for a text-editing layout binding that exposes its AppCompatEditText and a
 * bindable TextEditorViewModel, leaving the setter to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.workshop.editor.TextEditorViewModel;

public abstract class EditBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @NonNull
    public final AppCompatEditText editText;
    @Bindable
    public TextEditorViewModel mEditViewModel;

    public EditBaseBinding(Object _bindingComponent, View _root, AppCompatEditText editText) {
        // Reserves three local slots that a subclass can use to observe fields or LiveData.
        super(_bindingComponent, _root, 3);
        this.editText = editText;
    }

    public abstract void setEditViewModel(@Nullable TextEditorViewModel EditViewModel);
}
