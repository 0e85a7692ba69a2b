/*
 * Opens the editor on a 200 x 100 picture with EditImageActivityTest's helpers, taps the eighth
 * tool row, types "Hello" in the AddTextFragment and presses done. It then checks that the photo
 * view holds exactly one TextSticker with that text.
 */
package com.ralsanor.photoeditor.activities;

import app.addtext.ui.AddTextFragment;
import app.stickerview.TextSticker;

import backend.LocalBackend;

import com.lorsavo.pictool.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTextTest {
    @Rule
    public LocalBackend backend = new LocalBackend();

    @Test
    public void textFromTheToolListIsPutOnThePhoto() throws Exception {
        EditImageActivity activity = EditImageActivityTest.open(200, 100);
        // the eighth row of the tool list is "Text"
        activity.toolList.scrollToPosition(7);
        // The scroll must be laid out before tool looks up the row's view holder, or that lookup
        // returns null.
        EditImageActivityTest.idle();
        EditImageActivityTest.tool(activity, 7);
        AddTextFragment dialog = (AddTextFragment) activity.getSupportFragmentManager().findFragmentByTag("AddTextFragment");
        dialog.editText.setText("Hello");
        dialog.requireView().findViewById(R.id.add_text_done).performClick();
        EditImageActivityTest.idle();

        assertEquals(1, activity.photoEditorView.getStickers().size());
        TextSticker sticker = (TextSticker) activity.photoEditorView.getStickers().get(0);
        assertEquals("Hello", sticker.properties.getText());
    }
}
