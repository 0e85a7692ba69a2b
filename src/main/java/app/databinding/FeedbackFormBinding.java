/*
 * Abstract binding for the feedback form, exposing its text field, container and nested image list
 * binding to a subclass that supplies the view model setter.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.FeedbackViewModel;

public abstract class FeedbackFormBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public FeedbackViewModel feedbackViewModel;
    public final AppCompatEditText editText;
    public final ConstraintLayout container;
    public final ImageListBinding listBinding;

    static {
        DEFAULT_ID = 0;
    }

    public FeedbackFormBinding(Object bindingComponent, View root, AppCompatEditText editText, ConstraintLayout container, ImageListBinding listBinding) {
        // The 3 is the count of observed local fields; a subclass registers them by ids 0 to 2 and
        // dispatches them in onFieldChange.
        super(bindingComponent, root, 3);
        this.editText = editText;
        this.container = container;
        this.listBinding = listBinding;
    }

    public abstract void setFeedbackViewModel(FeedbackViewModel feedbackViewModel);
}
