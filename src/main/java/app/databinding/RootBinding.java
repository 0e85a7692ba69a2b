/*
 * Abstract base for layouts that observe nothing, passing zero observable slots to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RootBinding extends ViewDataBinding {

    public RootBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
