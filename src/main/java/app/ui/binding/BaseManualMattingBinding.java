/*
 * Declares the view fields and the ManualViewModel slot shared by the manual matting binding. A
 * subclass resolves the seek bar, the ManualView, the toolbar and the three buttons from its
 * layout and passes them to the constructor. It must also implement setViewModel so that assigning
 * a model schedules a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

import com.ralsanor.photoeditor.features.crop.ManualView;

import bridavex.ManualViewModel;

public abstract class BaseManualMattingBinding extends ViewDataBinding {

    public final SeekBar seekBar;
    public final ManualView cropView;
    public final LinearLayout toolbar;
    public final ImageView cancelButton;
    public final ImageView confirmButton;
    public final ImageView resetButton;

    /**
     * Left public and non-final so that the subclass's setViewModel can replace it; it stays null
     * until that call.
     */
    public ManualViewModel viewModel;

    public BaseManualMattingBinding(Object bindingComponent, View view, SeekBar seekBar, ManualView manualView, LinearLayout toolbar, ImageView cancelButton, ImageView confirmButton, ImageView resetButton) {
        // The 3 tells ViewDataBinding to keep three observer slots, which the subclass fills with
        // LiveData registrations numbered 0 to 2.
        super(bindingComponent, view, 3);
        this.seekBar = seekBar;
        this.cropView = manualView;
        this.toolbar = toolbar;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.resetButton = resetButton;
    }

    public abstract void setViewModel(ManualViewModel viewModel);

    public static final int DEFAULT_STATE = 0;
}
