/*
 * Abstract binding base exposing a ZendeLixViewModel through ad; the zero passed to super means no
 * observed local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.meme.ZendeLixViewModel;

public abstract class BaseLinearBinding extends ViewDataBinding {
    public ZendeLixViewModel ad;

    public BaseLinearBinding(Object _bindingComponent, View _root
    ) {
        super(_bindingComponent, _root, 0);
    }
}
