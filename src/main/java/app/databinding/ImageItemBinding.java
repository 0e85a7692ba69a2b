package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.search.EditorViewModel;

import com.lorsavo.pictool.web.model.PixabayImage;

/**
 * Base of the Pixabay image cell: the search view model and the image item.
 */
public abstract class ImageItemBinding extends ViewDataBinding {
    public EditorViewModel viewModel;
    public PixabayImage item;

    public ImageItemBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
