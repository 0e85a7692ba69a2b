/*
 * Holds the three views that the editor screen's binding exposes to callers, and passes the root
 * view to ViewDataBinding. A concrete subclass finds these views and supplies them to the
 * constructor; the 0 passed to the superclass means no observable fields are tracked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseEditorBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final FrameLayout bannerContainer;
    public final ConstraintLayout editorPanel;

    public BaseEditorBinding(Object bindingComponent, View view, LinearLayout container, ConstraintLayout editorPanel, FrameLayout bannerContainer) {
        super(bindingComponent, view, 0);
        this.container = container;
        this.editorPanel = editorPanel;
        this.bannerContainer = bannerContainer;
    }
}
