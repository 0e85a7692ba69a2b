/*
 * Abstract base for an editor layout binding that holds its search panel, container and input
 * field views plus a bindable EditorViewModel; a subclass supplies setEditorViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.search.EditorViewModel;

public abstract class EditorBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @NonNull
    public final RelativeLayout searchPanel;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatEditText inputText;
    @Bindable
    public EditorViewModel editorViewModel;

    public EditorBaseBinding(Object _bindingComponent, View _root, RelativeLayout searchPanel, ConstraintLayout container, AppCompatEditText inputText) {
        // Passes three observable slots to ViewDataBinding; the views arrive already resolved from
        // a subclass's binding array and are stored as given.
        super(_bindingComponent, _root, 3);
        this.searchPanel = searchPanel;
        this.container = container;
        this.inputText = inputText;
    }

    public abstract void setEditorViewModel(@Nullable EditorViewModel EditorViewModel);
}
