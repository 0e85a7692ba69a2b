/*
 * Binds a layout holding one button to a NetworkViewModel so that a click starts a SaveTask
 * coroutine in the view model's scope. The constructor maps the views, tags the root with this
 * binding and calls invalidateAll, which sets dirty bit 2 so the first executeBindings attaches
 * the click listener. setViewModel stores the model, sets bit 1 and requests a rebind. Dirty flags
 * are read and cleared under the object's lock. onClick reads the view model when the click
 * happens, so a click before setViewModel does nothing.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import callback.ClickListener;
import kotlin.jvm.internal.Intrinsics;
import com.lorsavo.pictool.R;
import coroutines.CoroutineLauncherKt;
import androidx.lifecycle.ViewModelKt;
import app.widgets.NetworkViewModel;
import app.widgets.SaveTask;

import java.util.Objects;

public final class ActionButtonBinding extends DialogButtonBinding implements ClickListener.ClickHandler {

    public final ClickListener mboundView1;
    /**
     * Bit 1 marks a new view model and bit 2 a full rebind; the -1 start value is overwritten with
     * 2 by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public ActionButtonBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 2 views: index 0 is the root ConstraintLayout and index 1 is the
        // button handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ActionButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.button.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 routes this listener's clicks back to onClick of this binding.
        this.mboundView1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 13 is handled; any other id returns false and stores nothing.
        if (13 != variableId) {
            return false;
        }
        setViewModel((NetworkViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(NetworkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The listener is attached only on a full rebind; a view model change alone (bit 1)
        // touches no view, because onClick reads the model itself.
        if ((j & 2) != 0) {
            this.button.setOnClickListener(this.mboundView1);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        NetworkViewModel viewModel = this.mViewModel;
        // With no view model set, the click is ignored.
        if ((viewModel != null ? 1 : 0) != 0) {
            Context context = getRoot().getContext();
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNull(context, "context");
            CoroutineLauncherKt.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new SaveTask(viewModel, null), 3);
        }
    }
}
