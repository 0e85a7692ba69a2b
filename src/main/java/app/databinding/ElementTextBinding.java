/*
 * Shows an Element's text in a TextView inside a FrameLayout and sends taps on that TextView to
 * the editor view model. setVariable marks a dirty bit and asks for a rebind; executeBindings
 * takes and clears the bits under the object's lock and updates only what they cover. The view
 * model is never rendered, only read when a click arrives.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lorsavo.pictool.R;
import com.lorsavo.pictool.model.Element;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.workshop.editor.ProjectEditorViewModel;
import callback.ClickListener;
import element.ElementBaseBinding;

public final class ElementTextBinding extends ElementBaseBinding implements ClickListener.ClickHandler {

    // views
    public final FrameLayout mboundView0;
    public final TextView mboundView1;
    // listeners
    public final ClickListener mboundView1androidViewViewOnClickListener;

    public ElementTextBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the two tagged views into indices 0 and 1; no includes and no
        // id-only views are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ElementTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);

        // Registers this binding on the root view so it can be looked up again from that view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mboundView1androidViewViewOnClickListener = new ClickListener(this, 1);
        // Runs after the field initializer has set every dirty bit and narrows them to the
        // invalidate-all bit, so the first pass both sets the text and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 9 carries the view model and id 4 the element; any other id leaves state untouched
        // and returns false.
        if (9 == variableId) {
            this.viewModel = (ProjectEditorViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(9);
            requestRebind();
        }
        else if (4 == variableId) {
            this.element = (Element) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // element
        Element element = (Element) this.element;
        // element != null
        boolean elementJavaLangObjectNull = false;
        // element.text
        java.lang.String elementText = null;

        elementJavaLangObjectNull = (element) != (null);
        // 0x6 is the element bit plus the invalidate-all bit: setVariable(4, e) leaves 0x2, and
        // 0x2 & 0x6 = 2, so the text is refreshed, while a view-model-only change (0x1) skips it.
        // A null element leaves elementText null, which is passed on as is.
        if ((dirtyFlags & 0x6L) != 0) {
            if (elementJavaLangObjectNull) {
                // read element.text
                elementText = element.getText();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, elementText);
        }
        // The listener is attached only on full invalidation, since the ClickListener instance
        // never changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mboundView1androidViewViewOnClickListener);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ProjectEditorViewModel viewModel = (ProjectEditorViewModel) this.viewModel;
        // element
        Element element = (Element) this.element;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Without a view model the tap is ignored; the element may still be null and is passed on
        // unchecked.
        if (viewModelJavaLangObjectNull) {
            viewModel.openTextEditor(getRoot().getContext(), element);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): element
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
