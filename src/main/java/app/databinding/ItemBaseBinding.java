/*
 * Abstract base for a list item binding that keeps its ConstraintLayout container, title TextView
 * and a bindable CardViewModel, with no observable slots; a subclass implements setItemViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.CardViewModel;

public abstract class ItemBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView title;
    @Bindable
    public CardViewModel itemViewModel;

    public ItemBaseBinding(Object _bindingComponent, View _root, ConstraintLayout container, TextView title) {
        // Passes zero observable slots; the two views are stored exactly as the subclass resolved
        // them.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.title = title;
    }

    public abstract void setItemViewModel(@Nullable CardViewModel ItemViewModel);
}
