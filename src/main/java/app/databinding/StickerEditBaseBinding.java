/*
 * Abstract base for an editor toolbar binding. It holds an image view, two image buttons, a label,
 * a toolbar ConstraintLayout and a bottom LinearLayout, plus a ProjectEditorViewModel set through
 * setSticker, and reserves two observable slots.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.workshop.editor.ProjectEditorViewModel;

import com.lorsavo.pictool.lib.widget.PTImageView;

public abstract class StickerEditBaseBinding extends ViewDataBinding {

    /**
     * Views are stored by parameter position: the first ImageButton becomes undoButton and the
     * second redoButton, so callers must pass them in that order.
     */
    public StickerEditBaseBinding(Object obj, View view, PTImageView pTImageView, ImageButton imageButton, TextView textView, ConstraintLayout constraintLayout, ImageButton imageButton2, LinearLayout linearLayout) {
        super(obj, view, 2);
        this.imageView = pTImageView;
        this.undoButton = imageButton;
        this.label = textView;
        this.toolbar = constraintLayout;
        this.redoButton = imageButton2;
        this.bottomBar = linearLayout;
    }

    public abstract void setSticker(ProjectEditorViewModel vm);

    public ProjectEditorViewModel sticker;

    public final LinearLayout bottomBar;

    public final TextView label;

    public final PTImageView imageView;

    public final ImageButton redoButton;

    public final ConstraintLayout toolbar;

    public final ImageButton undoButton;
}
