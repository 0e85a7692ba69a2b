package items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.editing.ToolItem;

/**
 * Base of the editing-tool row: icon, label and root, with the tool item as its variable.
 */
public abstract class BaseItemBinding extends ViewDataBinding {
    public ToolItem mItem;
    public final ImageView iconView;
    public final TextView labelView;
    public final ConstraintLayout rootLayout;

    public BaseItemBinding(Object bindingComponent, View root, ImageView iconView, TextView labelView,
            ConstraintLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.labelView = labelView;
        this.rootLayout = rootLayout;
    }
}
