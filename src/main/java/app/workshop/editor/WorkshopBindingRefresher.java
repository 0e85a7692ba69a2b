/*
 * Observer that, on true, makes ProjectFragment's workshop binding apply its pending data-binding
 * changes immediately rather than on the next frame. False is ignored, and a null value would fail
 * when unboxed.
 */
package app.workshop.editor;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.lorsavo.pictool.workshop.ProjectFragment;

public final class WorkshopBindingRefresher implements Observer {
    public final ProjectFragment fragment;

    public WorkshopBindingRefresher(ProjectFragment projectFragment) {
        this.fragment = projectFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ProjectFragment projectFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        if (bool.booleanValue()) {
            ViewDataBinding viewDataBinding = projectFragment.fragmentWorkshopBinding;
            viewDataBinding.executePendingBindings();
        }
    }
}
