package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBaseBinding extends ViewDataBinding {

    public ContainerBaseBinding(Object obj, View view) {
        super(obj, view, 0);
    }

    public ContainerBaseBinding(Object obj, View view, ViewGroup viewGroup) {
        super(obj, view, 0);
        this.container = viewGroup;
    }

    public ContainerBaseBinding(Object obj, View view, ConstraintLayout constraintLayout, TextView textView) {
        super(obj, view, 0);
        this.container = constraintLayout;
        this.label = textView;
    }

    /**
     * Typed Object so subclasses can store any value; LinearContainerBinding keeps a
     * ZendeLixViewModel in label and a LinearLayout in container.
     */
    public Object label;

    public Object container;
}
