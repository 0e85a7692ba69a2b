/*
 * Abstract base for the sticker editing screen binding. It holds two FrameLayouts, a
 * DecorationElementContainerView, the child bindings for the sticker set and the edit toolbar, and
 * a ProjectEditorViewModel set through setSticker. Three observable slots are reserved.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.workshop.editor.ProjectEditorViewModel;

import com.whensunset.sticker.DecorationElementContainerView;

public abstract class StickerLayoutBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Arguments are stored by position: the first FrameLayout becomes frameContainer and the
     * second overlayFrame, and the StickerEditBaseBinding is kept as toolbar.
     */
    public StickerLayoutBaseBinding(Object obj, View view, FrameLayout frameLayout, StickerSetBaseBinding stickerSetBaseBinding, DecorationElementContainerView decorationElementContainerView, FrameLayout frameLayout2, StickerEditBaseBinding stickerEditBaseBinding) {
        super(obj, view, 3);
        this.frameContainer = frameLayout;
        this.stickerList = stickerSetBaseBinding;
        this.decorationContainer = decorationElementContainerView;
        this.overlayFrame = frameLayout2;
        this.toolbar = stickerEditBaseBinding;
    }

    public abstract void setSticker(ProjectEditorViewModel vm);

    public final FrameLayout frameContainer;

    public final DecorationElementContainerView decorationContainer;

    public final FrameLayout overlayFrame;

    public final StickerSetBaseBinding stickerList;

    public final StickerEditBaseBinding toolbar;

    public ProjectEditorViewModel sticker;
}
