/*
 * Abstract binding base for a layout whose root LinearLayout, PTImageView and AppCompatTextView
 * are handed in by a subclass and kept in final fields, next to two variables a subclass fills: an
 * AuthManager and an ImageViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lorsavo.pictool.lib.widget.PTImageView;

import app.auth.AuthManager;
import app.menu.ImageViewModel;

public abstract class BaseProfileBinding extends ViewDataBinding {
    public AuthManager mViewModel;
    public ImageViewModel mImageModel;
    public final PTImageView imageView;
    public final AppCompatTextView textView;
    public final LinearLayout frame;

    public BaseProfileBinding(Object _bindingComponent, View _root
        , LinearLayout rootLayout, PTImageView imageView, AppCompatTextView labelText
    ) {
        // The 1 reserves one observed local field slot for change tracking.
        super(_bindingComponent, _root, 1);
        this.frame = rootLayout;
        this.imageView = imageView;
        this.textView = labelText;
    }
}
