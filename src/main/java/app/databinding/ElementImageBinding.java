/*
 * Shows one Element's image: setElement stores the element and sets dirty bit 0x2, and
 * executeBindings loads the element's URI into the PTImageView through ImageBindings.loadImage.
 * Bit 0x4 marks the initial pass; no LiveData is observed, so onFieldChange never asks for a
 * rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorsavo.pictool.R;
import com.lorsavo.pictool.lib.widget.PTImageView;
import com.lorsavo.pictool.model.Element;

import app.workshop.editor.ProjectEditorViewModel;
import image.ImageBindings;

public final class ElementImageBinding extends ElementItemBinding {
    public long mDirtyFlags = -1;

    public final FrameLayout mboundView0;
    public final PTImageView mboundView1;

    public ElementImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Two slots, both found through binding tags because no id map is given: slot 0 is the
        // root FrameLayout and slot 1 is the image view.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null,
                null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (PTImageView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, final Object variable) {
        boolean variableSet = true;
        // Id 9 goes to setViewModel, which ignores the value, and id 4 goes to setElement; any
        // other id returns false.
        if (9 == variableId) {
            setViewModel((ProjectEditorViewModel) variable);
        } else if (4 == variableId) {
            setElement((Element) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // The view model is not used by this layout.
    @Override
    public final void setViewModel(ProjectEditorViewModel ViewModel) {
    }

    @Override
    public final void setElement(Element Element) {
        this.mElement = Element;
        synchronized (this) {
            // Bit 0x2 falls in the 0x6 mask checked by executeBindings, so the image is reloaded
            // on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Element element = this.mElement;
        java.lang.String elementGetUri = null;
        // The mask 0x6 combines a new element (0x2) with the initial pass (0x4). With a null
        // element the URI stays null and loadImage is still called with it, as happens on the
        // first pass before any element is set.
        if ((dirtyFlags & 0x6L) != 0 && (element != null)) {
            elementGetUri = element.getUri();
        }

        if ((dirtyFlags & 0x6L) != 0) {
            ImageBindings.loadImage(this.mboundView1, elementGetUri, null, null, null, null, null);
        }
    }

}
