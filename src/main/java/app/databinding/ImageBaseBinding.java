/*
 * Abstract base holding one PTImageView for a layout that observes nothing, since it passes zero
 * observable slots to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorsavo.pictool.lib.widget.PTImageView;

public abstract class ImageBaseBinding extends ViewDataBinding {

    @NonNull
    public final PTImageView image;

    public ImageBaseBinding(Object _bindingComponent, View _root, PTImageView image) {
        super(_bindingComponent, _root, 0);
        this.image = image;
    }
}
