/*
 * Abstract binding for a grid of five PTImageViews and one button, exposing them as final fields
 * along with a ShareViewModel slot that a concrete subclass fills through setGridModel. It tracks
 * no observable fields: FIELD_COUNT is 0 and the same 0 goes to the ViewDataBinding constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.lorsavo.pictool.lib.widget.PTImageView;
import app.share.ShareViewModel;

public abstract class ButtonGridBinding extends ViewDataBinding {
  public static final int FIELD_COUNT;

  public ShareViewModel mGridModel;

  public final PTImageView imageOne;

  public final PTImageView imageTwo;

  public final PTImageView imageThree;

  public final PTImageView imageFour;

  public final Button actionButton;

  public final PTImageView imageFive;

  static {
    FIELD_COUNT = 0;
  }

  public ButtonGridBinding(Object _bindingComponent, View _root,
      PTImageView imageOne, PTImageView imageTwo, PTImageView imageThree,
      PTImageView imageFour, Button actionButton, PTImageView imageFive) {
    super(_bindingComponent, _root, 0);
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.actionButton = actionButton;
    this.imageFive = imageFive;
  }

  public abstract void setGridModel(ShareViewModel gridModel);
}
