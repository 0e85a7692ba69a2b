/*
 * Reacts to sticker events from the image editor's sticker view. Selecting a text sticker creates
 * an AddTextFragment prefilled with the sticker's properties, plus a listener. On confirm, that
 * listener swaps the old sticker for a new one at the same place; on dismiss, it turns handling
 * back on. Replacing a sticker moves the previous sticker's matrix and center onto the new one and
 * puts it at the old index in the list. Edit start and end hide the intensity seek bar; progress
 * and replace events show it.
 */
package app.editor.ui;

import android.graphics.Color;
import android.view.View;

import com.ralsanor.photoeditor.activities.EditImageActivity;
import com.ralsanor.photoeditor.features.addtext.AddTextProperties;
import com.ralsanor.photoeditor.photoeditor.PhotoEditorView;

import app.addtext.ui.AddTextFragment;
import app.stickerview.Sticker;
import app.stickerview.StickerView;
import app.stickerview.TextSticker;

import java.util.ArrayList;

public final class StickerEventListener implements StickerView.StickerViewListener {
    public final EditImageActivity activity;

    public StickerEventListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPanelShown() {

    }

    @Override
    public void onEditStarted() {
        this.activity.intensitySeekBar.setVisibility(View.GONE);
    }

    @Override
    public void onEditEnded() {
        this.activity.intensitySeekBar.setVisibility(View.GONE);
    }

    @Override
    public void onStickerSelected(Sticker sticker) {
        if (sticker instanceof TextSticker) {
            // The sticker stops being handled, and the view's handling sticker is cleared, while
            // the dialog is up; onTextDismissed later turns handling back on for whatever sticker
            // the view then handles.
            sticker.handling = false;
            this.activity.photoEditorView.setHandlingSticker(null);
            // The dialog is only created and stored on the activity here; this method does not
            // show it.
            this.activity.addTextDialog = AddTextFragment.newInstance(this.activity, ((TextSticker) sticker).properties);
            this.activity.addTextListener = new AddTextFragment.AddTextListener() {

                @Override
                public void onTextAdded(AddTextProperties addTextProperties, View view) {
                    // The last handled sticker is the one being edited. Removing it before adding
                    // the new one leaves the list with a single sticker for this text.
                    Sticker lastSticker = StickerEventListener.this.activity.photoEditorView.getLastHandlingSticker();
                    Sticker newSticker = new TextSticker(StickerEventListener.this.activity, addTextProperties);
                    StickerEventListener.this.activity.photoEditorView.getStickers().remove(lastSticker);
                    StickerEventListener.this.activity.photoEditorView.addSticker(newSticker);
                    // The edited text keeps the place of the sticker it replaces
                    newSticker.centerX = lastSticker.centerX;
                    newSticker.centerY = lastSticker.centerY;
                    newSticker.matrix.set(lastSticker.matrix);
                }

                @Override
                public void onTextDismissed() {
                    PhotoEditorView photoEditorView = StickerEventListener.this.activity.photoEditorView;
                    Sticker current = photoEditorView.handlingSticker;
                    // Flips the flag only when it is off, so repeated dismissals cause no extra
                    // redraws.
                    if (current != null && !current.handling) {
                        current.handling = true;
                        photoEditorView.invalidate();
                    }
                }
            };
            // One listener object is kept on the activity and handed to the dialog, so the dialog
            // reports confirm and dismiss to the code above.
            this.activity.addTextDialog.listener = this.activity.addTextListener;
        }
    }

    @Override
    public void onStickerScaled(float f, float f2) {

    }

    @Override
    public void onStickerRotateStart() {

    }

    @Override
    public void onStickerRotateEnd() {

    }

    @Override
    public void onStickerDragStart() {

    }

    @Override
    public void onStickerMoved(float f, float f2) {

    }

    @Override
    public void onStickerProgress(Sticker sticker) {
        // The bar is shown and moved to the sticker's own progress, so it shows that sticker's
        // value.
        this.activity.intensitySeekBar.setVisibility(View.VISIBLE);
        this.activity.intensitySeekBar.setProgress(sticker.getProgress());
    }

    @Override
    public void onStickerDragEnd() {

    }

    @Override
    public void onStickerReplaced(Sticker sticker) {
        if (sticker instanceof TextSticker) {
            ((TextSticker) sticker).textColor = Color.RED;
            PhotoEditorView photoEditorView = this.activity.photoEditorView;
            // When no last sticker is recorded, the currently handled one is treated as the
            // sticker being replaced.
            if (photoEditorView.lastSticker == null) {
                photoEditorView.lastSticker = photoEditorView.handlingSticker;
            }
            if (photoEditorView.lastSticker != null && sticker != null) {
                photoEditorView.getWidth();
                photoEditorView.getHeight();
                // The incoming sticker takes the old one's matrix and center, so it appears where
                // the old one was.
                sticker.setMatrix(photoEditorView.lastSticker.matrix);
                Sticker sticker2 = photoEditorView.lastSticker;
                sticker.centerY = sticker2.centerY;
                sticker.centerX = sticker2.centerX;
                ArrayList<Sticker> arrayList = photoEditorView.stickers;
                // Replacing at the old index keeps the sticker's position in the list instead of
                // appending it.
                arrayList.set(arrayList.indexOf(sticker2), sticker);
                // The incoming sticker becomes lastSticker, so the next replacement starts from
                // it.
                photoEditorView.lastSticker = sticker;
                photoEditorView.invalidate();
            }
            this.activity.photoEditorView.invalidate();
        }
        // These two lines run for every replaced sticker, text or not.
        this.activity.intensitySeekBar.setVisibility(View.VISIBLE);
        this.activity.intensitySeekBar.setProgress(sticker.getProgress());
    }
}
