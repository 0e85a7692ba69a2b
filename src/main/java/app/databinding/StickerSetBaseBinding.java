/*
 * Abstract binding base with no observable fields that holds a ProjectEditorViewModel, set through
 * the abstract setSticker that StickerPickerBinding implements.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.workshop.editor.ProjectEditorViewModel;

public abstract class StickerSetBaseBinding extends ViewDataBinding {

    public StickerSetBaseBinding(Object obj, View view) {
        super(obj, view, 0);
    }

    public abstract void setSticker(ProjectEditorViewModel vm);

    public ProjectEditorViewModel sticker;
}
