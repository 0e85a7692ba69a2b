/*
 * Abstract binding for a layout holding one Button, exposing that button and a NetworkViewModel
 * variable that concrete subclasses set through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.widgets.NetworkViewModel;

public abstract class DialogButtonBinding extends ViewDataBinding {
    // variables
    public NetworkViewModel mViewModel;
    // views
    public final Button button;

    public DialogButtonBinding(Object _bindingComponent, View root, Button button) {
        // Passes zero observed local field slots to the base.
        super(_bindingComponent, root, 0);

        this.button = button;
    }

    public abstract void setViewModel(NetworkViewModel viewModel);
}
