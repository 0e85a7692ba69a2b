/*
 * Turns text from the text-entry fragment into stickers on the image editor. A confirmed entry
 * becomes a new TextSticker, built from the entered properties and added to the editor view.
 * Dismissing the fragment leaves the activity only when the view holds no stickers.
 */
package app.editor.ui;

import android.view.View;

import com.ralsanor.photoeditor.activities.EditImageActivity;
import com.ralsanor.photoeditor.features.addtext.AddTextProperties;

import app.addtext.ui.AddTextFragment;
import app.stickerview.Sticker;
import app.stickerview.TextSticker;

public final class AddTextCallback implements AddTextFragment.AddTextListener {
    public final EditImageActivity activity;

    public AddTextCallback(EditImageActivity activity) {
        this.activity = activity;
    }

    public void onTextAdded(AddTextProperties addTextProperties, View view) {
        EditImageActivity editImageActivity = this.activity;
        Sticker sticker = new TextSticker(editImageActivity.getApplicationContext(), addTextProperties);
        this.activity.photoEditorView.addSticker(sticker);
    }

    public void onTextDismissed() {
        // Backs out only when nothing was placed, so closing the dialog after earlier stickers
        // keeps the user in the editor.
        if (this.activity.photoEditorView.getStickers().isEmpty()) {
            this.activity.onBackPressed();
        }
    }
}
