/*
 * Runs the round trip from the project editor into the photo editor and back. A ProjectActivity
 * started on a red 200 x 200 image with "toEdit" asks to launch EditImageActivity for a result,
 * and the test builds that activity from the recorded intent. The test adds a sticker from the
 * second sticker tab, confirms it, reopens and cancels the panel, and saves. It then feeds the
 * editor's result back to the project through the shadow. Finally it checks that both the saved
 * file and the project's canvas show the sticker over the centre while the corner stays red.
 */
package com.ralsanor.photoeditor.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.sticker.adapter.StickerAdapter;
import app.workshop.editor.ProjectEditorViewModel;

import com.lorsavo.pictool.R;
import com.lorsavo.pictool.model.Element;
import com.lorsavo.pictool.workshop.ProjectActivity;
import com.lorsavo.pictool.workshop.ProjectFragment;
import com.lorsavo.pictool.workshop.widget.ImageElement;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorStickerTest {

    /**
     * Five 200 ms steps of the main looper, one simulated second, so posted and delayed work runs.
     */
    private static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    @Test
    public void stickerAddedInThePhotoEditorReachesTheProject() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap red = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the project editor opened on an image "to edit" opens the photo editor on it
        Intent projectIntent = new Intent(RuntimeEnvironment.getApplication(), ProjectActivity.class)
                .putExtra("uriStr", Uri.fromFile(photo).toString()).putExtra("toEdit", true);
        ProjectActivity project = Robolectric.buildActivity(ProjectActivity.class, projectIntent).setup().get();
        idle();
        // Robolectric records the launch instead of performing it, so the editor is built by hand
        // from the recorded intent.
        ShadowActivity.IntentForResult started = shadowOf(project).getNextStartedActivityForResult();
        EditImageActivity editor = Robolectric.buildActivity(EditImageActivity.class, started.intent).setup().get();
        idle();

        // the sticker tool (row 6), the second tab, its first sticker
        editor.toolList.scrollToPosition(6);
        idle();
        editor.toolList.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.wrapTool).performClick();
        idle();
        RecyclerView tabs = editor.findViewById(R.id.recycler_tab_layout);
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        ViewPager pager = editor.findViewById(R.id.sticker_viewpaper);
        assertEquals(1, pager.getCurrentItem());
        // The pager keeps several pages as children in no fixed order, so the grid is picked by
        // the path of its first sticker rather than by child index.
        RecyclerView grid = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView page = pager.getChildAt(i).findViewById(R.id.rv);
            // If no page matches, grid stays null and the click below throws, failing the test.
            if (String.valueOf(((StickerAdapter) page.getAdapter()).stickers.get(0)).contains("sticker/cheek/")) {
                grid = page;
            }
        }
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The sticker's image loads off the main thread; the loop polls up to 50 times at 100 ms
        // until the sticker appears.
        for (int i = 0; i < 50 && editor.photoEditorView.getStickers().isEmpty(); i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals(1, editor.photoEditorView.getStickers().size());

        // Confirms the sticker so that the later cancel has a confirmed state to fall back to.
        editor.findViewById(R.id.imgSaveSticker).performClick();
        // cancelling the sticker panel when it is opened again keeps the sticker confirmed before
        editor.toolList.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.wrapTool).performClick();
        idle();
        editor.findViewById(R.id.imgCloseSticker).performClick();
        assertEquals(1, editor.photoEditorView.getStickers().size());
        // Saving finishes the editor and sets its result.
        editor.findViewById(R.id.save).performClick();
        idle();
        assertTrue(editor.isFinishing());
        // Delivers the editor's result code and intent to the project as the system would, matched
        // to the original request intent.
        shadowOf(project).receiveResult(started.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        idle();

        // the project's image element now holds the edited image, sticker burnt in at the middle
        Fragment fragment = project.getSupportFragmentManager().findFragmentById(R.id.container);
        ProjectEditorViewModel viewModel = ((ProjectFragment) fragment).viewModel;
        Element element = viewModel.project.d().getElements().get(0);
        // A changed URI shows the edit was written to a new file rather than over the source
        // photo.
        assertNotEquals(Uri.fromFile(photo).toString(), element.getUri());
        Bitmap edited = BitmapFactory.decodeFile(Uri.parse(element.getUri()).getPath());
        // Pixel (100, 100) is the centre of the 200 x 200 photo, where the sticker sits; (2, 2)
        // lies in the corner outside it.
        assertNotEquals(Color.RED, edited.getPixel(100, 100));
        assertEquals(Color.RED, edited.getPixel(2, 2));
        // and the project's canvas shows it
        ImageElement shown = (ImageElement) ((ProjectFragment) fragment).fragmentWorkshopBinding.decorationContainer.getElementList().get(0);
        ImageView view = shown.mBinding.mboundView1;
        // Ends once the image view holds a BitmapDrawable whose centre is not red, or after 50
        // rounds; the instanceof check runs first, so centre is never called on another drawable
        // type.
        for (int i = 0; i < 50 && !(view.getDrawable() instanceof BitmapDrawable && centre(view) != Color.RED); i++) {
            Thread.sleep(100);
            idle();
        }
        assertNotEquals(Color.RED, centre(view));
    }

    /**
     * Reads the middle pixel of the bitmap the view shows; the cast throws if the drawable is not
     * a BitmapDrawable.
     */
    private static int centre(ImageView view) {
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }
}
