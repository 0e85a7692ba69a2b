/*
 * Abstract base for the list fragment's binding, holding a title string and a MemeViewModel item
 * that subclasses set through abstract setters, with one observable slot reserved. inflate builds
 * the fragment_meme_list layout through DataBindingUtil and casts the result, so that layout must
 * produce a subclass such as ItemListBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.meme.MemeViewModel;

import com.lorsavo.pictool.R;

public abstract class ItemDetailBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public ItemDetailBaseBinding(Object obj, View view) {
        super(obj, view, 1);
    }

    public abstract void setTitle(String val);

    public abstract void setItem(MemeViewModel vm);

    public static ItemDetailBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemDetailBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_meme_list, root, attachToRoot);
    }

    public String title;

    public MemeViewModel item;
}
