/*
 * Declares the view fields and the MattingViewModel slot for the matting screen's binding: close,
 * save, undo, redo and zoom buttons, a brush seek bar, two layouts and the MattingView itself. A
 * subclass resolves each view from the layout and passes all ten to the constructor. It must
 * implement setViewModel. The superclass reserves five observer slots for observable values the
 * subclass registers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralsanor.photoeditor.features.matting.MattingView;

import matting.MattingViewModel;

public abstract class BaseMattingBinding extends ViewDataBinding {

    public final ImageView closeButton;

    public final SeekBar brushSeekBar;

    public final ConstraintLayout controlsLayout;

    public final MattingView mattingView;

    public final ImageView undoButton;

    public final ImageView redoButton;

    public final RelativeLayout toolsLayout;

    public final ImageView saveButton;

    public final ImageView zoomInButton;

    public final ImageView zoomOutButton;

    /**
     * Public and non-final so that setViewModel in a subclass can assign it; it is null until
     * then.
     */
    public MattingViewModel viewModel;

    public BaseMattingBinding(Object bindingComponent, View view, ImageView closeButton, SeekBar brushSeekBar, ConstraintLayout controlsLayout, MattingView mattingView, ImageView undoButton, ImageView redoButton, RelativeLayout toolsLayout, ImageView saveButton, ImageView zoomInButton, ImageView zoomOutButton) {
        // The 5 sets how many local observer slots ViewDataBinding allocates, so a subclass may
        // register observables only under ids 0 to 4.
        super(bindingComponent, view, 5);
        this.closeButton = closeButton;
        this.brushSeekBar = brushSeekBar;
        this.controlsLayout = controlsLayout;
        this.mattingView = mattingView;
        this.undoButton = undoButton;
        this.redoButton = redoButton;
        this.toolsLayout = toolsLayout;
        this.saveButton = saveButton;
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
    }

    public abstract void setViewModel(MattingViewModel viewModel);

    public static final int DEFAULT_STATE = 0;
}
