/*
 * Holds the launcher menu binding's views and variables for a subclass to bind. The buttons are
 * fixed once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.auth.AuthManager;
import app.ui.MainTabViewModel;

/**
 * Base of the launcher menu layout: its six buttons, the view model and the auth manager.
 */
public abstract class ViewDataBindingBase extends ViewDataBinding {
    /**
     * Plain mutable fields, unlike the final buttons, so they can be assigned after construction.
     */
    public MainTabViewModel viewModel;
    public AuthManager auth;
    public final Button closeButton;
    public final Button memeButton;
    public final Button projectButton;
    public final Button rennoRelButton;
    public final Button videoCutButton;
    public final Button widgetTestButton;

    public ViewDataBindingBase(Object bindingComponent, View root, Button closeButton, Button memeButton,
            Button projectButton, Button rennoRelButton, Button videoCutButton, Button widgetTestButton) {
        // Zero local field ids, so nothing in this layout is observed for changes.
        super(bindingComponent, root, 0);
        this.closeButton = closeButton;
        this.memeButton = memeButton;
        this.projectButton = projectButton;
        this.rennoRelButton = rennoRelButton;
        this.videoCutButton = videoCutButton;
        this.widgetTestButton = widgetTestButton;
    }
}
