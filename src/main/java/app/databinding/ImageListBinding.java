/*
 * Abstract binding that holds a list of image strings in mImages, set by subclasses through
 * setImages, with no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.List;

public abstract class ImageListBinding extends ViewDataBinding {
  public List<String> mImages;

  public ImageListBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void setImages(List<String> images);
}
